/*
 * Rewrites chat text in both directions: outgoing and incoming messages both pass through handle,
 * which applies four chained replaceIgnoreCase substitutions whose replacement text depends on the
 * current mode. The string table and its index constants are built once in the static block,
 * before any instance exists, so the constructor and handle can read them. The mode setting's
 * label, its extra argument and its three options all come from that table.
 */
package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.ModeSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@ModuleInfo(
		name = "Censore",
		category = Category.PLAYER,
		description = "Filter the chat messages you send")
public class Censore extends Hack {

    /**
     * The current mode does two jobs: it picks the branch in handle, and its name is part of every
     * replacement that handle inserts.
     */
    ModeSetting mode;

    public Censore() {
        // Every string index goes through constants, so this depends on initIntConstants having
        // run in the static block before the first instance is built.
        mode = new ModeSetting(
                strings[constants[0]],
                this,
                strings[constants[1]],
                new String[]{
                        strings[constants[3]],
                        strings[constants[2]],
                        strings[constants[4]]
                });
    }

    @Override
    public void onChatSent(EventChat event) {
        // The same handle is used for received chat below, so both directions get identical
        // substitutions.
        event.setMessage(handle(event.getMessage()));
    }

    @Override
    public void onReceiveChat(EventReceiveChat event) {
        event.setMessage(handle(event.getMessage()));
    }

    /**
     * Each replaceIgnoreCase call works on the result of the one before it, so a later pattern can
     * match text that an earlier replacement produced.
     */
    String handle(String message) {
        String newS = message;

        // The int round trip through intToBoolean gives back mode.is(...) unchanged. When it is
        // true, the bare mode name replaces each of the four patterns; otherwise each replacement
        // is first built by createString.
        if(intToBoolean(mode.is(strings[constants[5]]) ? 1 : 0))
        {
            newS = replaceIgnoreCase(newS, strings[constants[6]], mode.getMode());
            newS = replaceIgnoreCase(newS, strings[constants[7]], mode.getMode());
            newS = replaceIgnoreCase(newS, strings[constants[8]], mode.getMode());
            newS = replaceIgnoreCase(newS, strings[constants[9]], mode.getMode());
        }else{
            // The createString arguments read strings[11], [13], [15] and [17] directly, while the
            // patterns are looked up through constants.
            newS = replaceIgnoreCase(newS, strings[constants[10]], createString(strings[11], mode.getMode()));
            newS = replaceIgnoreCase(newS, strings[constants[12]], createString(strings[13], mode.getMode()));
            newS = replaceIgnoreCase(newS, strings[constants[14]], createString(strings[15], mode.getMode()));
            newS = replaceIgnoreCase(newS, strings[constants[16]], createString(strings[17], mode.getMode()));
        }
        return newS;
    }

    /**
     * Filled once by initStrings; a slot holds null if its decoder caught an exception.
     */
    private static String[] strings;
    private static int[] constants;

    static {
        // The order matters: initStrings sizes the array with constants[18], stores through
        // constants indexes, and xorDecode reads constants[0].
        initIntConstants();
        initStrings();
    }

    private static boolean intToBoolean(int n) {
        return n != 0;
    }

    /**
     * Hashes the key, then uses Arrays.copyOf to cut or zero-pad the digest to constants[8] bytes,
     * which is 8 (0x07^0x4D^0x31^0x73). It then Base64-decodes the message and decrypts it;
     * constants[3] is 2, Cipher.DECRYPT_MODE. Any exception is printed and null is returned.
     */
    private static String decryptDes(String message, String encryptionKey) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), constants[8]),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String xorDecode(String encoded, String key) {
        // keyIndex advances separately from i, so the key keeps repeating whatever start offset is
        // used.
        int keyIndex = 0;
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // constants[0] evaluates to 0, so every decoded char is used.
        int start = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = start;
        while (isLessThan(i, length)) {
            char c = chars[i];
            // Example: with key "ab", decoded chars 0, 1 and 2 are XORed with 'a', 'b' and 'a' in
            // turn.
            builder.append((char) (c ^ keyChars[(keyIndex++) % keyChars.length]));
            ++i;
        }
        return String.valueOf(builder);
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initIntConstants() {
        constants = new int[19];
        // Both sides reduce to 20, giving 20 & (20 ^ -1), which is 20 & ~20 = 0.
        constants[0] = (44 + 24 - 60 + 156 ^ 163 + 134 - 204 + 83) & (100 + 77 - 26 + 17 ^ 77 + 183 - 259 + 187 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "   ".length();
        constants[3] = "  ".length();
        constants[4] = 0xC6 ^ 0xC2;
        constants[5] = 8 ^ 0xD;
        constants[6] = 0x54 ^ 0x52;
        constants[7] = 0x12 ^ 0x15;
        constants[8] = 0x7 ^ 0x4D ^ 0x31 ^ 0x73;
        constants[9] = 0xAB ^ 0xA2;
        constants[10] = 0x81 ^ 0xB0 ^ 0x1F ^ 0x24;
        constants[11] = 0x67 ^ 0x6C;
        constants[12] = 4 ^ 8;
        constants[13] = 0xC2 ^ 0x94 ^ 0x7C ^ 0x27;
        constants[14] = 0x4E ^ 0x40;
        constants[15] = 0x3B ^ 0x34;
        constants[16] = 0x95 ^ 0x85;
        constants[17] = 0x2D ^ 0x3C;
        constants[18] = 0x39 ^ 0x2B;
    }

    /**
     * Unlike decryptDes, the whole digest is used as key material with no truncation; failures are
     * printed and yield null.
     */
    private static String decryptWithDigestKey(String message, String digestKey) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(digestKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        // Slots are assigned in the order of their constants values, not in numeric order; for
        // example, constants[3] is written before constants[2].
        strings = new String[constants[18]];
        strings[constants[0]] = decryptWithDigestKey("", "");
        strings[constants[1]] = decryptWithDigestKey("", "");
        strings[constants[3]] = xorDecode("", "");
        strings[constants[2]] = decryptWithDigestKey("", "");
        strings[constants[4]] = xorDecode("", "");
        strings[constants[5]] = decryptWithDigestKey("", "");
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = xorDecode("", "");
        strings[constants[8]] = xorDecode("", "");
        strings[constants[9]] = xorDecode("", "");
        strings[constants[10]] = xorDecode("", "");
        strings[constants[11]] = decryptWithDigestKey("", "");
        strings[constants[12]] = decryptWithDigestKey("", "");
        strings[constants[13]] = decryptWithDigestKey("", "");
        strings[constants[14]] = decryptWithDigestKey("", "");
        strings[constants[15]] = decryptDes("", "");
        strings[constants[16]] = decryptWithDigestKey("", "");
        strings[constants[17]] = decryptDes("", "");
    }
}
