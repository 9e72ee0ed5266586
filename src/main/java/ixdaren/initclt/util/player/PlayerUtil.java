package ixdaren.initclt.util.player;

import ixdaren.initclt.MCInstances;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemAppleGold;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;

/**
 * The player's state across worlds, and lookups around the player.
 */
public final class PlayerUtil implements MCInstances {
    /** Worlds joined since the start. */
    public static int worldChanges;
    public static final ArrayList<String> serverResponses = new ArrayList<>();
    public static boolean sentEmail;

    private PlayerUtil() {
    }

    /**
     * The slot of a golden apple in the hotbar, numbered as the player's inventory screen numbers it (the
     * hotbar is 36 to 44); -1 if the hotbar has none.
     */
    public static int findGap() {
        // Inventory slots 0 to 8 are the hotbar, so the leftmost golden apple wins.
        for (int i = 0; i < 9; i++) {
            ItemStack stack = mc.thePlayer.inventory.getStackInSlot(i);
            if (stack != null && stack.getItem() instanceof ItemAppleGold) {
                return 36 + i;
            }
        }
        return -1;
    }

    /** The block that holds the point. */
    public static Block getBlock(double x, double y, double z) {
        // BlockPos floors each coordinate, so -0.5 falls in block -1.
        return mc.theWorld.getBlockState(new BlockPos(x, y, z)).getBlock();
    }
}
