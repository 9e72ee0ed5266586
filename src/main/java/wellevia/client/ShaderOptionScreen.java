/*
 * Supplies the display name and description text for a shader option that takes no values. The
 * static block first fills an int table and then a table of three text pieces, each produced by
 * one of three private decoders. The getters join those pieces around the option name and pass the
 * result to Shaders.translate. The int table must be built first, because both the string slots
 * and the decoders index into it.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShaderOptionScreen extends ShaderOption
{
    /**
     * Index and parameter table used in place of literal ints; initIntConstants sets slots 0 to 4
     * to 1, 0, 2, 3 and 8.
     */
    private static int[] intConstants;
    /**
     * Three text pieces: slot 0 goes before the name in getNameText, and slots 1 and 2 wrap the
     * name in getDescriptionText.
     */
    private static String[] decodedStrings;
    
    static {
        initIntConstants();
        initStrings();
    }
    
    @Override
    public String getDescriptionText() {
        // Builds slot 1 + name + slot 2 and passes null as the second argument to translate, where
        // getNameText passes the name.
        return Shaders.translate(new StringBuilder(ShaderOptionScreen.decodedStrings[ShaderOptionScreen.intConstants[0]]).append(this.getName()).append(ShaderOptionScreen.decodedStrings[ShaderOptionScreen.intConstants[2]]).toString(), null);
    }
    
    // Base64-decodes the source and XORs each char with the repeating key
    private static String decodeXor(String source, final String key) {
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ShaderOptionScreen.intConstants[1];
        final char[] chars = source.toCharArray();
        final int length = chars.length;
        for (int i = ShaderOptionScreen.intConstants[1]; isLessThan(i, length); ++i) {
            // The key index keeps counting and wraps by modulo, so with key "xy" the decoded chars
            // are XORed with x, y, x, y in turn.
            sb.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    public ShaderOptionScreen(final String name) {
        // Passes the name with null for the other arguments and an empty value array.
        super(name, null, null, new String[0], null, null);
    }
    
    private static String decryptBlowfish(final String data, final String key) {
        try {
            // The Blowfish key is the whole digest of the key's UTF-8 bytes.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE, so the Base64-decoded data is decrypted.
            cipher.init(ShaderOptionScreen.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the stack trace is printed and the string slot receives null.
            return null;
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Slot 1 works out as 0x16 & ~0x16 = 0, and slot 4 as 0x15 ^ 0x1d = 8.
     */
    private static void initIntConstants() {
        (ShaderOptionScreen.intConstants = new int[5])[0] = " ".length();
        ShaderOptionScreen.intConstants[1] = (0x43 ^ 0x3e ^ (0xe4 ^ 0x8f)) & (0x9c ^ 0xb6 ^ (0x90 ^ 0xac) ^ -" ".length());
        ShaderOptionScreen.intConstants[2] = "  ".length();
        ShaderOptionScreen.intConstants[3] = "   ".length();
        ShaderOptionScreen.intConstants[4] = 0x15 ^ 0x1d;
    }
    
    private static void initStrings() {
        ShaderOptionScreen.decodedStrings = new String[ShaderOptionScreen.intConstants[3]];
        ShaderOptionScreen.decodedStrings[ShaderOptionScreen.intConstants[1]] = decodeXor("", "");
        ShaderOptionScreen.decodedStrings[ShaderOptionScreen.intConstants[0]] = decryptBlowfish("", "GRYet");
        ShaderOptionScreen.decodedStrings[ShaderOptionScreen.intConstants[2]] = decryptDes("", "");
    }
    
    @Override
    public String getNameText() {
        return Shaders.translate(new StringBuilder(ShaderOptionScreen.decodedStrings[ShaderOptionScreen.intConstants[1]]).append(this.getName()).toString(), this.getName());
    }
    
    private static String decryptDes(final String data, final String key) {
        try {
            // DES takes an 8-byte key, so Arrays.copyOf cuts the digest to intConstants[4] = 8
            // bytes.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ShaderOptionScreen.intConstants[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ShaderOptionScreen.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
