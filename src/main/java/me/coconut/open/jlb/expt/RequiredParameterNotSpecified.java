/*
 * Builds an exception whose message is one static text piece followed by the missing parameter's
 * name. The static block computes the integer table first, since the piece array size, its index
 * and the cipher mode come from it. The piece is Blowfish-decrypted from Base64 and is null if
 * decryption throws.
 */
package me.coconut.open.jlb.expt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequiredParameterNotSpecified extends Exception {
    private String parameter;
    private static String[] messageParts;
    private static int[] constants;

    static {
        initConstants();
        initMessageParts();
    }

    private static void initConstants() {
        constants = new int[3];
        // 0x49 ^ 0x5a is 0x13, and ANDing it with its own complement ~0x13 gives 0.
        constants[0] = (0x49 ^ 0x5a) & ~(0x43 ^ 0x50);
        constants[1] = " ".length();
        constants[2] = "  ".length();
    }

    private static void initMessageParts() {
        // constants[1] is 1, so the array holds a single piece at index 0.
        messageParts = new String[constants[1]];
        messageParts[constants[0]] = decryptBlowfish("",
                "");
    }

    public RequiredParameterNotSpecified(String parameter) {
        super(String.valueOf(new StringBuilder(messageParts[constants[0]]).append(parameter)));
        this.parameter = parameter;
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // constants[2] is 2, Cipher.DECRYPT_MODE; the full digest of the key string serves as
            // the Blowfish key.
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
