/*
 * Builds a shared list of chat lines. Each line joins the sender's timestamp text, a separator
 * from a static table, and the text carried by an OPChatData. The static initializer must fill
 * intConstants before stringConstants, because the string decoders read intConstants. Both add
 * methods read stringConstants, so both tables are ready before any message is added.
 */
package me.coconut.open.csc.chat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.types.OPChatData;
import me.coconut.open.csc.network.server.Server;
import me.coconut.open.jlb.chain.Group;

public class AbstractClientAndServerChattingSystemWithInputsAndOutputs {
    /**
     * Receives every formatted line from both add methods, in the order they are called.
     */
    public Group<String> messages = new Group<>();

    private static int[] intConstants;

    private static String[] stringConstants;

    static {
        // Order matters here: initStringConstants and both decoders index into intConstants, so
        // running them first would read a null array.
        initIntConstants();
        initStringConstants();
    }

    public void addServerMessageToMessageList(Server server, OPChatData opChatData) {
        // Server lines use separator index 1 and client lines use index 0, so lines from the two
        // sources can be told apart.
        messages.add((server.currentTickingMoment() + stringConstants[1] + opChatData.readData().getInfo()));
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // The mode comes from intConstants[2], which holds 2, the value of
            // Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void addClientMessageToMessageList(Client client, OPChatData opChatData) {
        messages.add((client.currentTickingMoment() + stringConstants[0] + opChatData.readData().getInfo()));
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = key.toCharArray();
        char[] encryptedChars = encoded.toCharArray();
        int size = encryptedChars.length;
        int index = intConstants[0];
        int innerIndex = index;
        // innerIndex always equals index, so each decoded char is XORed with the key char at index
        // modulo key length; with a three-char key, the fourth char uses key char 0 again.
        while (index < size) {
            char encChar = encryptedChars[innerIndex];
            sb.append((char) (encChar ^ chars[index % chars.length]));
            index++;
            innerIndex++;

        }
        return sb.toString();
    }

    private static void initStringConstants() {
        // The table holds two entries, sized from intConstants[2].
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decryptAes("", "")
        ;
        stringConstants[intConstants[1]] = xorDecode("", "")
        ;
    }
}
