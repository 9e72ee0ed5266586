/*
 * Handles the friend chat command. The first argument picks an action by matching the lowercased
 * text against entries of a string table, and the command then adds the second argument to the
 * client's friend collection, removes it, or lists every friend, reporting the outcome through
 * notifications or chat. A static initializer fills an index table with 0 to 12 and then builds
 * the string table through three decoding helpers, so both tables exist before onCommand runs.
 * Friend names are compared ignoring case but stored as typed.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Friend", description = "Adds a player as a friend", syntax = ".friend <add/remove/list> <player>", aliases = {"friend", "friends", "f"})
public final class Friend extends Command {

    @Override
    public void onCommand(String command, String[] args) throws Exception {
        // args must hold at least one element, and the add and remove branches also read args[1],
        // so shorter input throws out of onCommand. Lowercasing here makes the later equals checks
        // case-insensitive.
        final String subCommand = args[intTable[0]].toLowerCase();
        // The switch on the hash code only narrows the candidates. Each case repeats an equals
        // test against its string-table entry, so a different word that shares a hash code falls
        // through to break and does nothing.
        switch (subCommand.hashCode()) {
            case -934610812: {
                if (!subCommand.equals(stringTable[intTable[0]]))
                    break;
                final String target = args[intTable[1]];
                // An empty name skips the search and instead reports the usage text built from
                // this command's syntax.
                if (!target.isEmpty()) {
                    for (String friend : Client.INSTANCE.getFriends()) {
                        if (friend.equalsIgnoreCase(target)) {
                            // Returning straight after the removal means the for-each loop never
                            // advances over the collection it just changed. Only the first
                            // case-insensitive match is removed.
                            Client.INSTANCE.getFriends().remove(friend);
                            Client.INSTANCE.getNotificationManager().registerNotification(String.format(stringTable[intTable[6]], target));
                            return;
                        }
                    }
                    // Reached only when no stored name matches, so the collection is left
                    // unchanged.
                    Client.INSTANCE.getNotificationManager().registerNotification(stringTable[intTable[7]]);
                    return;
                }
                Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(stringTable[intTable[8]]).append(this.commandInfo.syntax())));
                break;
            }
            case 96417: {
                if (!subCommand.equals(stringTable[intTable[1]]))
                    break;
                final String target = args[intTable[1]];
                if (!target.isEmpty()) {
                    // A name already present in any letter case is reported instead of added,
                    // which keeps at most one entry per case-insensitive name. For example, adding
                    // Steve when steve is stored changes nothing.
                    for (String friend : Client.INSTANCE.getFriends()) {
                        if (friend.equalsIgnoreCase(target)) {
                            Client.INSTANCE.getNotificationManager().registerNotification(String.format(stringTable[intTable[3]], target));
                            return;
                        }
                    }
                    // The name is stored exactly as typed.
                    Client.INSTANCE.getFriends().add(target);
                    Client.INSTANCE.getNotificationManager().registerNotification(String.format(stringTable[intTable[4]], target));
                    return;
                }
                Client.INSTANCE.getNotificationManager().registerNotification(String.valueOf(new StringBuilder(stringTable[intTable[5]]).append(this.commandInfo.syntax())));
                break;
            }
            case 3322014: {
                if (!subCommand.equals(stringTable[intTable[2]]))
                    break;
                // An empty collection gets a single notification. Otherwise a header line goes to
                // chat, followed by one line per friend, each prefixed by the same table string.
                if (Client.INSTANCE.getFriends().size() > 0) {
                    Client.addChatMessage(stringTable[intTable[9]]);
                    for (String friend : Client.INSTANCE.getFriends())
                        Client.addChatMessage(String.valueOf(new StringBuilder(stringTable[intTable[10]]).append(friend)));
                    break;
                }
                Client.INSTANCE.getNotificationManager().registerNotification(stringTable[intTable[11]]);
                break;
            }
            default:
                break;
        }
    }

    // Holds index constants 0 to 12, where entry i equals i. Entries 1 to 3 come from the length
    // of a string of that many spaces.
    private static int[] intTable;
    // Has twelve entries, indexes 0 to 11, filled once at class load. The command uses 0 to 2 as
    // action words and the rest as messages and prefixes.
    private static String[] stringTable;

    static {
        // The int table must be filled first, because initStringTable reads it for the array size
        // and every index.
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        intTable = new int[13];
        intTable[0] = 0;
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
        intTable[9] = 9;
        intTable[10] = 10;
        intTable[11] = 11;
        intTable[12] = 12;
    }

    private static void initStringTable() {
        stringTable = new String[intTable[12]];
        stringTable[intTable[0]] = decodeXorString("", "");
        stringTable[intTable[1]] = decodeXorString("", "");
        stringTable[intTable[2]] = decryptWithDigestKey("", "");
        stringTable[intTable[3]] = decryptWithDigestKey("", "");
        stringTable[intTable[4]] = decryptDes("", "");
        stringTable[intTable[5]] = decodeXorString("", "");
        stringTable[intTable[6]] = decodeXorString("", "");
        stringTable[intTable[7]] = decryptWithDigestKey("", "");
        stringTable[intTable[8]] = decryptDes("", "");
        stringTable[intTable[9]] = decryptWithDigestKey("", "");
        stringTable[intTable[10]] = decryptWithDigestKey("", "");
        stringTable[intTable[11]] = decryptWithDigestKey("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorString(String encoded, String key) {
        // The Base64 bytes are read as UTF-8 text, and the XOR then runs per char, not per byte.
        // The key repeats through the modulo: a three-char key applies its chars at positions 0,
        // 1, 2, 0, 1 for a five-char input. The key must be non-empty for the modulo to have a
        // divisor.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intTable[0];
        while (index < length) {
            char current = chars[index];
            result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(result);
    }

    // DES-decrypts the Base64 input with a key taken from the digest of the given key
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf cuts or pads the digest to 8 bytes, the key length DES expects.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode value 2 equals Cipher.DECRYPT_MODE.
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decrypts the Base64 input with the full digest of the given key as the secret key
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as key material without truncation. The
            // cipher runs in the same decrypt mode 2.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
