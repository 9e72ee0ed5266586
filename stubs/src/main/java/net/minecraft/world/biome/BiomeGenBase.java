// Stand-in for the host game's class BiomeGenBase: a biome.
package net.minecraft.world.biome;

public class BiomeGenBase {
}
