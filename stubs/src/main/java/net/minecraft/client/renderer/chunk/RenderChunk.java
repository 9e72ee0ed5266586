// Stand-in for the host game's class RenderChunk: a 16-block cube of the world as the renderer draws it (nothing is drawn).
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.BlockPos;

public class RenderChunk {
    private BlockPos position = new BlockPos(0, 0, 0);

    /** The cube's lowest corner. */
    public BlockPos getPosition() {
        return position;
    }

    public void setPosition(BlockPos position) {
        this.position = position;
    }
}
