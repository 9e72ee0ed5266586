/*
 * Checks which render chunks the shadow pass visits for a small view frustum, and what the axis
 * iterator's demo prints. The shadow test changes the world time and the shadow distance, which
 * the game shares. Before returning it puts the time back and the distance to 0. The print test
 * swaps System.out for a buffer and restores the original in a finally block.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;

class ShadowChunksTest {
    @Test
    void theShadowPassTakesTheChunksAlongTheLightWithinTheShadowDistance() throws Exception {
        Minecraft mc = Game.start();
        List<RenderChunk> chunks = Game.call(() -> {
            ViewFrustum frustum = new ViewFrustum(4);
            long time = mc.theWorld.worldTime;
            mc.theWorld.worldTime = 6000;
            // Before the distance is set to 20, the iterator yields as many chunks as the frustum
            // holds, so none are cut.
            assertEquals(frustum.renderChunks.length, count(ShadowUtils.makeShadowChunkIterator(mc.theWorld, 0, mc.thePlayer, 4, frustum)));
            Shaders.shadowRenderDistance = 20;
            List<RenderChunk> list = new ArrayList<>();
            ShadowUtils.makeShadowChunkIterator(mc.theWorld, 0, mc.thePlayer, 4, frustum).forEachRemaining(list::add);
            Shaders.shadowRenderDistance = 0;
            mc.theWorld.worldTime = time;
            return list;
        });
        // At noon the light falls straight down: ceil(20 / 16) + 1 = 3 chunks each way across the player's chunk.
        int chunkX = (int) Math.floor(mc.thePlayer.posX) >> 4;
        int chunkZ = (int) Math.floor(mc.thePlayer.posZ) >> 4;
        // 7 x 7 columns, from the bottom of the world (the player stands at height 0) to 4 + 3 chunks up.
        assertEquals(392, chunks.size());
        for (RenderChunk chunk : chunks) {
            assertTrue(Math.abs((chunk.getPosition().getX() >> 4) - chunkX) <= 3);
            assertTrue(Math.abs((chunk.getPosition().getZ() >> 4) - chunkZ) <= 3);
        }
    }

    private static int count(Iterator<RenderChunk> iterator) {
        int n = 0;
        // next is called in the loop's update step, so each chunk is counted once and the loop
        // ends when hasNext turns false.
        for (; iterator.hasNext(); iterator.next()) {
            n++;
        }
        return n;
    }

    @Test
    void iteratorAxisMainPrintsThePositionsShiftingWithX() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            IteratorAxis.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // \R matches any line break, so the split works whichever separator println uses.
        String[] lines = printed.toString().split("\\R");
        assertEquals(17, lines.length);
        assertEquals("BlockPos{x=-2, y=10, z=20}", lines[1]);
        // After each x the y range moves by -0.5 and the z range by 0.5.
        assertEquals("BlockPos{x=-1, y=9, z=20}", lines[5]);
        assertEquals("BlockPos{x=1, y=9, z=22}", lines[16]);
    }
}
