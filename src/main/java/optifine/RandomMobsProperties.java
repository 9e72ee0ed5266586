/*
 * Chooses the texture for a living entity, either from numbered rules read from a Properties
 * object or from a fixed list of variant locations, depending on which constructor built the
 * object. Rule parsing looks up keys formed from a prefix in the static string table plus a rule
 * number, and it needs a skins entry for a rule to exist; weights, biomes and heights are
 * optional, with heights falling back to a min/max pair. Texture lookup tries the rules in order,
 * then the variant list, then the given location. The static tables must be filled, integers
 * first, before any constructor runs.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsProperties
{
    /**
     * Name and base path come from the parser's reading of the source path given to either
     * constructor.
     */
    public String name = null;
    /**
     * Set only by the variant-list constructor; the properties constructor leaves it null and
     * fills rules instead.
     */
    public ResourceLocation[] resourceLocations = null;
    public String basePath = null;
    public RandomMobsRule[] rules = null;
    /**
     * Small lookup table of integers, mostly used as indexes into strings and as numeric constants
     * throughout the class.
     */
    private static int[] ints;
    private static String[] strings;

    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the password digest.
    private static String decryptDes(String s, String p)
    {
        try
        {
            // The key is the first 8 bytes of the password digest, as DES needs an 8-byte key;
            // mode 2 is Cipher.DECRYPT_MODE.
            SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(p.getBytes(StandardCharsets.UTF_8)), ints[9]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(ints[2], k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // Any failure prints the trace and yields null, so that table slot holds null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an array that is empty, not null, when no numbered skins entry is found.
     */
    private RandomMobsRule[] parseRules(Properties props, ResourceLocation resLoc, ConnectedParser cp)
    {
        final List<RandomMobsRule> rules = new ArrayList<>();
        final int size = props.size();
        int i = ints[0];
        if (false)
        {
            return null;
        }
        // Rule numbers run from 1 to the count of entries in props; for example, 4 entries means
        // rules 1 to 4 are looked up.
        while (!isAtLeast(i, size))
        {
            final int ruleIndex = i + ints[1];
            final String prefixSkins = strings[ints[2]];
            final String skinsProp = props.getProperty(String.valueOf(new StringBuilder(prefixSkins).append(ruleIndex)));
            // A rule without a skins entry is skipped and numbering continues, so rules 1 and 3
            // can exist without rule 2.
            if (isNotNull(skinsProp))
            {
                final int[] skins = cp.parseIntList(skinsProp);
                final String prefixWeights = strings[ints[3]];
                final int[] weights = cp.parseIntList(props.getProperty(String.valueOf(new StringBuilder(prefixWeights).append(ruleIndex))));
                final String prefixBiome = strings[ints[4]];
                final BiomeGenBase[] biomes = cp.parseBiomes(props.getProperty(String.valueOf(new StringBuilder(prefixBiome).append(ruleIndex))));
                final String prefixHeight = strings[ints[5]];
                RangeListInt heights = cp.parseRangeListInt(props.getProperty(String.valueOf(new StringBuilder(prefixHeight).append(ruleIndex))));
                // An explicit height range list wins; only when it is absent is the separate
                // min/max pair consulted for the same rule number.
                if (isNull(heights))
                {
                    heights = this.parseMinMaxHeight(props, ruleIndex);
                }
                final RandomMobsRule rule = new RandomMobsRule(resLoc, skins, weights, biomes, heights);
                rules.add(rule);
            }
            ++i;
        }
        return rules.toArray(new RandomMobsRule[rules.size()]);
    }

    /**
     * Returns null when neither bound is given, when either bound is negative or unparsable, or
     * when max is below min; each of the last two cases also logs a warning.
     */
    private RangeListInt parseMinMaxHeight(Properties props, int index)
    {
        final String prefixMinHeight = strings[ints[6]];
        final String minHeightProp = props.getProperty(String.valueOf(new StringBuilder(prefixMinHeight).append(index)));
        final String prefixMaxHeight = strings[ints[7]];
        final String maxHeightProp = props.getProperty(String.valueOf(new StringBuilder(prefixMaxHeight).append(index)));
        if (isNull(minHeightProp) && isNull(maxHeightProp))
        {
            return null;
        }
        // A missing minimum defaults to 0 and a missing maximum to 256, so a minimum of 70 alone
        // gives the range 70 to 256.
        int minHeight = ints[0];
        if (isNotNull(minHeightProp))
        {
            // The -1 fallback makes an unparsable entry fail the negative check below, along with
            // any negative number.
            minHeight = Config.parseInt(minHeightProp, -1);
            if (isNegative(minHeight))
            {
                Config.warn(String.valueOf(new StringBuilder(strings[ints[9]]).append(minHeightProp)));
                return null;
            }
        }
        int maxHeight = ints[10];
        if (isNotNull(maxHeightProp))
        {
            maxHeight = Config.parseInt(maxHeightProp, -1);
            if (isNegative(maxHeight))
            {
                Config.warn(String.valueOf(new StringBuilder(strings[ints[11]]).append(maxHeightProp)));
                return null;
            }
        }
        // Equal bounds pass, giving a one-value range; for example, min 80 and max 60 gives -20
        // and is rejected.
        if (isNegative(maxHeight - minHeight))
        {
            Config.warn(String.valueOf(new StringBuilder(strings[ints[12]]).append(minHeightProp).append(strings[ints[13]]).append(maxHeightProp)));
            return null;
        }
        final RangeListInt range = new RangeListInt();
        range.addRange(new RangeInt(minHeight, maxHeight));
        return range;
    }

    /**
     * The first rule that matches the entity decides the texture, so rule order sets priority.
     */
    public ResourceLocation getTextureLocation(ResourceLocation loc, EntityLiving entity)
    {
        if (isNotNull(this.rules))
        {
            for (int i = ints[0]; !isAtLeast(i, this.rules.length); ++i)
            {
                final RandomMobsRule rule = this.rules[i];
                if (isNonZero(rule.matches(entity) ? 1 : 0))
                {
                    return rule.getTextureLocation(loc, entity.randomMobsId);
                }
            }
        }
        if (isNotNull(this.resourceLocations))
        {
            // The entity's random id picks a variant; for example, id 7 with 3 variants gives
            // index 1.
            final int index = entity.randomMobsId % this.resourceLocations.length;
            return this.resourceLocations[index];
        }
        // Falls back to the location passed in when no rule matched and no variants exist.
        return loc;
    }

    private static boolean isNegative(int value)
    {
        return value < 0;
    }

    private static boolean isAtLeast(int value, int limit)
    {
        return value >= limit;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isNull(Object a)
    {
        return a == null;
    }

    private static boolean isNotNull(Object x)
    {
        return x != null;
    }

    /**
     * Builds the rule-based form; resourceLocations stays null.
     */
    public RandomMobsProperties(Properties props, String path, ResourceLocation resLoc)
    {
        this.resourceLocations = null;
        this.rules = null;
        final ConnectedParser cp = new ConnectedParser(strings[ints[1]]);
        this.name = cp.parseName(path);
        this.basePath = cp.parseBasePath(path);
        this.rules = this.parseRules(props, resLoc, cp);
    }

    /**
     * Builds the variant-list form; rules stays null, so getTextureLocation goes straight to the
     * variants.
     */
    public RandomMobsProperties(String path, ResourceLocation[] variants)
    {
        this.resourceLocations = null;
        this.rules = null;
        final ConnectedParser cp = new ConnectedParser(strings[ints[0]]);
        this.name = cp.parseName(path);
        this.basePath = cp.parseBasePath(path);
        this.resourceLocations = variants;
    }

    /**
     * Returns false when neither form is set, when any rule reports itself invalid, or when any
     * variant resource is missing; both the empty case and the missing-resource case log a warning
     * naming the path or resource.
     */
    public boolean isValid(String path)
    {
        if (isNull(this.resourceLocations) && isNull(this.rules))
        {
            Config.warn(String.valueOf(new StringBuilder(strings[ints[14]]).append(path)));
            // ints[0] is 0, so this is false; ints[1] below makes the final result true.
            return ints[0] != 0;
        }
        if (isNotNull(this.rules))
        {
            for (int i = ints[0]; !isAtLeast(i, this.rules.length); ++i)
            {
                final RandomMobsRule rule = this.rules[i];
                if (!isNonZero(rule.isValid(path) ? 1 : 0))
                {
                    return ints[0] != 0;
                }
            }
        }
        if (isNotNull(this.resourceLocations))
        {
            for (int i = ints[0]; !isAtLeast(i, this.resourceLocations.length); ++i)
            {
                final ResourceLocation loc = this.resourceLocations[i];
                if (!isNonZero(Config.hasResource(loc) ? 1 : 0))
                {
                    final String prefixNoSkin = strings[ints[15]];
                    Config.warn(String.valueOf(new StringBuilder(prefixNoSkin).append(loc.getResourcePath())));
                    return ints[0] != 0;
                }
            }
        }
        return ints[1] != 0;
    }

    /**
     * initInts must run first because initStrings and the decryptors read indexes and modes from
     * ints.
     */
    static
    {
        initInts();
        initStrings();
    }

    private static void initInts()
    {
        // Slot 10 holds 256, the default maximum height; slot 16 holds 14, the size of the string
        // table.
        ints = new int[17];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 4;
        ints[5] = 5;
        ints[6] = 6;
        ints[7] = 7;
        ints[8] = -1;
        ints[9] = 8;
        ints[10] = 256;
        ints[11] = 9;
        ints[12] = 10;
        ints[13] = 11;
        ints[14] = 12;
        ints[15] = 13;
        ints[16] = 14;
    }

    private static void initStrings()
    {
        // Each of the 14 slots, 0 to 13, is filled by one of three decoders.
        strings = new String[ints[16]];
        strings[ints[0]] = decryptWithKey("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = decodeXor("", "");
        strings[ints[3]] = decryptDes("", "");
        strings[ints[4]] = decodeXor("", "");
        strings[ints[5]] = decryptWithKey("", "");
        strings[ints[6]] = decryptWithKey("", "");
        strings[ints[7]] = decryptWithKey("", "");
        strings[ints[9]] = decryptDes("", "");
        strings[ints[11]] = decryptDes("", "");
        strings[ints[12]] = decryptDes("", "");
        strings[ints[13]] = decryptDes("", "");
        strings[ints[14]] = decryptWithKey("", "");
        strings[ints[15]] = decodeXor("", "");
    }

    private static String decryptWithKey(String s, String p)
    {
        try
        {
            // Unlike decryptDes, the whole digest is used as the key, with no truncation.
            final SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(p.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher c = Cipher.getInstance("");
            c.init(ints[2], k);
            return new String(c.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string and XORs each character with the repeating key.
    private static String decodeXor(String s, String p)
    {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        // The key index advances once per character and wraps by modulo, so a 3-character key
        // repeats every 3 characters.
        int ki = ints[0];
        final char[] ca = p.toCharArray();
        char[] charArray;
        for (int length = (charArray = s.toCharArray()).length, i = ints[0]; i < length; ++i)
        {
            final int c = charArray[i];
            sb.append((char)(c ^ ca[ki % ca.length]));
            ++ki;
        }
        return String.valueOf(sb);
    }
}
