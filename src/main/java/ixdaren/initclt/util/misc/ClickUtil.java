/*
 * Provides a random click-delay helper backed by two static tables. The static initializer must
 * run initConstants before initStrings, because the string table's size, each slot index and the
 * decoding helpers all read from the int table. The three decoding helpers Base64-decode their
 * input, then either XOR it with a repeating key or run it through a javax.crypto Cipher keyed
 * from a MessageDigest hash. randomClickDelay reads only the int table, so it works once class
 * loading has finished.
 */
package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ClickUtil {

    /**
     * Filled by initStrings, with each slot addressed through an entry of the constants table
     * rather than a literal index.
     */
    private static String[] decodedStrings;
    /**
     * Shared by every method here and built first in the static initializer, since everything else
     * indexes into it.
     */
    private static int[] constants;

    static
    {
        // Order matters: initStrings sizes and indexes its array from constants, so swapping these
        // two calls would dereference a null array.
        initConstants();
        initStrings();

        String.valueOf(new StringBuilder(ClickUtil.decodedStrings[0]).append(Client.CLIENT_NAME).append(
                ClickUtil.decodedStrings[1]).append(Client.PRICE));
        String.valueOf(new StringBuilder(String.valueOf(Client.CLIENT_NAME)).append(ClickUtil.decodedStrings[2]));
        String decodedValue = ClickUtil.decodedStrings[ClickUtil.constants[3]];
        char[] shortChars = new char[ClickUtil.constants[4]];
        shortChars[ClickUtil.constants[0]] = (char) ClickUtil.constants[5];
        shortChars[ClickUtil.constants[1]] = (char) ClickUtil.constants[5];
        shortChars[ClickUtil.constants[2]] = (char) ClickUtil.constants[5];
        shortChars[ClickUtil.constants[3]] = (char) ClickUtil.constants[5];
        new String(shortChars);
        char[] longChars = new char[ClickUtil.constants[6]];
        longChars[ClickUtil.constants[0]] = (char) ClickUtil.constants[7];
        longChars[ClickUtil.constants[1]] = (char) ClickUtil.constants[5];
        longChars[ClickUtil.constants[2]] = (char) ClickUtil.constants[5];
        longChars[ClickUtil.constants[3]] = (char) ClickUtil.constants[5];
        longChars[ClickUtil.constants[4]] = (char) ClickUtil.constants[5];
        new String(longChars);
    }

    /**
     * Blocks instantiation; its message comes from the string table, which the static initializer
     * fills before any constructor can run.
     */
    private ClickUtil()
    {
        throw new UnsupportedOperationException(decodedStrings[4]);
    }

    private static void initStrings()
    {
        ClickUtil.decodedStrings = new String[ClickUtil.constants[6]];
        ClickUtil.decodedStrings[ClickUtil.constants[0]] = xorDecode("", "");
        ClickUtil.decodedStrings[ClickUtil.constants[1]] = xorDecode("", "");
        ClickUtil.decodedStrings[ClickUtil.constants[2]] = decryptWithKey("", "");
        ClickUtil.decodedStrings[ClickUtil.constants[3]] = desDecrypt("", "");
        ClickUtil.decodedStrings[ClickUtil.constants[4]] = decryptWithKey("", "");
    }

    // Base64-decodes the data, then XORs each char with the repeating key.
    private static String xorDecode(String data, final String key) {
        // The decoded bytes are read back as UTF-8 first, so the XOR below works on chars rather
        // than raw bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key position starts at the first constant and advances once per data char, and the
        // modulo wraps it, so a short key repeats across longer data.
        int keyIndex = ClickUtil.constants[0];
        for (final char c : data.toCharArray()) {
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    private static void initConstants() {
        ClickUtil.constants = new int[10];
        ClickUtil.constants[0] = ((0x56 ^ 0x7D ^ (0x96 ^ 0x80)) & (0x41 ^ 0x32 ^ (0x2 ^ 0x4C) ^ -" ".length()));
        ClickUtil.constants[1] = " ".length();
        ClickUtil.constants[2] = "  ".length();
        ClickUtil.constants[3] = "   ".length();
        ClickUtil.constants[4] = (0x84 ^ 0x80);
        ClickUtil.constants[5] = (~0x4611 & 0x66BD);
        ClickUtil.constants[6] = (0x5C ^ 0x59);
        ClickUtil.constants[7] =  (-(~0x3E10 & 0x7F13) & (~0x3401 & 0x77DF));
        ClickUtil.constants[8] =  (-(~0x46 & 0x7C57) & (~0x4 & 0x7FFC));
        ClickUtil.constants[9] = 137 + 122 - 190 + 135 ^ 119 + 59 - 86 + 104;
    }

    /**
     * Returns a value from floor(K/maxCPS) to floor(K/minCPS), where K is constants[8] and both
     * divisions are integer divisions. The added 1 makes the upper bound reachable after the long
     * cast truncates: if K/maxCPS were 50 and K/minCPS 100, the span is 51, so random times 51
     * plus 50 lies in 50 to just under 101 and truncates to 50..100. A zero argument throws
     * ArithmeticException, and minCPS is expected not to exceed maxCPS.
     */
    public static long randomClickDelay(final int minCPS, final int maxCPS) {
        return (long)(Math.random() * (ClickUtil.constants[8] / minCPS - ClickUtil.constants[8] / maxCPS + ClickUtil.constants[1]) + ClickUtil.constants[8] / maxCPS);
    }

    /**
     * Builds a DES key by hashing the key string and truncating the digest to constants[9] bytes,
     * then runs the cipher in mode 2, which is Cipher.DECRYPT_MODE. Any failure prints the stack
     * trace and yields null, which initStrings stores as-is.
     */
    private static String desDecrypt(final String data, final String key) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ClickUtil.constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ClickUtil.constants[2], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same flow as desDecrypt, but it uses the whole digest as the key and takes the
     * algorithm names from its literals. Failures also print the stack trace and return null.
     */
    private static String decryptWithKey(final String data, final String key) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(ClickUtil.constants[2], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
}
