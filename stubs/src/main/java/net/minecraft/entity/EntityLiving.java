// Stand-in for the host game's class EntityLiving: a mob, with the random id, spawn biome and spawn position that random textures pick by.
package net.minecraft.entity;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class EntityLiving extends EntityLivingBase {
    public int randomMobsId = (int) (Math.random() * Integer.MAX_VALUE);
    public BiomeGenBase spawnBiome;
    public BlockPos spawnPosition;

    public EntityLiving(World worldIn) {
        super(worldIn);
    }
}
