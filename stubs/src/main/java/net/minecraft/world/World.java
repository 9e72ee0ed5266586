// Stand-in for the host game's class World: a plain world, a flat floor at height 0 with air above and a pool of water, its entities, tile entities, time and weather.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.EmptyChunk;
import net.minecraft.world.chunk.IChunkProvider;

public class World implements IBlockAccess {
    private static final int HEIGHT = 256;
    /** The chunks within this many chunks of the origin are loaded. */
    private static final int LOADED_RADIUS = 2;
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    public float rainingStrength;
    public float thunderingStrength;
    /** The lines of the scoreboard's sidebar, top first; null when the world shows none. */
    public List<String> scoreboardSidebar;
    /** Columns marked for a new render, as (x, lowest y, z): the stand-in has no renderer to update. */
    public final List<BlockPos> markedColumns = new ArrayList<>();
    /** Ticks since the world began; a day is 24000, with noon at 6000. */
    public long worldTime;
    /** The blocks above the floor that are not air. */
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final IChunkProvider chunkProvider = new IChunkProvider() {
        @Override
        public boolean chunkExists(int x, int z) {
            return Math.abs(x) <= LOADED_RADIUS && Math.abs(z) <= LOADED_RADIUS;
        }

        @Override
        public Chunk provideChunk(int x, int z) {
            return chunkExists(x, z) ? new Chunk(World.this, x, z) : new EmptyChunk(World.this, x, z);
        }
    };

    /** A pool of water one block deep on the floor, at x and z 4 to 7. */
    public World() {
        for (int x = 4; x < 8; x++) {
            for (int z = 4; z < 8; z++) {
                blocks.put(new BlockPos(x, 0, z), Blocks.water.getDefaultState());
            }
        }
    }

    /**
     * Always true here; the game refuses a non-player in an unloaded chunk.
     */
    public boolean spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            playerEntities.add((EntityPlayer) entity);
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        entity.isDead = true;
        // Removed at once here; the game only marks it dead until its next entity update.
        loadedEntityList.remove(entity);
        playerEntities.remove(entity);
    }

    public void setWorldTime(long time) {
        worldTime = time;
    }

    public void setRainStrength(float strength) {
        rainingStrength = strength;
    }

    public void setThunderStrength(float strength) {
        thunderingStrength = strength;
    }

    /** Grass below height 0, air from there up but for the pool. */
    @Override
    public IBlockState getBlockState(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : (pos.getY() < 0 ? Blocks.grass : Blocks.air).getDefaultState();
    }

    /** The lowest position of the column with nothing but air above it. */
    public BlockPos getPrecipitationHeight(BlockPos pos) {
        int y = HEIGHT;
        while (y > 0 && getBlockState(new BlockPos(pos.getX(), y - 1, pos.getZ())).getBlock() == Blocks.air) {
            y--;
        }
        return new BlockPos(pos.getX(), y, pos.getZ());
    }

    public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
        markedColumns.add(new BlockPos(x, y1, z));
    }

    public IChunkProvider getChunkProvider() {
        return chunkProvider;
    }

    /** The sun's angle from the top of the sky, a full turn a day: 0 at noon, pi at midnight. */
    public float getCelestialAngleRadians(float partialTicks) {
        // Linear here; the game bends the angle by a cosine, so only noon and midnight match.
        return ((worldTime + 18000L) % 24000L + partialTicks) / 24000.0F * (float) (Math.PI * 2);
    }
}
