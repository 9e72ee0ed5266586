/*
 * Stores an account entry: a fixed username plus a mask string that can be changed. The static
 * initializer fills intConstants and then strings, and both finish before any instance exists, so
 * the one-argument constructor can read its default mask. The two strings are recovered at class
 * load, one by DES and one by a second Cipher decryption keyed by a digest; either is null if its
 * decryption throws.
 */
package ixdaren.initclt.alt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Alt {
    /**
     * Field initializers run before the two-argument constructor body, which always assigns mask
     * again, so this value never survives construction.
     */
    private String mask = strings[intConstants[1]];
    private static String[] strings;
    private final String username;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStrings();
    }

    private static void initIntConstants() {
        // Four entries; entries 1 and 2 are the string lengths 1 and 2.
        Alt.intConstants = new int[4];
        Alt.intConstants[0] = (99 + 78 - 58 + 9 ^ 56 + 105 - 159 + 145) & (0xcd ^ 0xa0 ^ (0x2b ^ 0x55) ^ -" ".length());
        Alt.intConstants[1] = " ".length();
        Alt.intConstants[2] = "  ".length();
        Alt.intConstants[3] = 0x8b ^ 0x83;
    }

    public String getUsername() {
        return this.username;
    }

    public String getMask() {
        return this.mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    /**
     * Uses the full digest of secretKey as the key and reads the cipher mode from intConstants[2];
     * any exception is printed and null is returned.
     */
    private static String decryptCipherKeyed(String entryString, String secretKey) {
        try {
            final SecretKeySpec signingKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Alt.intConstants[2], signingKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(entryString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // DES key is the first 8 bytes of the digest of the secret key
    private static String decryptDesCipher(final String entryString, final String secretKey) {
            try {
                final SecretKeySpec signingKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), Alt.intConstants[3]), "DES");
                final Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Alt.intConstants[2], signingKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(entryString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        return null;
    }

    private static void initStrings() {
        // Two slots, because "  ".length() is 2.
        Alt.strings = new String[intConstants[2]];
        Alt.strings[intConstants[0]] = decryptDesCipher("", "");
        Alt.strings[intConstants[1]] = decryptCipherKeyed("", "");
    }

    /**
     * The default mask is the DES-decrypted entry, which is null if that decryption failed.
     */
    public Alt(String username) {
        this(username, Alt.strings[Alt.intConstants[0]]);
    }

    public Alt(String username, String mask) {
        this.username = username;
        this.mask = mask;
    }
}
