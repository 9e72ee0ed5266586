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
    private static int[] intConstants9;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    public static boolean areCharSameCharIgnoreCase(final char char1, final char char2) {
        return String.valueOf(char1).equalsIgnoreCase(String.valueOf(char2));
    }

    public static String replaceChar(String string, final int charCode, final String replacement) {
        int length = StringHandler.intConstants9[0];
        while (!isAtLeast(length, string.length())) {
            if (isEqual(string.charAt(length), charCode)) {
                string = String.valueOf(new StringBuilder(String.valueOf(string.substring(StringHandler.intConstants9[0], length))).append(replacement).append(string.substring(length + 1)));
                // goes on after the replacement
                length += replacement.length() - 1;
            }
            ++length;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        return string;
    }

    public static String format(String string, final Object... args) {
        String replaceFirst = string;
        int length = StringHandler.intConstants9[0];
        while (!isAtLeast(length, args.length)) {
            string = string.replaceFirst(StringHandler.stringConstants[StringHandler.intConstants9[0]], Matcher.quoteReplacement(args[length].toString()));
            ++length;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        replaceFirst = string;
        return replaceFirst;
    }

    public static boolean containsIgnoreCase(final String string, final String substring) {
        return string.toLowerCase().contains(substring.toLowerCase());
    }

    public static String replaceIgnoreCase(final String string, final String pattern, final String replacement) {
        return string.replaceAll(String.valueOf(new StringBuilder(StringHandler.stringConstants[StringHandler.intConstants9[6]]).append(pattern)), replacement);
    }

    // Reverses all three strings, replaces the first match and reverses the result back.
    public static String replaceLast(final String string, final String substring, final String replacement) {
        String string2 = StringHandler.stringConstants[StringHandler.intConstants9[1]];
        String s = StringHandler.stringConstants[StringHandler.intConstants9[2]];
        String s2 = StringHandler.stringConstants[StringHandler.intConstants9[3]];
        String s3 = StringHandler.stringConstants[StringHandler.intConstants9[4]];
        int length = StringHandler.intConstants9[0];
        char c;
        while (!isAtLeast(length, string.length())) {
            c = string.charAt(length);
            string2 = String.valueOf(new StringBuilder(String.valueOf(c)).append(string2));
            ++length;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        length = StringHandler.intConstants9[0];
        while (!isAtLeast(length, substring.length())) {
            c = substring.charAt(length);
            s = String.valueOf(new StringBuilder(String.valueOf(c)).append(s));
            ++length;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        length = StringHandler.intConstants9[0];
        while (!isAtLeast(length, replacement.length())) {
            c = replacement.charAt(length);
            s2 = String.valueOf(new StringBuilder(String.valueOf(c)).append(s2));
            ++length;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        string2 = string2.replaceFirst(Pattern.quote(s), Matcher.quoteReplacement(s2));
        length = StringHandler.intConstants9[0];
        while (!isAtLeast(length, string2.length())) {
            c = string2.charAt(length);
            s3 = String.valueOf(new StringBuilder(String.valueOf(c)).append(s3));
            ++length;
            "".length();
            if ("  ".length() != "  ".length()) {
                return null;
            }
        }
        return s3;
    }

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

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), StringHandler.intConstants9[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(StringHandler.intConstants9[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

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

    public static String reverse(final String s) {
        String string = StringHandler.stringConstants[StringHandler.intConstants9[5]];
        int length = StringHandler.intConstants9[0];
        char c;
        while (!isAtLeast(length, s.length())) {
            c = (char)s.charAt(length);
            string = String.valueOf(new StringBuilder(String.valueOf(c)).append(string));
            ++length;
            "".length();
            if (" ".length() <= -" ".length()) {
                return null;
            }
        }
        return string;
    }

    private static String decryptCipher(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(StringHandler.intConstants9[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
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
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int length = StringHandler.intConstants9[0];
        final char[] charArray2;
        final int length2 = (charArray2 = s.toCharArray()).length;
        int i = StringHandler.intConstants9[0];
        while (isLessThan(i, length2)) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[length % charArray.length]));
            "".length();
            ++length;
            ++i;
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

}
