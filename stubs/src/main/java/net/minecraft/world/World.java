// Stand-in for the host game's class World: a plain world, a flat floor at height 0 with air above, its entities, tile entities, time and weather.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    public long worldTime;
    public float rainingStrength;
    public float thunderingStrength;
    /** The lines of the scoreboard's sidebar, top first; null when the world shows none. */
    public List<String> scoreboardSidebar;

    public boolean spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            playerEntities.add((EntityPlayer) entity);
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        entity.isDead = true;
        loadedEntityList.remove(entity);
        playerEntities.remove(entity);
    }

    /** Grass below height 0, air from there up. */
    public IBlockState getBlockState(BlockPos pos) {
        return (pos.getY() < 0 ? Blocks.grass : Blocks.air).getDefaultState();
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
}
