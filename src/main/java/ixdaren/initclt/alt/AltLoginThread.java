/*
 * Switches the account name on a background thread. The constructor names the thread and sets a
 * gray pending status, and run() writes the username into the Minecraft client session, then sets
 * a green status that puts the username between two fixed strings. The status field is volatile,
 * so a thread polling getStatus sees the value that run() writes. Four strings are recovered at
 * class load, by DES or by a digest-keyed Cipher, after intConstants is filled; a failed
 * decryption leaves null.
 */
package ixdaren.initclt.alt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;

public class AltLoginThread extends Thread {
    private static String[] strings;
    private volatile String status;
    private static int[] intConstants;
    /**
     * Read once per instance on the constructing thread, so run() works on that same client
     * object.
     */
    private Minecraft mc = Minecraft.getMinecraft();
    private final String username;

    static {
        initIntConstants();
        initStrings();
    }

    public String getStatus() {
        return this.status;
    }

    private static void initIntConstants() {
        // Six entries; entries 1 to 3 are the string lengths 1, 2 and 3.
        AltLoginThread.intConstants = new int[6];
        AltLoginThread.intConstants[0] = (0x33 ^ 0x2d ^ (0x9b ^ 0xa1)) & (0x51 ^ 9 ^ (0x14 ^ 0x68) ^ -" ".length());
        AltLoginThread.intConstants[1] = " ".length();
        AltLoginThread.intConstants[2] = "  ".length();
        AltLoginThread.intConstants[3] = "   ".length();
        AltLoginThread.intConstants[4] = 0xc3 ^ 0xc7;
        AltLoginThread.intConstants[5] = 0x6e ^ 0x5a ^ (0x33 ^ 0xf);
    }

    // DES key is the first 8 bytes of the digest of the secret key
    private static String decryptDesCipher(final String entryString, final String secretKey) {
        try {
            final SecretKeySpec signingKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), AltLoginThread.intConstants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(AltLoginThread.intConstants[2], signingKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(entryString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void run() {
        // Only the session's username changes here; no other session field is touched.
        this.mc.session.setUsername(this.username);
        // For username "Steve" the status is the green code, strings[2], "Steve", then strings[3];
        // a null entry is appended as the text "null".
        this.status = String.valueOf(EnumChatFormatting.GREEN) + AltLoginThread.strings[AltLoginThread.intConstants[2]] + this.username + AltLoginThread.strings[AltLoginThread.intConstants[3]];
    }

    private static void initStrings() {
        AltLoginThread.strings = new String[AltLoginThread.intConstants[4]];
        AltLoginThread.strings[AltLoginThread.intConstants[0]] = decryptDesCipher("", "");
        AltLoginThread.strings[AltLoginThread.intConstants[1]] = decryptCipherKeyed("", "");
        AltLoginThread.strings[AltLoginThread.intConstants[2]] = decryptCipherKeyed("", "");
        AltLoginThread.strings[AltLoginThread.intConstants[3]] = decryptDesCipher("", "");
    }

    /**
     * Hashes secretKey, uses the full digest as the key, then Base64-decodes the input and
     * decrypts it as UTF-8 text; an exception gives null.
     */
    private static String decryptCipherKeyed(String entryString, String secretKey) {
        try {
            final SecretKeySpec signingKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(AltLoginThread.intConstants[2], signingKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(entryString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public AltLoginThread(String name) {
        // The thread name is the first decrypted string; if that decryption failed, Thread's
        // constructor throws NullPointerException on the null name.
        super(AltLoginThread.strings[AltLoginThread.intConstants[0]]);
        this.username = name;
        this.status = String.valueOf(EnumChatFormatting.GRAY) + AltLoginThread.strings[AltLoginThread.intConstants[1]];
    }

    /**
     * Lets other code replace the status; a later run() overwrites whatever was set here.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
