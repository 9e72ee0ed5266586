package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.Rule;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.implementation.player.SB;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Rule", description = "Adds a rule to scoreboard spoofer", syntax = ".rule <add/remove/list> <original> <replacement>", aliases = {"rule", "rules", "scoreboard"})
public final class RuleAdd extends Command {
    private static String[] stringConstants;
    private static int[] intConstants;

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char c = cs[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isZero(int n) {
        if (n == 0) {
            return true;
        }
        return false;
    }

    private static void initStrings() {
        stringConstants = new String[intConstants[9]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decodeXor("", "");
        stringConstants[intConstants[4]] = decryptWithDigestKey("", "");
        stringConstants[intConstants[5]] = decodeXor("", "");
        stringConstants[intConstants[6]] = decryptWithDigestKey("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptDes("", "");
    }

    static {
        initInts();
        initStrings();
    }

    // Decrypts Base64 input with DES, using the first bytes of the key's digest as the key
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 input, using the full digest of the key as the key
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        intConstants = new int[10];
        intConstants[0] = (0x33 ^ 0x3D) & ~(0xA2 ^ 0xAC);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x54 ^ 0x43 ^ (0x87 ^ 0x94);
        intConstants[5] = 98 + 111 - 189 + 156 ^ 65 + 59 - -57 + 0;
        intConstants[6] = 0x2B ^ 0x2D;
        intConstants[7] = 30 + 97 - 76 + 88 ^ 111 + 94 - 147 + 82;
        intConstants[8] = 0x43 ^ 0x4B;
        intConstants[9] = 0xBC ^ 0xB5;
    }

    @Override
    public void onCommand(String command, String[] args) throws Exception {
        String subCommand;
        switch ((subCommand = args[intConstants[0]].toLowerCase()).hashCode()) {
            case 3322014: {
                if (isZero(subCommand.equals(stringConstants[intConstants[2]]) ? 1 : 0)) {
                    "".length();
                    if (((0x65 ^ 0x7A) & ~(0x70 ^ 0x6F)) != 0) {
                        return;
                    }
                    break;
                }
                Iterator iterator = SB.rules.iterator();
                "".length();
                if (" ".length() <= 0) {
                    return;
                }
                while (!isZero(iterator.hasNext() ? 1 : 0)) {
                    Rule rule = (Rule) iterator.next();
                    Client.addChatMessage(String.valueOf(new StringBuilder(stringConstants[intConstants[7]]).append(rule.original).append(stringConstants[intConstants[8]]).append(rule.replace)));
                }
                break;
            }
            case 96417: {
                if (isZero(subCommand.equals(stringConstants[intConstants[1]]) ? 1 : 0)) {
                    "".length();
                    if (((2 ^ 0x37) & ~(0x7E ^ 0x4B)) > "   ".length()) {
                        return;
                    }
                    break;
                }
                String original = args[intConstants[1]];
                String replacement = args[intConstants[2]];
                SB.rules.add(new Rule(original, replacement));
                "".length();
                Client.INSTANCE.notificationManager.registerNotification(String.valueOf(new StringBuilder(stringConstants[intConstants[3]]).append(replacement).append(stringConstants[intConstants[4]]).append(original)));
                "".length();
                if ("   ".length() <= 0) {
                    return;
                }
                break;
            }
            case -934610812: {
                if (isZero(subCommand.equals(stringConstants[intConstants[0]]) ? 1 : 0)) {
                    "".length();
                    if ("  ".length() <= 0) {
                        return;
                    }
                    break;
                }
                try {
                    int index = Integer.parseInt(args[intConstants[1]]);
                    Client.INSTANCE.notificationManager.registerNotification(String.valueOf(new StringBuilder(stringConstants[intConstants[5]]).append(SB.rules.get(index).replace)));
                    SB.rules.remove(index);
                    "".length();
                }
                catch (NumberFormatException | IndexOutOfBoundsException e) {
                    Client.INSTANCE.notificationManager.registerNotification(stringConstants[intConstants[6]]);
                    "".length();
                    if (((0xA3 ^ 0x80) & ~(0x5C ^ 0x7F)) < 0) {
                        return;
                    }
                    break;
                }
                "".length();
                if (" ".length() > "   ".length()) {
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    private static boolean isLessThan(int n, int n2) {
        if (n < n2) {
            return true;
        }
        return false;
    }
}
