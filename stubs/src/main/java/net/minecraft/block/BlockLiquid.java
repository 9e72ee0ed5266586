// Stand-in for the host game's class BlockLiquid: water or lava.
package net.minecraft.block;

public class BlockLiquid extends Block {
    public BlockLiquid() {
        // Material is null here; the host's liquid is water or lava.
        super(false);
    }
}
