// Stand-in for the host game's class Chunk: a 16x16 column of a world, by its chunk coordinates.
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class Chunk {
    public final World worldObj;
    public final int xPosition;
    public final int zPosition;

    public Chunk(World worldIn, int x, int z) {
        this.worldObj = worldIn;
        this.xPosition = x;
        this.zPosition = z;
    }
}
