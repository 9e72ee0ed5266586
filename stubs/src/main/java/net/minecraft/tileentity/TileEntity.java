// Stand-in for the host game's class TileEntity: a block with more state than its kind, at a place in the world.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntity {
    private final BlockPos pos;

    public TileEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }
}
