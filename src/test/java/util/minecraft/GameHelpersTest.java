/*
 * Drives the client's helpers for moving and turning the player, aiming at blocks, changing the
 * game's tick rate, drawing on screen and emptying a chest, all against the game from Game.start.
 * Work that reads or writes the player goes through Game.call and returns its results, and the
 * assertions then run on the test thread. The timer test restores speed 1 in a finally block, so a
 * failing assertion cannot leave the game running fast.
 */
package util.minecraft;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

import host.Game;
import ixdaren.initclt.util.player.PositionUtil;
import ixdaren.initclt.util.player.RotationUtil;
import ixdaren.initclt.util.world.BlockUtil;
import ixdaren.initclt.util.world.EnumFacingOffset;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;
import util.minecraft.client.MC;
import util.minecraft.gui.Screen;
import util.minecraft.net.ChestUtil;

/** The client's helpers for the player, the world, the timer, drawing and chests, in the running game. */
class GameHelpersTest {
    @Test
    void positionUtilMovesThePlayer() throws Exception {
        Minecraft mc = Game.start();
        double[] position = Game.call(() -> {
            // Each setter overwrites only its own axes. So x and z come from setXZ and y from
            // setY, which gives (4, 6, 5).
            PositionUtil.setXYZ(1, 2, 3);
            PositionUtil.setXZ(4, 5);
            PositionUtil.setY(6);
            return new double[] {mc.thePlayer.posX, mc.thePlayer.posY, PositionUtil.getZ()};
        });
        assertArrayEquals(new double[] {4, 6, 5}, position);
    }

    @Test
    void rotationUtilLimitsAndSnapsTurns() throws Exception {
        Game.start();
        // The difference wraps across 360: from 350 to 10 is 20 degrees, not 340.
        assertEquals(20.0F, RotationUtil.getAngleDifference(10, 350), 1e-4);
        // Each axis moves at most 5 degrees toward its target, taking the shorter way. Yaw goes
        // from 350 to 355, on its way round through 360 to 10, and pitch goes from 0 to 5.
        assertArrayEquals(new float[] {355, 5}, RotationUtil.limitAngleChange(new float[] {350, 0}, new float[] {10, 30}, 5));
        // sensitivity 0.5: steps of 0.15 degrees
        float[] fixed = Game.call(() -> RotationUtil.getFixedRotation(new float[] {11, 20}, new float[] {10, 20}));
        // A yaw change of 1 degree holds 6 whole steps of 0.15, so it is cut to 0.9 and yaw lands
        // at 10.9. Pitch did not change and stays 20.
        assertArrayEquals(new float[] {10.9F, 20}, fixed, 1e-4F);
    }

    @Test
    void blockUtilAimsAtBlocksOfTheFloorAndFindsOneInTheHotbar() throws Exception {
        Minecraft mc = Game.start();
        EnumFacingOffset top = new EnumFacingOffset(EnumFacing.UP, new Vec3(0, 1, 0));
        Object[] results = Game.call(() -> {
            mc.thePlayer.setPosition(0.5, 0, 0.5);
            Arrays.fill(mc.thePlayer.inventory.mainInventory, null);
            mc.thePlayer.inventory.mainInventory[0] = new ItemStack(new ItemBlock(Blocks.torch), 64);
            mc.thePlayer.inventory.mainInventory[2] = new ItemStack(new ItemBlock(Blocks.grass), 64);
            // The target is 10 blocks toward negative x at eye height, 1.62 above feet at height
            // 0, so the turn is yaw 90 with level pitch.
            float[] ahead = BlockUtil.getRotations(-9.5, 1.62, 0.5);
            float[] near = BlockUtil.getDirectionToBlock(3, -1, 0, top.getEnumFacing());
            float[] far = BlockUtil.getDirectionToBlock(6, -1, 0, top.getEnumFacing());
            BlockPos nearBlock = new BlockPos(3, -1, 0);
            // With the last argument true the ray must hit the given face, so the top face passes
            // and north fails. With false, north passes too. The block six away is missed even
            // along its own aim.
            return new Object[] {ahead, BlockUtil.lookingAtBlock(nearBlock, near[0], near[1], top.getEnumFacing(), true),
                    BlockUtil.lookingAtBlock(nearBlock, near[0], near[1], EnumFacing.NORTH, true),
                    BlockUtil.lookingAtBlock(nearBlock, near[0], near[1], EnumFacing.NORTH, false),
                    BlockUtil.lookingAtBlock(new BlockPos(6, -1, 0), far[0], far[1], top.getEnumFacing(), true),
                    BlockUtil.findBlock()};
        });
        assertArrayEquals(new float[] {90, 0}, (float[]) results[0], 1e-3F);
        // findBlock passes over the torch in slot 0 and reports the grass in hotbar slot 2 as
        // container slot 36 + 2 = 38.
        assertArrayEquals(new Object[] {true, false, true, false, 38}, Arrays.copyOfRange(results, 1, 6));
    }

    @Test
    void setTimerSpeedMakesTheGameTickAtThatSpeed() throws Exception {
        Minecraft mc = Game.start();
        MC.setTimerSpeed(2.0F);
        try {
            int before = mc.thePlayer.ticksExisted;
            Thread.sleep(2000);
            int ticks = mc.thePlayer.ticksExisted - before;
            // At speed 2 the game ticks 40 times a second instead of the normal 20, so 2 s should
            // give about 80 ticks. The window from 72 to 88 allows 10 percent for scheduling.
            assertTrue(ticks > 72 && ticks < 88, ticks + " ticks in 2 s");
        } finally {
            MC.setTimerSpeed(1.0F);
        }
    }

    @Test
    void screenDrawsARectangleWithItsShadowOnGl() throws Exception {
        int[][] pixels = Game.drawAndRead(() -> Screen.drawRectWithShadow(20, 20, 60, 60, 0xFFFF0000),
                new int[] {40, 40}, new int[] {17, 40}, new int[] {10, 40});
        // the red inside over the shadow; three layers of shadow outside; the sky beyond
        assertTrue(pixels[0][0] > 180 && pixels[0][1] < 10 && pixels[0][2] < 10, Arrays.toString(pixels[0]));
        // The probe at x 17 lies 3 pixels left of the rectangle's edge at 20. Its blue must be
        // more than 40 below the sky's 255.
        assertTrue(pixels[1][2] < pixels[2][2] - 40, Arrays.toString(pixels[1]));
        assertArrayEquals(new int[] {140, 178, 255}, pixels[2]);
    }

    @Test
    void stealChestMovesEveryStackIntoThePlayersInventoryAndClosesTheChest() throws Exception {
        Minecraft mc = Game.start();
        InventoryBasic chestInventory = new InventoryBasic(27);
        List<ItemStack> stacks = List.of(new ItemStack(new Item(), 1), new ItemStack(new Item(), 2), new ItemStack(new Item(), 3));
        chestInventory.setInventorySlotContents(0, stacks.get(0));
        chestInventory.setInventorySlotContents(5, stacks.get(1));
        chestInventory.setInventorySlotContents(26, stacks.get(2));
        // The set is concurrent because the click override runs on a thread other than the test's.
        // It records the name of each thread that clicks.
        Set<String> clickThreads = ConcurrentHashMap.newKeySet();
        GuiChest chest = Game.call(() -> {
            Arrays.fill(mc.thePlayer.inventory.mainInventory, null);
            GuiChest screen = new GuiChest(mc.thePlayer.inventory, chestInventory) {
                @Override
                public void handleMouseClick(Slot slot, int slotId, int clickedButton, int clickType) {
                    clickThreads.add(Thread.currentThread().getName());
                    super.handleMouseClick(slot, slotId, clickedButton, clickType);
                }
            };
            mc.displayGuiScreen(screen);
            return screen;
        });
        long start = System.currentTimeMillis();
        // The 200 passed here, with three filled slots, accounts for the 600 ms the run must take
        // at least.
        ChestUtil.stealChest(chest, 200, true);
        Game.waitFor(() -> mc.currentScreen == null);
        assertTrue(System.currentTimeMillis() - start >= 600);
        for (int i = 0; i < 27; i++) {
            assertEquals(null, chestInventory.getStackInSlot(i));
        }
        // The stacks reach the player in the order of their chest slots: 0, 5, then 26.
        assertEquals(stacks, Arrays.stream(mc.thePlayer.inventory.mainInventory).filter(Objects::nonNull).toList());
        // Every click happens on the thread named game, even though stealChest is called from the
        // test thread.
        assertEquals(Set.of("game"), clickThreads);
    }
}
