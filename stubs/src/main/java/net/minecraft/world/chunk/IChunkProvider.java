// Stand-in for the host game's interface IChunkProvider: which chunks of a world are loaded.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    boolean chunkExists(int x, int z);

    Chunk provideChunk(int x, int z);
}
