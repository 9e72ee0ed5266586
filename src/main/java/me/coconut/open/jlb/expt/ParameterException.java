/*
 * Builds an exception whose message joins three static text pieces with the offending object, the
 * needed value and the given value. The static block fills the integer table first and then uses
 * it to size and index the piece array, so initConstants must run before initMessageParts. Each
 * piece comes from Base64-decoding and decrypting a literal; a failed decryption prints its stack
 * trace and leaves that piece null. The getters return the constructor arguments as stored.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParameterException extends Exception {
    private String needed;
    private String given;

    private Object object;
    private static String[] messageParts;
    private static int[] constants;

    static {
        initConstants();
        initMessageParts();
    }

    private static void initMessageParts() {
        // constants[3] is 3, one slot per message piece, addressed as 0, 1 and 2 through
        // constants[0], constants[1] and constants[2].
        messageParts = new String[constants[3]];
        messageParts[constants[0]] = decryptDefault("", "");
        messageParts[constants[1]] = decryptDes("", "");
        messageParts[constants[2]] = decryptDes("", "");
    }

    private static void initConstants() {
        constants = new int[5];
        // Evaluates to 0: the left side is 0x0a ^ 0x3f ^ 0x24 = 0x11 and the right side is 0x11 ^
        // -1, which is ~0x11, so their AND clears every bit.
        constants[0] = (0xa ^ 0x3f ^ (0x54 ^ 0x70)) & (0x4f ^ 0x65 ^ (0x4f ^ 0x74) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        // 0xb3 ^ 0xbb = 8, the byte length a DES key must have.
        constants[4] = 0xb3 ^ 0xbb;
    }

    public ParameterException(Object clazz, String needed, String given) {
        // Message order is piece 0, clazz, piece 1, needed, piece 2, given; clazz goes through
        // StringBuilder.append(Object), so its toString text is used.
        super(String.valueOf(new StringBuilder(messageParts[constants[0]]).append(clazz).append(messageParts[constants[1]]).append(needed).append(messageParts[constants[2]]).append(given)));
        this.object = clazz;
        this.needed = needed;
        this.given = given;
    }

    public Object getObject() {
        return object;
    }

    public String getNeeded() {
        return needed;
    }

    public String getGiven() {
        return given;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // The key string is hashed and Arrays.copyOf keeps only the first constants[4] = 8
            // digest bytes, so the spec fits DES.
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when a step above threw; the caller then stores null as that message piece.
        return null;
    }

    private static String decryptDefault(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
