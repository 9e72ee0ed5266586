/*
 * Builds an exception reporting a missing annotation, with a message made of piece 0, the
 * annotation name, piece 1 and the simple class name of the given object. The static block fills
 * the integer table before the pieces, because the array size, the indexes and the cipher mode all
 * read it. Piece 0 is decrypted with a digest-derived key and becomes null if that throws. Piece 1
 * is Base64-decoded and then XORed with a repeating key.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequiredAnnotationNotFound extends Exception {
    private static String[] messageParts;
    private static int[] constants;
    private String annotationName;
    private Object clazz;

    static {
        initConstants();
        initMessageParts();
    }

    private static void initMessageParts() {
        messageParts = new String[constants[2]];
        messageParts[constants[0]] = decryptWithDigestKey("", "");
        messageParts[constants[1]] = decodeXor("", "");
    }

    private static void initConstants() {
        constants = new int[3];
        // Evaluates to 0: 0x2b ^ 3 ^ 0x3c = 0x14, and the right side is 0x14 ^ -1, that is ~0x14,
        // so the AND is 0.
        constants[0] = (0x2b ^ 3 ^ (0x59 ^ 0x65)) & (0x56 ^ 0x7c ^ (0xff ^ 0xc1) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
    }

    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, which equals Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        return xorWithKey(
                new String(Base64.getDecoder()
                        .decode(encoded.getBytes(StandardCharsets.UTF_8)),
                        StandardCharsets.UTF_8),
                key);
    }

    private static String xorWithKey(String input, String key) {
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex advances with i but wraps through the modulo below, so a two-char key "ab" over
        // three input chars uses a, b, a.
        int keyIndex = constants[0];
        char[] inputChars = input.toCharArray();
        int count = inputChars.length;
        int i = constants[0];
        while (isLessThan(i, count)) {
            char c = inputChars[i];
            // Each output char is the input char XOR the key char, e.g. 'A' (0x41) with ' ' (0x20)
            // gives 'a' (0x61); running the result through the same key restores the input.
            out.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(out);
    }

    public RequiredAnnotationNotFound(String annotation, Object clazz) {
        // Only the simple name of clazz's runtime class is used, so a null clazz throws
        // NullPointerException here before any field is set.
        super(String.valueOf(new StringBuilder(messageParts[constants[0]]).append(annotation).append(messageParts[constants[1]]).append(clazz.getClass().getSimpleName())));
        this.annotationName = annotation;
        this.clazz = clazz;
    }

    public Object getClazz() {
        return clazz;
    }

    public String getAnnotationName() {
        return annotationName;
    }

    private static boolean isLessThan(int a, int b) {
        return (a < b);
    }
}
