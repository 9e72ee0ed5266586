// Stand-in for the host game's class Material: what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material air = new Material();
    public static final Material water = new Material();
}
