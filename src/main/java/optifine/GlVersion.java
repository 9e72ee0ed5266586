/*
 * Holds a version as major, minor and release numbers plus an optional suffix, and offers getters,
 * a packed integer form and a text form. A static initializer builds an int table first and then a
 * string table, because the string table takes its size and slot indices from the int table. Each
 * string slot is filled by one of three decoders: a digest-keyed DES cipher, a digest-keyed cipher
 * named at run time, or Base64 followed by XOR. toString then joins the numbers with two of those
 * four decoded strings.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GlVersion {
    private int major;
    private int minor;
    private int release;
    private String suffix;
    /**
     * Written only during class loading and read by toString; a decoder that fails leaves its slot
     * null.
     */
    private static String[] stringTable;
    /**
     * Shared constants that serve as array indices, cipher mode, key length and the arithmetic
     * factors in toInt.
     */
    private static int[] intTable;

    static {
        // The order matters: initStringTable reads intTable, so swapping these calls would
        // dereference a null array.
        GlVersion.initIntTable();
        GlVersion.initStringTable();
    }

    public GlVersion(int major, int minor, int release) {
        this(major, minor, release, null);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    public int getMinor() {
        return this.minor;
    }

    public GlVersion(int major, int minor, int release, String suffix) {
        this.major = major;
        this.minor = minor;
        this.release = release;
        this.suffix = suffix;
    }

    public GlVersion(int major, int minor) {
        // The release comes from intTable[0] and the suffix is null, so toString takes the branch
        // without a suffix.
        this(major, minor, intTable[0]);
    }

    // Packs the version as major * 100 + minor * 10 + release; a two-digit minor or release overrides the lower parts
    public int toInt() {
        // Minor is tested before release, so when both exceed intTable[1] only the minor branch
        // runs and release is ignored.
        return GlVersion.isGreater(this.minor, intTable[1]) ? this.major * intTable[2] + this.minor : (GlVersion.isGreater(this.release, intTable[1]) ? this.major * intTable[2] + this.minor * intTable[3] + intTable[1] : this.major * intTable[2] + this.minor * intTable[3] + this.release);
    }

    private static void initStringTable() {
        // The length from intTable[7] must exceed every index written below, the largest being
        // intTable[6], which is 3.
        stringTable = new String[intTable[7]];
        GlVersion.stringTable[intTable[0]] = GlVersion.decryptDes("", "");
        GlVersion.stringTable[intTable[4]] = GlVersion.xorDecode("", "");
        GlVersion.stringTable[intTable[5]] = GlVersion.decryptCipher("", "");
        GlVersion.stringTable[intTable[6]] = GlVersion.decryptCipher("", "");
    }

    /**
     * The key is the UTF-8 key string hashed by MessageDigest, the mode is intTable[5], and the
     * input is Base64-decoded first; any exception is printed and null is returned.
     */
    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public int getMajor() {
        return this.major;
    }

    public int getRelease() {
        return this.release;
    }

    @Override
    public String toString() {
        // With no suffix, slots 0 and 1 separate the parts; with a suffix, slots 2 and 3 are used
        // and the suffix follows release directly.
        return GlVersion.isNull(this.suffix) ? String.valueOf(new StringBuilder().append(this.major).append(GlVersion.stringTable[intTable[0]]).append(this.minor).append(GlVersion.stringTable[intTable[4]]).append(this.release)) : String.valueOf(new StringBuilder().append(this.major).append(GlVersion.stringTable[intTable[5]]).append(this.minor).append(GlVersion.stringTable[intTable[6]]).append(this.release).append(this.suffix));
    }

    // Base64-decodes the data, then XORs it with the key characters repeated
    private static String xorDecode(String data, String key) {
        // The XOR runs on the chars of the decoded UTF-8 text, not on raw bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        char[] chars = data.toCharArray();
        int length = chars.length;
        int i = intTable[0];
        while (GlVersion.isLess(i, length)) {
            char ch = chars[i];
            // keyIndex and i advance together, and the modulo wraps the key; with key "ab" and
            // five chars, the mask sequence is a, b, a, b, a.
            builder.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(builder);
    }

    private static boolean isGreater(int value, int threshold) {
        return value > threshold;
    }

    private static String decryptDes(String data, String key) {
        try {
            // The digest is cut or zero-padded by Arrays.copyOf to intTable[8] bytes before it
            // becomes the key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int value, int threshold) {
        return value < threshold;
    }

    /**
     * The entries are computed once, at class load; entries 4 to 6 are plain literals used as
     * string-table slots.
     */
    private static void initIntTable() {
        intTable = new int[9];
        GlVersion.intTable[0] = (0 ^ 107 ^ (106 ^ 97)) & (236 ^ 142 ^ 2 ^ -1);
        GlVersion.intTable[1] = 73 ^ 64;
        GlVersion.intTable[2] = 36 ^ 64;
        GlVersion.intTable[3] = 171 ^ 161;
        GlVersion.intTable[4] = 1;
        GlVersion.intTable[5] = 2;
        GlVersion.intTable[6] = 3;
        GlVersion.intTable[7] = 158 ^ 176 ^ 168 ^ 130;
        GlVersion.intTable[8] = 183 ^ 191;
    }
}
