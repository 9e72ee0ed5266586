/*
 * Prints a start banner and an end banner for an application run, taking the application name and
 * OS from Enviroment and keeping the start time in a shared static field. The label texts sit in a
 * static string table that the static initializer fills through three decoding helpers, and every
 * lookup goes through a second int table. Call debugStart before debugEnd, because the end banner
 * reports the millis stored at start.
 */
package me.coconut.open.jlb.debug;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.system.Enviroment;

/**
 * Used for running tests and displaying the information.
 */
public class Debugger {

    //Decryption methods
    private static String decryptDes(String str, String key) {
        try {
            // Hashes the key with MessageDigest, then Arrays.copyOf cuts or zero-pads the digest
            // to ints[8] bytes to form the DES key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and null is returned, so that table entry becomes null
            // instead of stopping class loading.
            e.printStackTrace();
        } return null;
    }
    /**
     * Base64-decodes the input, then XORs each character with the key's characters in turn,
     * wrapping with modulo. With a three-character key, the fifth character uses key index (start
     * + 4) % 3. An empty key makes the modulo divide by zero as soon as one character is
     * processed.
     */
    private static String decodeXor(String s, String k) {
        byte[] data = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
        s = new String(data, StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = k.toCharArray();
        int j = ints[0];
        for (char c : s.toCharArray()) {
            sb.append((char) (c ^ chars[j++ % chars.length]));
        }
        return String.valueOf(sb);
    }
    private static String decryptDigest(String str, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as key bytes without resizing, so its
            // length must suit the chosen cipher.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        } return null;
    }

    //Decrypted fields
    private static String[] strings;
    private static int[] ints;
    /**
     * Stays 0 until startRuntimeInfo runs, so getStartMillis and endRuntimeInfo report 0 when no
     * start was recorded.
     */
    private static long startMillis = 0;
    private static String mode;

    static {
        // initInts must run first, because initStrings and the mode lookup both index through
        // ints.
        initInts();
        initStrings();
        mode = strings[ints[0]];
    }

    public static void debugStart(String[] args) {
        startRuntimeInfo(args);
    }

    public static void startRuntimeInfo(String[] args) {
        // Recorded before any printing, so the banner output is not counted in the run time.
        startMillis = System.currentTimeMillis();
        System.out.println(String.valueOf(new StringBuilder(strings[ints[2]]).append(Enviroment.application.getName())
                .append(strings[ints[3]]).append(mode).append(strings[ints[4]])));
        System.out.println(strings[ints[5]]);
        String argsLine = strings[ints[6]];
        for (String arg : args) {
            // Rebuilds the line for each argument, adding the argument and then a separator. For
            // args {"a", "b"} the result is prefix + "a" + sep + "b" + sep, so there is a trailing
            // separator; with no args only the prefix is printed.
            argsLine = String.valueOf(new StringBuilder(String.valueOf(argsLine)).append(arg).append(strings[ints[7]]));
        } System.out.println(argsLine);
        System.out.println(strings[ints[8]]);
        System.out.println(System.currentTimeMillis());
        System.out.println(strings[ints[9]]);
        System.out.println(Enviroment.system.getOS());
        System.out.println();
        System.out.println(String.valueOf(new StringBuilder(String.valueOf(Enviroment.application.getName())).append(strings[ints[10]])));
        System.out.println();
        System.out.println();
    }
    public static void debugEnd() {
        endRuntimeInfo();
    }
    public static void endRuntimeInfo() {
        System.out.println();
        System.out.println(String.valueOf(new StringBuilder(strings[ints[11]])
                .append(Enviroment.application.getName()).append(strings[ints[12]])));
        // Both values are epoch millis; subtracting them gives the run time, which is not computed
        // here.
        System.out.println(String.valueOf(new StringBuilder(strings[ints[13]]).append(startMillis)));
        System.out.println(String.valueOf(new StringBuilder(strings[ints[14]]).append(System.currentTimeMillis())));
    }

    public static void sendTestException() throws Throwable {
        sendTestException(strings[ints[1]]);
    }
    /**
     * Always throws a checked Exception carrying the message, so callers must catch or declare
     * Throwable.
     */
    public static void sendTestException(String message) throws Throwable {
        throw new Exception(message);
    }

    //Getters
    public static long getStartMillis() {
        return startMillis;
    }
    public static String getMode() {
        return mode;
    }

    //String decryption
    private static void initStrings() {
        // ints[15] sets the table size, and every index used below must stay under it or class
        // initialization fails.
        strings = new String[ints[15]];
        strings[ints[0]] = decodeXor("", "");
        strings[ints[1]] = decryptDes("", "");
        strings[ints[2]] = decryptDes("", "");
        strings[ints[3]] = decodeXor("", "");
        strings[ints[4]] = decryptDigest("", "");
        strings[ints[5]] = decryptDigest("", "");
        strings[ints[6]] = decodeXor("", "");
        strings[ints[7]] = decodeXor("", "");
        strings[ints[8]] = decodeXor("", "");
        strings[ints[9]] = decryptDes("", "");
        strings[ints[10]] = decryptDigest("", "");
        strings[ints[11]] = decodeXor("", "");
        strings[ints[12]] = decryptDes("", "");
        strings[ints[13]] = decryptDes("", "");
        strings[ints[14]] = decryptDes("", "");
    }

    //Integer encryption
    private static void initInts() {
        // Fills the sixteen index constants used by every strings lookup; changing any of them
        // changes which label prints where.
        ints = new int[16];
        ints[0] = (0x5c ^ 0x1a ^ (0x15 ^ 0x1c)) & (0x4a ^ 0x47 ^ (0x84 ^ 0xc6) ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = "   ".length();
        ints[4] = 0xaf ^ 0xab;
        ints[5] = 0x14 ^ 0x11;
        ints[6] = 0x16 ^ 0x10;
        ints[7] = 0xc4 ^ 0xc3;
        ints[8] = 0x13 ^ 0x1b;
        ints[9] = 0x50 ^ 0x59;
        ints[10] = 0x4d ^ 0x47;
        ints[11] = 0x1b ^ 0x10;
        ints[12] = 0xa7 ^ 0xab;
        ints[13] = 0x34 ^ 0x39;
        ints[14] = 0xaa ^ 0xa4;
        ints[15] = 26 + 9 - -98 + 23 ^ 63 + 123 - 91 + 52;
    }
}
