/*
 * Represents a named chat participant that joins a server and produces a timestamp prefix for its
 * messages. Joining scans the server's connected list and rejects a duplicate name before
 * registering. The prefix combines the name, the epoch time in seconds and two strings from a
 * static table. The static initializer must fill intConstants before stringConstants, since the
 * decoders and the array size read it.
 */
package me.coconut.open.csc.network.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.csc.network.exception.ConnectionException;
import me.coconut.open.csc.network.server.Server;

public class Client {
    /**
     * Index 0 is the message thrown for a duplicate name, and indexes 1 and 2 surround the seconds
     * value in currentTickingMoment.
     */
    private static String[] stringConstants;
    private static int[] intConstants;
    /**
     * The name is also the identity used for duplicate checks, since toString returns it.
     */
    public String name;

    static {
        initIntConstants();
        initStringConstants();
    }


    private static void initIntConstants() {
        // Lookup table of the values 0 to 3, used for the array size, the indexes, the XOR loop
        // start and the cipher mode.
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] = xorDecode("", "")
        ;
        stringConstants[intConstants[1]] = decryptAes("", "")
        ;
        stringConstants[intConstants[2]] = decryptAes("", "");
    }

    public Client(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Connects this client to the given server.
     *
     * @param server the server that the client joins
     * @throws ConnectionException if a client with the same name is already connected to the server
     */
    public void connect(Server server) throws ConnectionException {
        // Names are compared with Objects.equals, so two clients whose names are both null also
        // count as duplicates.
        for (Client client : server.getConnected()) {
            if (Objects.equals(client.toString(), toString())) {
                throw new ConnectionException(stringConstants[0]);
            }
        }
        // Reached only when no connected client shares this client's name.
        server.addConnection(this);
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
        // The key repeats over the text: with a four-char key, output char 5 (index 4) is XORed
        // with key char 0.
        while (index < size) {
            char encChar = encryptedChars[innerIndex];
            sb.append((char) (encChar ^ chars[index % chars.length]));
            index++;
            innerIndex++;

        }
        return sb.toString();
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] holds 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the constant that receives this result becomes null.
            return null;
        }
    }

    public String currentTickingMoment() {
        // Integer division drops the milliseconds, so 12345678 ms gives 12345.
        return name + stringConstants[1] + (System.currentTimeMillis() / 1000) + stringConstants[2];
    }
}
