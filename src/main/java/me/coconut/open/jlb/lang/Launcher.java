/*
 * Launcher is a command-line entry point that parses its arguments, prints each parsed name and
 * value, and sets the shared application's name from a matching option. Its static block fills an
 * int table, then a string table decoded from Base64 constants, and main looks up every option
 * name and message through both tables. Because Launcher extends Obj, Obj's static block runs
 * first, so the shared app object and Obj's helpers are ready before main runs. With no arguments,
 * main calls itself with arguments split from a stored string. A missing required parameter is
 * reported, then parsing is retried with a stored argument placed before the caller's arguments.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.annotation.ClassType;
import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.classes.MainClassArgumentParser;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;

@ClassType(type = ClassType.classType.CLASS)
public class Launcher extends Obj {
    /**
     * Index table that main and the decoders use in place of literals; it must be filled before
     * initStrings, which uses its entries as array indexes and as the array length.
     */
    private static int[] intConstants;
    /**
     * Decoded constants, written once in the static block; an entry is null when its cipher
     * decoder caught an exception.
     */
    private static String[] strings;
    public static void main(String[] args) {
        if (isZero(args.length)) {
            main(createStringList(strings[intConstants[0]]));
            "".length();
            if (null != null) {
                return;
            }
        } else {
            try {
                // The section is set before parsing, so it stays set even when parse throws.
                app.setSection(strings[intConstants[1]]);
                MainClassArgumentParser parser = new MainClassArgumentParser();
                parser.accepts(parser.required(strings[intConstants[2]]));
                parser.accepts(strings[intConstants[3]]);
                // May throw RequiredParameterNotSpecified, which the first catch turns into a
                // retry with extra arguments.
                Group<MainClassArgumentParser.Value> values = parser.parse(args);
                Iterator iterator = values.iterator();
                "".length();
                if (-((0x5f ^ 0x41) & ~(0x46 ^ 0x58) ^ (0xb0 ^ 0xb5)) >= 0) {
                    return;
                }

                while (!isZero(iterator.hasNext() ? 1 : 0)) {
                    MainClassArgumentParser.Value value = (MainClassArgumentParser.Value) iterator.next();

                    print(value.getName() + strings[intConstants[4]] + (value.getValue()));

                    // When several options match, the last one in iteration order sets the app
                    // name.
                    if (isNonZero(value.getName().contains(strings[intConstants[5]]) ? 1 : 0)) {
                        app.setName(value.getValue());
                    }

                    value.getName().contains(strings[intConstants[6]]);

                    "".length();
                }

                // Runs only after every value has been printed, and prints the stored text with
                // the stored target replaced without regard to case.
                String replaced = replaceIgnoreCase(strings[intConstants[7]], strings[intConstants[8]], strings[intConstants[9]]);
                print(replaced);
            } catch (RequiredParameterNotSpecified missingParameter) {
                ErrorReport report = new ErrorReport(missingParameter, intConstants[0] != 0);
                report.printStackTrace();
                // The caller's arguments follow the prepended ones, so both are parsed together on
                // the retry.
                main(concat(createStringList(strings[intConstants[10]]), args));
                "".length();
                if (-" ".length() > " ".length()) {
                    return;
                }
                return;
            } catch (Throwable throwable) {
                // Any other Throwable, Errors included, is reported once and main returns with no
                // retry.
                ErrorReport report = new ErrorReport(throwable, intConstants[0] != 0);
                report.printStackTrace();
                return;
            }
            "".length();
            if ("  ".length() <= ((0x51 ^ 0x28 ^ (0x5a ^ 0x7e)) & (196 + 154 - 245 + 93 ^ 57 + 33 - 47 + 112 ^ -" ".length()))) {
                return;
            }
        }
    }
    // 以完整摘要作为密钥解密Base64字符串常量
    private static String decryptWithDigestKey(String encoded, String password) {
        try {
            // The key is the full digest of the UTF-8 password bytes; the digest and cipher
            // algorithms both come from the string literals.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(("")).digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], key);
            String decoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    private static boolean isLessThan(int left, int right) {
        return left < right;
    }
    private static String decryptDesBase64(String encoded, String password) {
        try {
            // DES takes an 8-byte key, so the digest is cut to intConstants[8] bytes with
            // Arrays.copyOf.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], key);
            String decoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decoded;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    private static boolean isZero(int value) {
        return value == 0;
    }
    /**
     * Unlike the cipher decoders, this one catches nothing: bad Base64 throws
     * IllegalArgumentException out of the static block, and an empty key makes the modulo divide
     * by zero.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConstants[0];
        while (isLessThan(index, length)) {
            char current = chars[index];
            // The key repeats: with a 3-char key, keyIndex 4 uses keyChars[1] and keyIndex 5 uses
            // keyChars[2].
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ("  ".length() == 0) {
                return null;
            }
        }

        return String.valueOf(builder);
    }

    private static void initIntConstants() {
        // Holds 12 entries; the last one gives the size of the strings array.
        intConstants = new int[12];
        intConstants[0] = (83 + 77 - 122 + 97 ^ 167 + 145 - 206 + 63) & (0xaa ^ 0x83 ^ (0xa9 ^ 0xae) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 120 + 62 - 54 + 33 ^ 31 + 132 - 16 + 18;
        intConstants[5] = 0xba ^ 0xbf;
        intConstants[6] = 6 + 127 - 76 + 106 ^ 100 + 21 - 49 + 93;
        intConstants[7] = 0x10 ^ 0x7a ^ (0xf8 ^ 0x95);
        intConstants[8] = 0x78 ^ 0x70;
        intConstants[9] = 6 ^ 0xf;
        intConstants[10] = 0x6b ^ 0x61;
        intConstants[11] = 0x3d ^ 0x61 ^ (0x69 ^ 0x3e);
    }
    private static void initStrings() {
        // The size comes from intConstants[11] and must exceed every index used below, up to
        // intConstants[10].
        strings = new String[intConstants[11]];
        strings[intConstants[0]] = decryptWithDigestKey("", "");
        strings[intConstants[1]] = xorDecode("", "");
        strings[intConstants[2]] = decryptDesBase64("", "");
        strings[intConstants[3]] = decryptDesBase64("", "");
        strings[intConstants[4]] = decryptDesBase64("", "");
        strings[intConstants[5]] = xorDecode("", "");
        strings[intConstants[6]] = decryptDesBase64("", "");
        strings[intConstants[7]] = xorDecode("", "");
        strings[intConstants[8]] = decryptDesBase64("", "");
        strings[intConstants[9]] = decryptWithDigestKey("", "");
        strings[intConstants[10]] = decryptDesBase64("", "");
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    static {
        // Order matters: initStrings reads intConstants for its indexes and array size.
        initIntConstants();
        initStrings();
    }
}
