/*
 * Dispatches one line of chat input. The first word is matched, ignoring case, against every alias
 * of each registered Command; on a hit, the rest of the line goes to that command's onCommand. If
 * no alias matches, the same first word is tried as a module name, the second as one of that
 * module's settings and the third as its new value, parsed by the setting's type. Each failure
 * ends in a notification. Every message text and delimiter comes from a static string table,
 * filled together with its index table when the class loads.
 */
package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CommandManager
{
    /**
     * Searched in array order by callCommand, so when two commands share an alias only the earlier
     * one ever runs. It must be assigned before the first callCommand, because the loop
     * dereferences it.
     */
    public static Command[] COMMANDS;

    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        // The order matters: initStringConstants sizes its array with intConstants[11], and each
        // decoder reads intConstants entries for its cipher mode or key length.
        initIntConstants();
        initStringConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[12];
        intConstants[0] = (0xd ^ 0x57) & ~(0x66 ^ 0x3c);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x82 ^ 0x87 ^ " ".length();
        intConstants[5] = 123 + 172 - 285 + 176 ^ 129 + 41 - 5 + 26;
        intConstants[6] = 0x7d ^ 0x5c ^ (0x92 ^ 0xb5);
        intConstants[7] = 71 + 100 - 27 + 23 ^ 25 + 141 - 37 + 31;
        intConstants[8] = 0x60 ^ 0x42 ^ (0x66 ^ 0x4c);
        intConstants[9] = 0x14 ^ 0x1d;
        intConstants[10] = 15 + 77 - -3 + 52 ^ 28 + 119 - 121 + 127;
        intConstants[11] = 0x3c ^ 0x37;
    }

    private static void initStringConstants() {
        // Entries 0 through 10 of intConstants pick the slot for each decoded text, and
        // callCommand reads the texts back through the same indices.
        stringConstants = new String[intConstants[11]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decryptCipherText("", "");
        stringConstants[intConstants[2]] = decryptCipherText("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decryptCipherText("", "");
        stringConstants[intConstants[6]] = xorDecode("", "");
        stringConstants[intConstants[7]] = xorDecode("", "");
        stringConstants[intConstants[8]] = decryptCipherText("", "");
        stringConstants[intConstants[9]] = decryptCipherText("", "");
        stringConstants[intConstants[10]] = xorDecode("", "");
    }

    private static String decryptDes(String encryptedString, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            // The digest is cut to intConstants[8] bytes before it becomes the DES key, whereas
            // decryptCipherText keeps the full digest.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(key, intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);

            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Hashes the password, uses the full digest as the key, then Base64-decodes the text and runs
     * the cipher in the mode given by intConstants[2]; any exception is printed and null is
     * returned.
     */
    private static String decryptCipherText(String cipherText,
                                                String password) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");

            byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
            byte[] secretKeyBytes = messageDigest.digest(passwordBytes);

            SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);

            byte[] base64Bytes = Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(base64Bytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Base64-decodes the input to text, then XORs each character with the key character at the
     * same position modulo the key length. A two-character key is therefore reused: character 2
     * takes key[0] and character 3 takes key[1]. The key must be non-empty whenever the decoded
     * text is, since the modulo would otherwise divide by zero.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();
        int keyIndex = 0;
        char[] keyChars = key.toCharArray();
        char[] encodedChars = encoded.toCharArray();

        for (char encodedChar : encodedChars) {
            decoded.append((char) (encodedChar ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * Runs the command whose alias matches the first word of the input;
     * otherwise treats the input as a module name, a setting name and a value.
     */
    public void callCommand(String input) {
        // split takes a regular expression, so the delimiter in stringConstants[0] is read as a
        // pattern; empty input still yields one empty piece, so split[0] always exists.
        String[] split = input.split(stringConstants[intConstants[0]]);
        final String label = split[intConstants[0]];
        // The first piece is a prefix of the input, so cutting off its length leaves everything
        // after the label, and trimming drops the separator.
        final String args = input.substring(label.length()).trim();
        for (final Command command : COMMANDS) {
            for (final String alias : command.getCommandInfo().aliases()) {
                if (isNonZero(alias.equalsIgnoreCase(label) ? 1 : 0)) {
                    try {
                        // The argument text is split again with its own delimiter; when args is
                        // empty this gives one empty word, not an empty array.
                        command.onCommand(args, args.split(stringConstants[intConstants[1]]));
                    } catch (final Exception e) {
                        // Any exception from the command is printed and reported with that
                        // command's syntax. The return below still runs, so a failing command is
                        // never followed by a module lookup.
                        e.printStackTrace();
                        Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[2]] + command.getCommandInfo().syntax() + stringConstants[intConstants[3]]);
                    }
                    return;
                }
            }
        }
        for (final Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
            // A split length greater than one needs at least a module word and a setting word;
            // with only the module name this test fails, and the input ends in the final not-found
            // notification.
            if (isNonZero(hack.getModuleInfo().name().equalsIgnoreCase(label) ? 1 : 0) && isGreater(split.length, intConstants[1])) {
                if (isNotNull(hack.getSettingAlternative(split[intConstants[1]]))) {
                    Setting setting = hack.getSettingAlternative(split[intConstants[1]]);
                    try {
                        // The inner catch handles a value that is not a number; the outer one
                        // handles a missing third word, where split[2] throws before any setting
                        // changes.
                        try {
                            if (isNonZero(setting instanceof BooleanSetting ? 1 : 0)) {
                                BooleanSetting booleanSetting = (BooleanSetting) setting;
                                // parseBoolean never throws: any word other than true, in any
                                // case, sets false.
                                booleanSetting.setEnabled(Boolean.parseBoolean(split[intConstants[2]]));
                            } else if (isNonZero(setting instanceof NumberSetting ? 1 : 0)) {
                                NumberSetting numberSetting = (NumberSetting) setting;
                                numberSetting.setValue(Double.parseDouble(split[intConstants[2]]));
                            } else if (isNonZero(setting instanceof ModeSetting ? 1 : 0)) {
                                ModeSetting modeSetting = (ModeSetting) setting;
                                modeSetting.set(split[intConstants[2]]);
                            }
                        } catch (NumberFormatException e) {
                            Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[4]]);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[5]]);
                    }
                    // Reached after a change, after a reported error, or for a setting of none of
                    // the three types, which is left unchanged with no message.
                    return;
                } else {
                    // The module name matched but the setting was not found, so both names are
                    // reported in lower case and the search stops without trying other modules.
                    Client.INSTANCE.getNotificationManager().registerNotification(
                            stringConstants[intConstants[6]] + split[intConstants[1]].toLowerCase() +
                                    stringConstants[intConstants[7]] + label.toLowerCase() + stringConstants[intConstants[8]]);
                    return;
                }
            }
        }
        // Neither an alias nor a module given at least two words matched, so the label is reported
        // in lower case.
        Client.INSTANCE.getNotificationManager().registerNotification(stringConstants[intConstants[9]] + label.toLowerCase() + stringConstants[intConstants[10]]);
    }
}
