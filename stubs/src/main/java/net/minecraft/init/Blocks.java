// Stand-in for the host game's class Blocks: the blocks that the client names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block air = new Block(0, Material.air, 0);
    public static final Block flowing_water = new Block(8, Material.water, 3);
    public static final Block water = new Block(9, Material.water, 3);
}
