// Stand-in for the host game's class RenderGlobal: the world renderer; here only its per-chunk visibility record.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.EnumFacing;

public class RenderGlobal {
    /** A render chunk found visible, the face it was entered through and its step count. */
    public static class ContainerLocalRenderInformation {
        public final RenderChunk renderChunk;
        public final EnumFacing facing;
        public final int counter;

        public ContainerLocalRenderInformation(RenderChunk renderChunk, EnumFacing facing, int counter) {
            this.renderChunk = renderChunk;
            this.facing = facing;
            this.counter = counter;
        }
    }
}
