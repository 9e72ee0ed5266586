// Stand-in for the host game's class C07PacketPlayerDigging: the player digs, or stops using the held item.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet<Object> {
    public enum Action {
        /**
         * The game also has dig and drop actions.
         */
        RELEASE_USE_ITEM
    }

    private final Action status;

    /** The place and face are the dug block's; the stand-in's server keeps only the action. */
    public C07PacketPlayerDigging(Action status, BlockPos position, EnumFacing facing) {
        this.status = status;
    }

    public Action getStatus() {
        return status;
    }
}
