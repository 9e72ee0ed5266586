/*
 * Holds an ordered list of integer ranges, grown one range at a time, and answers whether a value
 * falls inside any of them. A static initializer fills a table of small integers first and then a
 * table of strings, decoding the strings with the two helpers at the end. The integer table has to
 * exist before the string table is built, because building it and both decoders read indices and
 * sizes from it. toString joins the ranges with the decoded strings as prefix, separator and
 * suffix.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeListInt {
    /**
     * Starts as an empty array and is replaced by a longer one on each addRange, so its length is
     * the range count.
     */
    private RangeInt[] ranges;
    private static String[] stringConstants;
    private static int[] intConstants;

    public RangeListInt() {
        // Index 0 of the integer table is 0, so a new list holds no ranges.
        this.ranges = new RangeInt[RangeListInt.intConstants[0]];
    }

    public void addRange(final RangeInt range) {
        // The array returned by Config.addObjectToArray replaces the field, so a caller holding an
        // older array from this object will not see the new range.
        this.ranges = (RangeInt[])Config.addObjectToArray(this.ranges, range);
    }

    public int getCountRanges() {
        return this.ranges.length;
    }

    public RangeInt getRange(final int index) {
        return this.ranges[index];
    }

    /**
     * Scans the ranges in insertion order and stops at the first one that contains the value; an
     * empty list always yields false.
     */
    public boolean isInRange(final int value) {
        for (int i = RangeListInt.intConstants[0]; i < this.ranges.length; ++i) {
            if (this.ranges[i].isInRange(value)) {
                return RangeListInt.intConstants[1] != 0;
            }
        }
        return RangeListInt.intConstants[0] != 0;
    }

    @Override
    public String toString() {
        // Example: with ranges A and B the result is prefix, A, separator, B, suffix; with no
        // ranges it is just prefix and suffix.
        final StringBuffer sb = new StringBuffer();
        sb.append(RangeListInt.stringConstants[RangeListInt.intConstants[0]]);
        "".length();
        if (" ".length() == "  ".length()) {
            return null;
        }
        for (int i = RangeListInt.intConstants[0]; i < this.ranges.length; ++i) {
            final RangeInt rangeInt = this.ranges[i];
            // Puts a separator before every range except the first, so none trails the last range.
            if (i > 0) {
                sb.append(RangeListInt.stringConstants[RangeListInt.intConstants[1]]);
                "".length();
            }
            sb.append(rangeInt.toString());
            "".length();
        }
        sb.append(RangeListInt.stringConstants[RangeListInt.intConstants[2]]);
        "".length();
        return sb.toString();
    }

    static {
        // This order matters: initStringConstants sizes and indexes its array from intConstants,
        // and the decoders read intConstants too.
        initIntConstants();
        initStringConstants();
    }

    // Table of small integers: 0, 1, 2, 3 and the DES key length 8
    private static void initIntConstants() {
        (RangeListInt.intConstants = new int[5])[0] = (0x56 ^ 0x5D) & ~(0x8C ^ 0x87);
        RangeListInt.intConstants[1] = " ".length();
        RangeListInt.intConstants[2] = "  ".length();
        RangeListInt.intConstants[3] = "   ".length();
        RangeListInt.intConstants[4] = 112 + 115 - 136 + 85 ^ 120 + 46 - -12 + 6;
    }

    private static void initStringConstants() {
        (RangeListInt.stringConstants = new String[RangeListInt.intConstants[3]])[RangeListInt.intConstants[0]] = decryptString("", "");
        RangeListInt.stringConstants[RangeListInt.intConstants[1]] = decryptDesString("", "");
        RangeListInt.stringConstants[RangeListInt.intConstants[2]] = decryptDesString("", "");
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decryptString(final String encoded, final String key) {
        // The decoded bytes are read as UTF-8 and XORed char by char, not byte by byte.
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = RangeListInt.intConstants[0];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = RangeListInt.intConstants[0];
        while (i < length) {
            final char c = chars[i];
            // The key index wraps with the modulo, so with a three-char key the fourth char is
            // XORed with the first key char again.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Base64-decodes the text and decrypts it with DES, the key taken from a digest of the password
    private static String decryptDesString(final String encoded, final String key) {
        try {
            // The digest of the password is cut to the eight bytes that a DES key takes, using the
            // length from intConstants[4].
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), RangeListInt.intConstants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode value 2 is Cipher.DECRYPT_MODE.
            cipher.init(RangeListInt.intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
