/*
 * Pairs a texture unit number, a path string and a texture object, and builds a text form of them
 * from three strings decrypted once in the static initializer. The static block must call
 * initConstants before initStrings, because the decryptors read the constants array for key length
 * and cipher mode, and initStrings uses it for array size and indexes.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.ITextureObject;

public class CustomTexture {
    private String path = null;
    private ITextureObject texture = null;
    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[6];
        // Set to -1; the constructor uses it only as a starting unit value before the argument
        // replaces it.
        constants[0] = -" ".length();
        // Evaluates to 0: both sides reduce to 0x5D and its complement, so the AND clears every
        // bit; it is the first string-table index.
        constants[1] = (0x35 ^ 0x45 ^ (0xee ^ 0xc3)) & (24 + 122 - -13 + 0 ^ 47 + 94 - -27 + 26 ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        // Evaluates to 8, the number of MD5 digest bytes kept for the DES key.
        constants[5] = 0x18 ^ 0x10;
    }

    private int textureUnit;

    private static void initStrings() {
        // Three slots, filled with indexes 0, 1 and 2 in the order toString appends them.
        decryptedStrings = new String[constants[4]];
        decryptedStrings[constants[1]] = decryptDes("v1uNAsLB3UqPh3kYHDRIJg==", "xwgBa");
        decryptedStrings[constants[2]] = CustomTexture.decryptBlowfish("n3ie30C33jqjcZJl36cDNQ==", "ocakI");
        decryptedStrings[constants[3]] = CustomTexture.decryptBlowfish("dFLQ9ROUCtVBWOeL3yAKdg==", "uZOjf");
    }

    @Override
    public String toString() {
        // Builds slot 0, unit, slot 1, path, slot 2, then the GL texture id; a null texture throws
        // NullPointerException here.
        return String.valueOf(new StringBuilder(decryptedStrings[constants[1]]).append(this.textureUnit).append(decryptedStrings[constants[2]]).append(this.path).append(decryptedStrings[constants[3]]).append(this.texture.getGlTextureId()));
    }

    // Key is the MD5 of keyText cut to 8 bytes; input is Base64.
    private static String decryptDes(final String encrypted, final String keyText) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), CustomTexture.constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(CustomTexture.constants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the trace is printed and null is returned; a null in slot 0 would
            // make toString's StringBuilder constructor throw.
            return null;
        }
    }

    public String getPath() {
        return this.path;
    }

    public CustomTexture(final int textureUnit, final String path, final ITextureObject texture) {
        this.textureUnit = CustomTexture.constants[0];
        this.textureUnit = textureUnit;
        this.path = path;
        this.texture = texture;
    }

    public int getTextureUnit() {
        return this.textureUnit;
    }

    public ITextureObject getTexture() {
        return this.texture;
    }

    /**
     * These declarations have no initializers, so they keep the values the earlier static block
     * assigned.
     */
    private static String[] decryptedStrings;
    private static int[] constants;

    // Key is the full MD5 of keyText; input is Base64.
    private static String decryptBlowfish(final String encrypted, final String keyText) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // Same decrypt mode as decryptDes; only the key (full 16-byte MD5) and algorithm
            // differ.
            cipher.init(CustomTexture.constants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
