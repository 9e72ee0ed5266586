/*
 * Supports font loading. It reads per-character widths and float settings from a Properties set,
 * swaps a font location for a variant when that resource exists, and loads a properties file
 * derived from a font's path. Every suffix, key prefix and log text comes from stringTable, which
 * the static initializer fills after intConstants, because the table's size and indexes are read
 * from intConstants. Two cipher helpers and an XOR helper produce the table entries, and the
 * public methods only read them.
 */
package optifine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class FontUtils {
    /**
     * Suffixes, key prefixes and log texts, indexed through intConstants and set once in the
     * static initializer.
     */
    private static String[] stringTable;
    /**
     * Indexes and sizes read by every stringTable lookup and by the cipher setup.
     */
    private static int[] intConstants;

    static {
        // Order matters: initStringTable reads intConstants for the array size and every index, so
        // running it first would throw a NullPointerException.
        FontUtils.initIntConstants();
        FontUtils.initStringTable();
    }

    // Decrypts a Base64 DES payload with a key taken from the first bytes of the key's digest
    private static String decryptDesTruncated(String input, String key) {
        try {
            // Arrays.copyOf cuts the digest, or zero-pads it, to intConstants[9] bytes, and that
            // prefix becomes the key.
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    private static void initIntConstants() {
        // Four entries come from the lengths of short literals (1, 2, 3 and -1); the rest come
        // from XOR expressions.
        intConstants = new int[10];
        intConstants[0] = (0xD9 ^ 0x9A ^ (0x48 ^ 0x22)) & (0x3F ^ 0xA ^ (0x6A ^ 0x76) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = -" ".length();
        intConstants[5] = 0x25 ^ 0x4A ^ (0x66 ^ 0xD);
        intConstants[6] = 0x41 ^ 0x63 ^ (0x37 ^ 0x10);
        intConstants[7] = 0xB0 ^ 0xB6;
        intConstants[8] = 0x1B ^ 0x1C;
        intConstants[9] = 0xA7 ^ 0xAF;
    }



    private static boolean isNull(Object object) {
        return object == null;
    }

    // Base64-decodes the data, then XORs each char with the repeating key
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The modulo wraps the key index, so a key shorter than the decoded data repeats from its
        // start.
        int keyIndex = intConstants[0];

        for (char c : data.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(sb);
    }

    /**
     * Returns def when the key is absent. It also returns def when Config.parseFloat yields its
     * fallback Float.MIN_VALUE, which is treated as a parse failure and logged with the key and
     * raw text. A stored value exactly equal to Float.MIN_VALUE is therefore rejected too.
     */
    public static float readFloat(Properties props, String key, float def) {
        String str = props.getProperty(key);
        if (FontUtils.isNull(str)) {
            return def;
        } else {
            float val = Config.parseFloat(str, Float.MIN_VALUE);
            if (FontUtils.isZero(FontUtils.compareFloatValues(val, Float.MIN_VALUE))) {
                Config.warn(String.valueOf(new StringBuilder(stringTable[intConstants[5]]).append(key).append(stringTable[intConstants[6]]).append(str)));
                return def;
            } else {
                return val;
            }
        }
    }

    private static String decryptWithDigestKey(String input, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the input unchanged unless custom fonts are on, the location is non-null and its
     * path starts with stringTable[7]. In that case the prefix is replaced by stringTable[8],
     * keeping the domain and the rest of the path.
     */
    public static ResourceLocation getHdFontLocation(ResourceLocation fontLoc) {
        if (FontUtils.isZero(Config.isCustomFonts() ? 1 : 0)) {
            return fontLoc;
        } else if (FontUtils.isNull(fontLoc)) {
            return fontLoc;
        } else {
            String path = fontLoc.getResourcePath();
            String pathHd = stringTable[intConstants[7]];
            String prefixHd = stringTable[intConstants[8]];
            if (FontUtils.isZero(path.startsWith(pathHd) ? 1 : 0)) {
                return fontLoc;
            } else {
                path = path.substring(pathHd.length());
                path = String.valueOf(new StringBuilder(String.valueOf(prefixHd)).append(path));
                ResourceLocation locHd = new ResourceLocation(fontLoc.getResourceDomain(), path);
                // The new location is used only if the resource manager has it, so a missing
                // resource falls back to the original location.
                return FontUtils.isNonZero(Config.hasResource(Config.getResourceManager(), locHd) ? 1 : 0) ? locHd : fontLoc;
            }
        }
    }

    /**
     * Keys that start with the stringTable[3] prefix carry a character code after it; for a prefix
     * P, the key P+"65" with value "4.5" sets charWidth[65] to 4.5. Entries that are not listed
     * keep whatever charWidth already held.
     */
    public static void readCustomCharWidths(Properties props, float[] charWidth) {
        Iterator iterator = props.keySet().iterator();

        while (!FontUtils.isZero(iterator.hasNext() ? 1 : 0)) {
            Object key = iterator.next();
            // A non-String key in the Properties would throw ClassCastException here.
            String keyStr = (String) key;
            String prefix = stringTable[intConstants[3]];
            if (FontUtils.isNonZero(keyStr.startsWith(prefix) ? 1 : 0)) {
                String suffix = keyStr.substring(prefix.length());
                // An unparsable code becomes intConstants[4], which is -1, and fails the range
                // check below, as does any code at or above charWidth.length.
                int asciiCode = Config.parseInt(suffix, intConstants[4]);
                if (FontUtils.isNonNegative(asciiCode) && FontUtils.isLessThan(asciiCode, charWidth.length)) {
                    String wstr = props.getProperty(keyStr);
                    float w = Config.parseFloat(wstr, -1.0F);
                    // Zero is accepted. An unparsable width defaults to -1.0 and is skipped, and
                    // NaN compares as -1, so it is skipped too.
                    if (FontUtils.isNonNegative(FontUtils.compareFloat(w, 0.0F))) {
                        charWidth[asciiCode] = w;
                    }
                }
            }
        }

    }

    /**
     * Derives a properties path by removing the stringTable[0] suffix from the font path and
     * appending stringTable[1]. A path without that suffix, a null stream or FileNotFoundException
     * all yield an empty Properties.
     */
    public static Properties readFontProperties(ResourceLocation fontLoc) {
        String fileName = fontLoc.getResourcePath();
        Properties props = new Properties();
        String propPostfix = stringTable[intConstants[0]];
        if (FontUtils.isZero(fileName.endsWith(propPostfix) ? 1 : 0)) {
            return props;
        } else {
            String fileNameProp = String.valueOf(new StringBuilder(String.valueOf(
                    fileName.substring(intConstants[0], fileName.length() - propPostfix.length())))
                    .append(stringTable[intConstants[1]]));

            try {
                ResourceLocation locProp = new ResourceLocation(fontLoc.getResourceDomain(), fileNameProp);
                InputStream in = Config.getResourceStream(Config.getResourceManager(), locProp);
                if (FontUtils.isNull(in)) {
                    return props;
                }

                Config.log(String.valueOf(new StringBuilder(stringTable[intConstants[2]]).append(fileNameProp)));
                // The finally closes the stream even when load throws.
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
            } catch (FileNotFoundException ioe) {
                return props;
            } catch (IOException ioe) {
                // Other I/O errors are printed, and whatever load had read before failing is
                // returned.
                ioe.printStackTrace();
            }

            return props;
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[9]];
        // Each slot is filled by one of the three decoding helpers; a cipher helper that fails
        // leaves its slot null.
        stringTable[intConstants[0]] = decryptWithDigestKey("", "");
        stringTable[intConstants[1]] = decryptWithDigestKey("", "");
        stringTable[intConstants[2]] = decryptDesTruncated("", "");
        stringTable[intConstants[3]] = decryptDesTruncated("", "");
        stringTable[intConstants[5]] = decryptDesTruncated("", "");
        stringTable[intConstants[6]] = decodeXor("", "");
        stringTable[intConstants[7]] = decryptWithDigestKey("", "");
        stringTable[intConstants[8]] = decodeXor("", "");
    }



    /**
     * These small helpers turn int-encoded booleans (1 or 0) and comparisons back into conditions
     * for the methods above.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Three-way compare; a NaN operand gives -1 because both comparisons are false.
     */
    private static int compareFloat(float left, float right) {
        return left > right ? 1 : (left == right ? 0 : -1);
    }

    /**
     * Same logic as compareFloat; readFloat uses it only to test for exact equality, where a
     * result of 0 means equal.
     */
    private static int compareFloatValues(float a, float b) {
        return a > b ? 1 : (a == b ? 0 : -1);
    }
}
