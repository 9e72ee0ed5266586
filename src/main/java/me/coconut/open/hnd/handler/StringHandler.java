/*
 * Static string helpers: case-insensitive char comparison and containment, single-char
 * replacement, sequential placeholder formatting, regex-prefixed case replacement, replace-last
 * and reversal. A static initializer fills an int table first and then a string table that is
 * built from decoded and decrypted values. Every method takes its loop starts, array indexes and
 * cipher parameters from the int table. Some methods also take their starting strings, placeholder
 * or regex prefix from the string table, so both tables must be filled before any public method
 * runs.
 */
package me.coconut.open.hnd.handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.lang.Obj;

public class StringHandler extends Obj {
    /**
     * Index i holds the value i for 0 to 8. The values serve as loop starts, string-table indexes,
     * the cipher mode 2 and the 8-byte DES key length.
     */
    private static int[] intConstants9;
    /**
     * Seven entries: slot 0 is the format placeholder, slots 1 to 4 seed replaceLast, slot 5 seeds
     * reverse and slot 6 is the regex prefix in replaceIgnoreCase.
     */
    private static String[] stringConstants;

    static {
        // Must run before initStringConstants, which sizes its array from intConstants9[7] and
        // whose decoders read intConstants9; in the other order a NullPointerException would be
        // thrown.
        initIntConstants();
        initStringConstants();
    }

    /**
     * Wrapping each char in a one-char string lets String.equalsIgnoreCase decide, so 'a' and 'A'
     * give true.
     */
    public static boolean areCharSameCharIgnoreCase(final char char1, final char char2) {
        return String.valueOf(char1).equalsIgnoreCase(String.valueOf(char2));
    }

    /**
     * The char is promoted to int before being compared with charCode. For "a-b" with '-' and
     * "--", index 1 matches and the string becomes "a---b". The index is then moved to the last
     * inserted char and incremented, so the scan resumes at 'b' and never rescans the inserted
     * text.
     */
    public static String replaceChar(String string, final int charCode, final String replacement) {
        int index = StringHandler.intConstants9[0];
        // The length is read again on each pass because every replacement changes the string's
        // length.
        while (!isAtLeast(index, string.length())) {
            if (isEqual(string.charAt(index), charCode)) {
                string = String.valueOf(new StringBuilder(String.valueOf(string.substring(StringHandler.intConstants9[0], index))).append(replacement).append(string.substring(index + 1)));
                // goes on after the replacement
                index += replacement.length() - 1;
            }
            ++index;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        return string;
    }

    /**
     * Each argument in order replaces the first remaining match of the placeholder regex in
     * stringConstants[0]. Matcher.quoteReplacement keeps '$' and '\' in the arguments literal.
     * When there are more arguments than placeholders, the extra replaceFirst calls change
     * nothing, and a null argument throws NullPointerException from toString.
     */
    public static String format(String string, final Object... args) {
        int index = StringHandler.intConstants9[0];
        while (!isAtLeast(index, args.length)) {
            string = string.replaceFirst(StringHandler.stringConstants[StringHandler.intConstants9[0]], Matcher.quoteReplacement(args[index].toString()));
            ++index;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        return string;
    }

    /**
     * Both sides are lowered with the default locale before the substring test.
     */
    public static boolean containsIgnoreCase(final String string, final String substring) {
        return string.toLowerCase().contains(substring.toLowerCase());
    }

    /**
     * The pattern is used as a regex after the prefix from stringConstants[6], and every match is
     * replaced. The replacement keeps Matcher syntax, so '$' groups are expanded.
     */
    public static String replaceIgnoreCase(final String string, final String pattern, final String replacement) {
        return string.replaceAll(String.valueOf(new StringBuilder(StringHandler.stringConstants[StringHandler.intConstants9[6]]).append(pattern)), replacement);
    }

    // Reverses all three strings, replaces the first match and reverses the result back.
    public static String replaceLast(final String string, final String substring, final String replacement) {
        // Each loop puts chars in front of the running value, which reverses its input. For
        // example, the last "ab" in "abcab" becomes the first "ba" in the reversed "bacba".
        String reversedString = StringHandler.stringConstants[StringHandler.intConstants9[1]];
        String reversedSubstring = StringHandler.stringConstants[StringHandler.intConstants9[2]];
        String reversedReplacement = StringHandler.stringConstants[StringHandler.intConstants9[3]];
        String result = StringHandler.stringConstants[StringHandler.intConstants9[4]];
        int index = StringHandler.intConstants9[0];
        char c;
        while (!isAtLeast(index, string.length())) {
            c = string.charAt(index);
            reversedString = String.valueOf(new StringBuilder(String.valueOf(c)).append(reversedString));
            ++index;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        index = StringHandler.intConstants9[0];
        while (!isAtLeast(index, substring.length())) {
            c = substring.charAt(index);
            reversedSubstring = String.valueOf(new StringBuilder(String.valueOf(c)).append(reversedSubstring));
            ++index;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        index = StringHandler.intConstants9[0];
        while (!isAtLeast(index, replacement.length())) {
            c = replacement.charAt(index);
            reversedReplacement = String.valueOf(new StringBuilder(String.valueOf(c)).append(reversedReplacement));
            ++index;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        // Pattern.quote and Matcher.quoteReplacement make both texts literal, and replaceFirst
        // changes only the first occurrence in the reversed text, which is the last one in the
        // original.
        reversedString = reversedString.replaceFirst(Pattern.quote(reversedSubstring), Matcher.quoteReplacement(reversedReplacement));
        index = StringHandler.intConstants9[0];
        while (!isAtLeast(index, reversedString.length())) {
            c = reversedString.charAt(index);
            result = String.valueOf(new StringBuilder(String.valueOf(c)).append(result));
            ++index;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        return result;
    }

    /**
     * The array length is 7 (intConstants9[7]), and slots 0 through 6 are each assigned exactly
     * once. A decryption failure leaves its slot null.
     */
    private static void initStringConstants() {
        StringHandler.stringConstants = new String[StringHandler.intConstants9[7]];
        StringHandler.stringConstants[StringHandler.intConstants9[0]] = xorDecode("", "");
        StringHandler.stringConstants[StringHandler.intConstants9[1]] = xorDecode("", "");
        StringHandler.stringConstants[StringHandler.intConstants9[2]] = xorDecode("", "");
        StringHandler.stringConstants[StringHandler.intConstants9[3]] = xorDecode("", "");
        StringHandler.stringConstants[StringHandler.intConstants9[4]] = decryptDes("", "");
        StringHandler.stringConstants[StringHandler.intConstants9[5]] = decryptCipher("", "");
        StringHandler.stringConstants[StringHandler.intConstants9[6]] = xorDecode("", "");
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * The key's UTF-8 digest is cut to its first 8 bytes for DES. The input is Base64-decoded
     * before doFinal, and any exception is printed and yields null.
     */
    private static String decryptDes(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), StringHandler.intConstants9[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // The mode value 2 equals Cipher.DECRYPT_MODE.
            cipher.init(StringHandler.intConstants9[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Slots 1 to 3 take their values from the lengths of one, two and three spaces, so the table
     * ends with index i holding i.
     */
    private static void initIntConstants() {
        (StringHandler.intConstants9 = new int[9])[0] = 0;
        StringHandler.intConstants9[1] = " ".length();
        StringHandler.intConstants9[2] = "  ".length();
        StringHandler.intConstants9[3] = "   ".length();
        StringHandler.intConstants9[4] = 4;
        StringHandler.intConstants9[5] = 5;
        StringHandler.intConstants9[6] = 6;
        StringHandler.intConstants9[7] = 7;
        StringHandler.intConstants9[8] = 8;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Each char is put in front of the running string that starts as stringConstants[5]. For "abc"
     * the running chars grow as "a", "ba", "cba", and the starting value stays at the end.
     */
    public static String reverse(final String s) {
        String reversed = StringHandler.stringConstants[StringHandler.intConstants9[5]];
        int index = StringHandler.intConstants9[0];
        char c;
        while (!isAtLeast(index, s.length())) {
            c = s.charAt(index);
            reversed = String.valueOf(new StringBuilder(String.valueOf(c)).append(reversed));
            ++index;
            "".length();
            if (" ".length() <= -" ".length()) {
                return null;
            }
        }
        return reversed;
    }

    /**
     * This follows decryptDes, but the whole digest is used as the key. The key algorithm and the
     * cipher transformation come from the literals, and a failure is printed and returns null.
     */
    private static String decryptCipher(final String encrypted, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(StringHandler.intConstants9[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    // Base64-decodes the input and XORs each char with the repeating key.
    private static String xorDecode(String encoded, final String key) {
        // The decoded bytes are turned into UTF-8 text first, so the XOR works on chars rather
        // than raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = StringHandler.intConstants9[0];
        final char[] encodedChars;
        final int count = (encodedChars = encoded.toCharArray()).length;
        int i = StringHandler.intConstants9[0];
        while (isLessThan(i, count)) {
            final char c = encodedChars[i];
            // The key index wraps with the modulo. With a 3-char key, char 4 uses key char 1.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

}
