// Stand-in for the host game's class EmptyChunk: what a chunk provider gives for a chunk that is not loaded.
package net.minecraft.world.chunk;

import net.minecraft.world.World;

/**
 * Overrides nothing here, unlike the game's EmptyChunk, which reports itself empty.
 */
public class EmptyChunk extends Chunk {
    public EmptyChunk(World worldIn, int x, int z) {
        super(worldIn, x, z);
    }
}
