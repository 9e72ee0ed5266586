// Stand-in for the host game's class TileEntityEnderChest: an ender chest.
package net.minecraft.tileentity;

import net.minecraft.util.BlockPos;

public class TileEntityEnderChest extends TileEntity {
    public TileEntityEnderChest(BlockPos pos) {
        super(pos);
    }
}
