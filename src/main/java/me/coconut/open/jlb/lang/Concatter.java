/*
 * Provides static string helpers: concatenation in either order, repetition of a text by another
 * string's length, and a symmetric pattern built from two such repetitions. Three text pieces are
 * decoded once in the static block, after the integer table they are indexed by. Piece 0 is the
 * prefix of every repetition, and pieces 1 and 2 sit inside generateCircle. generateCircle calls
 * the three-argument generateCharacterWithLength twice with the same arguments, so its two outer
 * halves are identical.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Concatter extends Obj {
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        // The size is constants[4] = 3, and the slots are filled at constants[0], constants[2] and
        // constants[3], which are 0, 1 and 2.
        strings = new String[constants[4]];
        strings[constants[0]] = decryptBlowfish(
                "", "ECovy");
        strings[constants[2]] = decryptBlowfish(
                "",
                "");
        strings[constants[3]] = decodeXor(
                "", "");
    }

    private static void initConstants() {
        constants = new int[5];
        // Evaluates to 0: 0x0f ^ 0x79 ^ 0x60 = 0x16, and the right side is 0x16 ^ -1, that is
        // ~0x16.
        constants[0] = (0xf ^ 0x79 ^ (0x69 ^ 9)) & (0xef ^ 0xab ^ (0x68 ^ 0x3a) ^ -" ".length());
        // Addition and subtraction bind tighter than ^, so this is 183 ^ 179 = 4, the number of
        // extra repetitions when the condition is set.
        constants[1] = 120 + 158 - 245 + 150 ^ 18 + 56 - 20 + 125;
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
    }

    public static String concatLeft(String a, String b) {
        // Puts b first, e.g. concatLeft("x", "y") returns "yx"; a null b throws
        // NullPointerException.
        return b.concat(a);
    }

    public static String concatRight(String a, String b) {
        return a.concat(b);
    }

    // Repeats text once per character of length, plus extra repetitions when condition is set
    public static String generateCharacterWithLength(String text, String length, boolean condition) {
        // Because the result starts from piece 0, every output carries that prefix before the
        // repeats.
        String generatedString = strings[constants[0]];
        int i = constants[0];

        // Only the length of length is read, never its contents: text "ab" with length "xyz" gives
        // 3 appends ("ababab" after the prefix) when condition is false, and 3 + 4 = 7 when it is
        // true.
        int lengthLimit = length.length() + (isNonZero(condition ? 1 : 0) ? constants[1] : constants[0]);
        while (isLessThan(i, lengthLimit)) {
            generatedString = String.valueOf(new StringBuilder(String.valueOf(generatedString)).append(text));
            ++i;
        }

        return generatedString;
    }

    public static String generateCharacterWithLength(String text, String length) {
        // isNonZero(0) is false, so this overload never adds the four extra repetitions.
        return generateCharacterWithLength(text, length,
                isNonZero(constants[0]));
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[3] is 2, Cipher.DECRYPT_MODE.
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String generateCircle(String axis, String radius) {
        // constants[2] is 1, so both halves get the four extra repeats: radius "*" and axis "ab"
        // give 6 stars per half, around piece 1, "**ab**" and piece 2.
        return String.valueOf(new StringBuilder(String.valueOf(generateCharacterWithLength(radius, axis, constants[2] != 0))).append(strings[constants[2]]).append(radius).append(radius).append(axis).append(radius).append(radius).append(strings[constants[3]]).append(generateCharacterWithLength(radius, axis, constants[2] != 0)));
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        for (char c : encoded.toCharArray()) {
            // The key index wraps through the modulo, so key "ab" over three chars XORs them with
            // a, b, a.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(result);
    }
}
