/*
 * Static helpers for aiming the local player at blocks and for choosing a block to place.
 * getRotations turns a world point into yaw and pitch from the player's eyes, and
 * getDirectionToBlock feeds it the centre of a block face. findBlock picks a hotbar slot, and
 * lookingAtBlock ray-traces at a given yaw and pitch to test what is hit. The static initializer
 * fills the message array and the block blacklist, which the private constructor and findBlock
 * read.
 */
package ixdaren.initclt.util.world;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public final class BlockUtil {

    private static final Minecraft mc = Minecraft.getMinecraft();

    /**
     * Blocks that findBlock never picks, even when they count as full cubes; the list is
     * fixed-size.
     */
    public static final List<Block> BLOCK_BLACKLIST;

    private static String[] messages;

    /**
     * Reads messages[0], which the static initializer sets before any constructor can run, so a
     * reflective instantiation fails with that message.
     */
    private BlockUtil() {
        throw new UnsupportedOperationException(messages[0]);
    }

    /**
     * Returns {yaw, pitch} in degrees for looking from the player's eye position at the point; for
     * example a point 1 block up and 1 block away horizontally gives pitch -45.
     */
    public static float[] getRotations(double x, double y, double z) {
        EntityPlayerSP player = mc.thePlayer;
        double diffX = x - player.posX;
        double diffY = y - (player.posY + player.getEyeHeight());
        double diffZ = z - player.posZ;
        // Horizontal distance only, so pitch comes from height against ground distance.
        double dist =
                MathHelper.sqrt_double(diffX * diffX + diffZ * diffZ);
        // The -90 turns atan2's angle from +X into Minecraft yaw; a target straight along +Z gives
        // atan2 = 90, so yaw 0.
        float yaw =
                (float) (Math.atan2(diffZ, diffX) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(diffY, dist) * 180.0D / Math.PI);
        return new float[]{yaw, pitch};
    }

    /**
     * Aims at the block's centre pushed half a block toward the given face, which is the centre of
     * that face; the egg entity only holds the coordinates.
     */
    public static float[] getDirectionToBlock(double x, double y, double z, EnumFacing facing) {
        EntityEgg egg = new EntityEgg(mc.theWorld);

        egg.posX = x + 0.5D;
        egg.posY = y + 0.5D;
        egg.posZ = z + 0.5D;
        // The face's direction vector has one nonzero unit axis, so this moves the point exactly
        // onto the face, e.g. UP adds 0.5 to y.
        egg.posX += facing.getDirectionVec().getX() * 0.5D;
        egg.posY += facing.getDirectionVec().getY() * 0.5D;
        egg.posZ += facing.getDirectionVec().getZ() * 0.5D;
        return getRotations(egg.posX, egg.posY, egg.posZ);
    }


    // Searches the hotbar (container slots 36-44) for a placeable full block; returns the slot or -1.
    public static int findBlock() {
        // Container slots 36 to 44 are the nine hotbar slots; the first match wins.
        for (int i = 36; !isAtLeast(i, 45); i++) {
            ItemStack stack = mc.thePlayer.inventoryContainer.getSlot(i).getStack();
            if (isNotNull(stack)
                    && isNonZero(stack.getItem() instanceof ItemBlock ? 1 : 0)
                    && isPositive(stack.stackSize)) {
                ItemBlock itemBlock = (ItemBlock) stack.getItem();
                Block block = itemBlock.getBlock();
                // Only full cubes outside BLOCK_BLACKLIST qualify, so slabs, torches and similar
                // are skipped.
                if (isNonZero(block.isFullCube() ? 1 : 0)
                        && isZero(BLOCK_BLACKLIST.contains(block) ? 1 : 0)) {
                    return i;
                }
            }
        }
        return -1;
    }

    // When checkSide is set, the ray must also hit the given side.
    public static boolean lookingAtBlock(BlockPos blockPos, float yaw, float pitch, EnumFacing side, boolean checkSide) {
        // Ray-traces from the player at the given angles rather than the current view, up to reach
        // distance.
        MovingObjectPosition objectPosition = mc.thePlayer.rayTraceCustom(mc.playerController.getBlockReachDistance(), mc.timer.renderPartialTicks, yaw, pitch);
        if (isNull(objectPosition)) {
            return false;
        }
        Vec3 hitPos = objectPosition.hitVec;
        if (isNull(hitPos)) {
            return false;
        }
        // Hit point relative to the block's minimum corner; it lies on the block when each axis is
        // within 0 to 1 inclusive.
        double relativeX = hitPos.xCoord - blockPos.getX();
        double relativeY = hitPos.yCoord - blockPos.getY();
        double relativeZ = hitPos.zCoord - blockPos.getZ();
        // The side test passes when the hit side equals side, or whenever checkSide is false.
        return isNotPositive(compareDoubles(relativeX, 1.0)) && !isNegative(compareDoublesAscending(relativeX, 0.0)) && isNotPositive(compareDoubles(relativeY, 1.0)) && !isNegative(compareDoublesAscending(relativeY, 0.0)) && isNotPositive(compareDoubles(relativeZ, 1.0)) && isNonNegative(compareDoublesAscending(relativeZ, 0.0)) && (!isNotSame(objectPosition.sideHit, side) || isZero(checkSide ? 1 : 0));

    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Returns 1 for NaN, so NaN passes the not-negative check in lookingAtBlock.
     */
    private static int compareDoublesAscending(double n, double n2) {
        return n < n2 ? -1 : (n == n2 ? 0 : 1);
    }

    /**
     * Returns -1 for NaN, so NaN also passes the not-positive check.
     */
    private static int compareDoubles(double n, double n2) {
        return n > n2 ? 1 : (n == n2 ? 0 : -1);
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static void initMessages() {
        messages = new String[1];
        messages[0] = decrypt("LyuIVq73Z89jcGZb5VD1LMeK9SnoZUgeoUZQcqIUiRbJqB2mG3ae0JQmtaoAYMesbFOZuMgTzk0=", "JyScg");
    }

    private static String decrypt(String string, String key) {
        try {
            // The DES key is the first 8 bytes of the MD5 digest of the UTF-8 key string.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // Runs first so messages is set before anything reads it.
        initMessages();
        BLOCK_BLACKLIST = Arrays.asList(
                Blocks.enchanting_table,
                Blocks.chest,
                Blocks.ender_chest,
                Blocks.trapped_chest,
                Blocks.anvil,
                Blocks.sand,
                Blocks.web,
                Blocks.torch,
                Blocks.crafting_table,
                Blocks.furnace,
                Blocks.waterlily,
                Blocks.dispenser,
                Blocks.stone_pressure_plate,
                Blocks.wooden_pressure_plate,
                Blocks.noteblock,
                Blocks.dropper,
                Blocks.tnt,
                Blocks.standing_banner,
                Blocks.wall_banner,
                Blocks.redstone_torch
        );
    }
}
