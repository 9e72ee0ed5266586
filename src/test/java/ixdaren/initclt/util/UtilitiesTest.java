/*
 * Checks the shared helpers with fixed inputs: statistics, rounding, random ranges and
 * interpolation, the bounded log, two vector types, the click delay range, and two drawing
 * routines whose pixels are read back from the frame buffer.
 */
package ixdaren.initclt.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;

import ixdaren.initclt.util.math.MathUtil;
import ixdaren.initclt.util.misc.ClickUtil;
import ixdaren.initclt.util.misc.ClientLogger;
import ixdaren.initclt.util.misc.EvictingList;
import ixdaren.initclt.util.pathfinding.Vec3d;
import ixdaren.initclt.util.pathfinding.Vector;
import ixdaren.initclt.util.render.RenderUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;

class UtilitiesTest {
    @Test
    void mathUtilStatisticsRoundingRandomAndInterpolation() {
        List<Integer> nums = List.of(2, 4, 4, 4, 5, 5, 7, 9);
        // The eight values add up to 40, so the mean is 5.
        assertEquals(5.0, MathUtil.getAverage(nums));
        assertEquals(100.0, MathUtil.getCps(nums));
        // the sum of the squared deviations, as its comment says, and its root
        assertEquals(32.0, MathUtil.getVariance(nums));
        // Deviations from 5 are -3, -1, -1, -1, 0, 0, 2, 4, and their squares add to 9 + 1 + 1 + 1
        // + 0 + 0 + 4 + 16 = 32.
        assertEquals(Math.sqrt(32.0), MathUtil.getStandardDeviation(nums));
        // The double 1.005 lies slightly below 1.005, so expecting 1.01 pins rounding that does
        // not fall to 1.00 here.
        assertEquals(1.01, MathUtil.round(1.005, 2));
        // The maximum comes first and the minimum second; results lie in [3, 5), and equal bounds
        // give that bound.
        double random = MathUtil.getRandom(5, 3);
        assertTrue(random >= 3 && random < 5);
        assertEquals(2.0, MathUtil.getRandom(2, 2));
        // 10 + (20 - 10) * 0.25 = 12.5.
        assertEquals(12.5F, MathUtil.lerp(10F, 20F, 0.25F));
        // A gap of 0.00005 counts as equal and one of 0.001 does not, so the tolerance lies
        // between the two.
        assertTrue(MathUtil.roughlyEquals(1.0, 1.00005) && !MathUtil.roughlyEquals(1.0, 1.001));
    }

    @Test
    void clientLoggerKeepsItsLastLinesOnly() {
        EvictingList<String> log = ClientLogger.getMessages();
        for (int i = 0; i <= log.getMaxSize(); i++) {
            log.add("line " + i);
        }
        assertEquals(log.getMaxSize(), log.size());
        assertEquals("line 1", log.getFirst());
        assertTrue(log.isFull());
    }

    @Test
    void vectorArithmetic() {
        Vec3d a = new Vec3d(1, 2, 3);
        // (1, 2, 3) + (-0, 4, -1) = (1, 6, 2); minus (0, 1, 0) gives (1, 5, 2), and doubling gives
        // (2, 10, 4).
        Vec3d sum = a.add(new Vec3d(-0.0, 4, -1)).subtract(0, 1, 0).scale(2);
        assertEquals(new Vec3d(2, 10, 4), sum);
        // The differences 1, -2 and 4 square to 1 + 4 + 16 = 21.
        assertEquals(21.0, a.squareDistanceTo(0, 4, -1));
        assertEquals(new Vec3d(0.6, 0, 0.8), new Vec3d(3, 0, 4).normalize());
        // A vector this short is expected to normalize to the shared ZERO instance itself.
        assertSame(Vec3d.ZERO, new Vec3d(0, 1e-5, 0).normalize());
        // (1.5, -2.5, 4) floors to (1, -3, 4); the differences from (1, -1, 0) are 0, -2, 4, which
        // gives 0 + 4 + 16 = 20.
        Vector v = new Vector(1.5, -2.5, 3).add(new Vector(0, 0, 1)).floor();
        assertEquals(List.of(1.0, -3.0, 4.0), List.of(v.getX(), v.getY(), v.getZ()));
        assertEquals(20.0, v.squareDistanceTo(new Vector(1, -1, 0)));
        assertEquals(-3.0, v.mc().yCoord);
    }

    @Test
    void clickUtilKeepsItsDelayWithinTheClicksASecond() {
        for (int i = 0; i < 200; i++) {
            // 10 to 20 clicks a second means 100 down to 50 ms between clicks.
            long delay = ClickUtil.randomClickDelay(10, 20);
            assertTrue(delay >= 50 && delay <= 100, "delay " + delay);
        }
    }

    @Test
    void renderUtilFillsPolygonsAndOutlinesBoxesWhereItFillsThem() throws Exception {
        Minecraft mc = Game.start();
        int[][] pixels = Game.drawAndRead(() -> {
            RenderUtil.triangle(100, 20, 40, true, Color.BLUE); // around (120, 40)
            RenderManager camera = mc.getRenderManager();
            camera.renderPosX = 100;
            camera.renderPosY = 100;
            camera.renderPosZ = 100;
            // red inside, a green outline: across and down from 20 to 60 once the camera's place is taken off
            RenderUtil.drawEntityESP(140, 120, 100, 20, 40, 1, 0, 0, 1, 0, 1, 0, 1, 4);
        }, new int[] {120, 40}, new int[] {40, 40}, new int[] {20, 40}, new int[] {40, 60});
        assertArrayEquals(new int[] {0, 0, 255}, pixels[0], "a triangle");
        assertArrayEquals(new int[] {255, 0, 0}, pixels[1], "the box's inside");
        assertArrayEquals(new int[] {0, 255, 0}, pixels[2], "an upright edge");
        assertArrayEquals(new int[] {0, 255, 0}, pixels[3], "an edge at the box's highest y");
    }
}
