package optifine;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.biome.BiomeGenBase;

/**
 * Parses the values of a properties file: names and paths, lists of ints and ranges, biomes and blocks. A value
 * that does not parse is warned about, under the context's name, and left out.
 */
public class ConnectedParser {
    private final String context;

    public ConnectedParser(String context) {
        this.context = context;
    }

    /** The file name of the path without its folder and extension: "a/b/creeper.properties" gives "creeper". */
    public String parseName(String path) {
        // With no slash, lastIndexOf gives -1 and the whole path is kept.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Only the last dot is cut: "a.b.png" gives "a.b".
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** The folder of the path, "" where it has none. */
    public String parseBasePath(String path) {
        int slash = path.lastIndexOf('/');
        // The trailing slash is dropped: "a/b/c.png" gives "a/b".
        return slash < 0 ? "" : path.substring(0, slash);
    }

    /** Ints and ranges ("1 3-5,8"), each range given as all its ints; null for null. */
    public int[] parseIntList(String str) {
        if (str == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        // A bad token is warned of and skipped here, while parseRangeListInt gives null for the
        // whole value.
        for (String token : Config.tokenize(str, " ,")) {
            RangeInt range = parseRangeInt(token);
            if (range != null) {
                for (int i = range.getMin(); i <= range.getMax(); i++) {
                    list.add(i);
                }
            }
        }
        // Repeats are kept: "1 1-2" gives 1, 1, 2.
        return list.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The ranges of "10-20 40"; null for null, or where one does not parse. */
    public RangeListInt parseRangeListInt(String str) {
        if (str == null) {
            return null;
        }
        RangeListInt list = new RangeListInt();
        for (String token : Config.tokenize(str, " ,")) {
            RangeInt range = parseRangeInt(token);
            if (range == null) {
                return null;
            }
            list.addRange(range);
        }
        return list;
    }

    private RangeInt parseRangeInt(String token) {
        // Searching from index 1 lets a leading minus mark a negative number: "-5" is one value,
        // and "-5-3" runs from -5 to 3.
        int dash = token.indexOf('-', 1);
        // MIN_VALUE marks a failed parse, so the text of MIN_VALUE itself is also refused.
        int min = Config.parseInt(dash < 0 ? token : token.substring(0, dash), Integer.MIN_VALUE);
        int max = dash < 0 ? min : Config.parseInt(token.substring(dash + 1), Integer.MIN_VALUE);
        if (min == Integer.MIN_VALUE || max == Integer.MIN_VALUE) {
            warn("Invalid number or range: " + token);
            return null;
        }
        return new RangeInt(min, max);
    }

    /** The biomes named in the value, by the game's names, case and spaces aside; null for null. */
    public BiomeGenBase[] parseBiomes(String str) {
        if (str == null) {
            return null;
        }
        List<BiomeGenBase> list = new ArrayList<>();
        for (String token : Config.tokenize(str, " ")) {
            BiomeGenBase found = null;
            for (BiomeGenBase biome : BiomeGenBase.getBiomeGenArray()) {
                // Spaces are taken out of the game's names only, because a token can never hold
                // one. Where several biomes match, the last one wins.
                if (biome.biomeName.replace(" ", "").equalsIgnoreCase(token)) {
                    found = biome;
                }
            }
            if (found == null) {
                warn("Biome not found: " + token);
            } else {
                list.add(found);
            }
        }
        return list.toArray(new BiomeGenBase[0]);
    }

    /** Blocks by id, each with the metadata after a colon ("1 2:3,5-7"); null for null. */
    public MatchBlock[] parseMatchBlocks(String str) {
        if (str == null) {
            return null;
        }
        List<MatchBlock> list = new ArrayList<>();
        for (String token : Config.tokenize(str, " ")) {
            int colon = token.indexOf(':');
            // A failed parse gives -1, and any negative id is refused the same way.
            int blockId = Config.parseInt(colon < 0 ? token : token.substring(0, colon), -1);
            if (blockId < 0) {
                warn("Block not found: " + token);
            } else {
                // With no colon the metadata stays null, which matches every value. The part after
                // a colon may hold ints and ranges, such as "3,5-7".
                list.add(new MatchBlock(blockId, colon < 0 ? null : parseIntList(token.substring(colon + 1))));
            }
        }
        return list.toArray(new MatchBlock[0]);
    }

    private void warn(String message) {
        Config.warn(context + ": " + message);
    }
}
