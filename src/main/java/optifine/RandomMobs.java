package optifine;

import net.minecraft.util.ResourceLocation;

/** Where the random mobs' skins lie: beside an entity texture, under mcpatcher/mob/, numbered from 2. */
public class RandomMobs {
    private static final String PREFIX_TEXTURES = "textures/entity/";
    private static final String PREFIX_MCPATCHER = "mcpatcher/mob/";

    /** textures/entity/x.png as mcpatcher/mob/x.png; null for a texture not under textures/entity/. */
    public static ResourceLocation getMcpatcherLocation(ResourceLocation location) {
        String path = location.getResourcePath();
        if (!path.startsWith(PREFIX_TEXTURES)) {
            return null;
        }
        // Keeps the domain and swaps only the path's prefix: textures/entity/cow/cow.png gives
        // mcpatcher/mob/cow/cow.png.
        return new ResourceLocation(location.getResourceDomain(),
                PREFIX_MCPATCHER + path.substring(PREFIX_TEXTURES.length()));
    }

    /** x.png as x2.png for index 2; null for a path without an extension. */
    public static ResourceLocation getLocationIndexed(ResourceLocation location, int index) {
        String path = location.getResourcePath();
        // Uses the last dot in the whole path, so "a.b/c" with index 2 gives "a2.b/c".
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        // cow.png with index 3 gives cow3.png.
        return new ResourceLocation(location.getResourceDomain(), path.substring(0, dot) + index + path.substring(dot));
    }
}
