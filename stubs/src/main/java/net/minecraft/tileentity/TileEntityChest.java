// Stand-in for the host game's class TileEntityChest: a chest.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntityChest extends TileEntity {
    public TileEntityChest(BlockPos pos) {
        super(pos);
    }
}
