// Stand-in for the host game's class BiomeGenBase: a biome, found by its name among the game's biomes.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

public class BiomeGenBase {
    private static final List<BiomeGenBase> BIOMES = new ArrayList<>();
    public static final BiomeGenBase plains = new BiomeGenBase("Plains");
    public static final BiomeGenBase desert = new BiomeGenBase("Desert");
    public static final BiomeGenBase forest = new BiomeGenBase("Forest");
    public final String biomeName;

    private BiomeGenBase(String biomeName) {
        this.biomeName = biomeName;
        BIOMES.add(this);
    }

    public static BiomeGenBase[] getBiomeGenArray() {
        // Only the named biomes here; the game's array, indexed by id, also holds nulls.
        return BIOMES.toArray(new BiomeGenBase[0]);
    }
}
