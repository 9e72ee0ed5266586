// Stand-in for the host game's class ViewFrustum: the render chunks around the origin, the render distance each way and the world's 16 chunks of height.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

public class ViewFrustum {
    private static final int COUNT_Y = 16;
    public final RenderChunk[] renderChunks;
    private final int renderDistanceChunks;
    private final int count;

    public ViewFrustum(int renderDistanceChunks) {
        this.renderDistanceChunks = renderDistanceChunks;
        this.count = renderDistanceChunks * 2 + 1;
        this.renderChunks = new RenderChunk[count * COUNT_Y * count];
        for (int x = 0; x < count; x++) {
            for (int y = 0; y < COUNT_Y; y++) {
                for (int z = 0; z < count; z++) {
                    RenderChunk chunk = new RenderChunk();
                    chunk.setPosition(new BlockPos((x - renderDistanceChunks) * 16, y * 16, (z - renderDistanceChunks) * 16));
                    renderChunks[(z * COUNT_Y + y) * count + x] = chunk;
                }
            }
        }
    }

    /** The render chunk that holds the block; null outside the frustum's chunks. */
    public RenderChunk getRenderChunk(BlockPos pos) {
        int x = (pos.getX() >> 4) + renderDistanceChunks;
        int y = pos.getY() >> 4;
        int z = (pos.getZ() >> 4) + renderDistanceChunks;
        // Null past this grid, fixed at the origin; the game's grid wraps and follows the viewer.
        if (x < 0 || x >= count || y < 0 || y >= COUNT_Y || z < 0 || z >= count) {
            return null;
        }
        return renderChunks[(z * COUNT_Y + y) * count + x];
    }
}
