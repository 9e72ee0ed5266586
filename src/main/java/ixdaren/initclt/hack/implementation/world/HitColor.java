/*
 * Tints hurt entities with a colour taken from four 0–255 settings (red, green, blue, alpha). On
 * each pre-motion event the values are scaled to 0–1 and written into RendererLivingEntity's
 * static damage-colour fields, and disabling writes back fixed values. The static initializer
 * first builds the indices table and then decodes the setting names into decodedStrings, because
 * the decoders read indices. Both must finish before any instance exists, since the settings take
 * their names from decodedStrings as they are built.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.entity.RendererLivingEntity;

@ModuleInfo(category = Category.WORLD, description = "Change the color of hurting people", name = "HitColor", enabled = true)
public class HitColor extends Hack {

    /**
     * Red defaults to full 255; all four settings share the range 0–255 with step 1.
     */
    private final NumberSetting red = new NumberSetting(this.decodedStrings[this.indices[0]], this, 255.0, 0.0, 255.0, 1.0);
    private final NumberSetting green;
    private final NumberSetting blue;
    private final NumberSetting alpha;
    // Setting names, filled by the string decoders when the class loads
    private static String[] decodedStrings;
    // Small integer constants used as array indices, sizes and cipher modes
    private static int[] indices;

    @Override
    public boolean isHidden() {
        // indices[1] is set to 1 and never rewritten, so this returns true.
        return this.indices[0x5D ^ 0x5C] != 0;
    }

    /**
     * Hashes the key with a MessageDigest and uses the digest as the secret key. The Base64 text
     * is then run through the cipher and read as UTF-8. Any exception is printed and yields null,
     * so that name slot stays null.
     */
    private static String decrypt(String encoded, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // indices[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(HitColor.indices[0x45 ^ 0x47], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int i, final int n) {
        return i < n;
    }

    @Override
    public void onPreMotion(final PreMotionEvent e) {
        // Dividing by 255 maps the setting to the 0–1 range the renderer fields use, e.g. red 255
        // gives 1.0 and alpha 76 gives about 0.298.
        RendererLivingEntity.dmgRed = (float) this.red.getValue() / 255.0f;
        RendererLivingEntity.dmgGreen = (float) this.green.getValue() / 255.0f;
        RendererLivingEntity.dmgBlue = (float) this.blue.getValue() / 255.0f;
        RendererLivingEntity.dmgAlpha = (float) this.alpha.getValue() / 255.0f;
    }

    private static String decryptDes(final String encoded, final String key) {
        try {
            // The digest is cut to indices[5] = 8 bytes, the key length DES takes.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), HitColor.indices[0xA0 ^ 0xA5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(HitColor.indices[0xBD ^ 0xBF], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the table {0, 1, 2, 3, 4, 8}; each XOR pair works out to its slot, e.g. 0xBA ^ 0xBF =
     * 5 and 0x3F ^ 0x37 = 8.
     */
    private static void initIndices() {
        HitColor.indices = new int[6];
        HitColor.indices[0] = 0;
        HitColor.indices[0x2D ^ 0x2C] = " ".length();
        HitColor.indices[0xB ^ 0x9] = "  ".length();
        HitColor.indices[0x32 ^ 0x31] = "   ".length();
        HitColor.indices[0x53 ^ 0x57] = 4;
        HitColor.indices[0xBA ^ 0xBF] = (0x3F ^ 0x37);
    }

    public HitColor() {
        // Green and blue default to 0 and alpha to 76, matching the values onDisable restores.
        this.green = new NumberSetting(this.decodedStrings[this.indices[0xB6 ^ 0xB7]], this, 0.0, 0.0, 255.0, 1.0);
        this.blue = new NumberSetting(this.decodedStrings[this.indices[0x56 ^ 0x54]], this, 0.0, 0.0, 255.0, 1.0);
        this.alpha = new NumberSetting(this.decodedStrings[this.indices[3]], this, 76.0, 0.0, 255.0, 1.0);
    }

    @Override
    protected void onDisable() {
        // These restore values equal the settings' defaults scaled by 255: 1, 0, 0 and 76/255 =
        // 0.29803923.
        RendererLivingEntity.dmgRed = 1.0f;
        RendererLivingEntity.dmgGreen = 0.0f;
        RendererLivingEntity.dmgBlue = 0.0f;
        RendererLivingEntity.dmgAlpha = 0.29803923f;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key characters in
     * turn. keyIndex % length cycles through the key, e.g. with a 3-character key the fifth
     * character uses key index 1.
     */
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = HitColor.indices[0];
        final char[] chars = encoded.toCharArray();
        final int count = chars.length;
        int i = HitColor.indices[0];
        while (isLessThan(i, count)) {
            sb.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() == "  ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    static {
        initIndices();
        initStrings();
    }

    private static void initStrings() {
        // indices[4] gives four slots: 0 to 3 name red, green, blue and alpha in that order.
        HitColor.decodedStrings = new String[HitColor.indices[0x77 ^ 0x73]];
        HitColor.decodedStrings[HitColor.indices[0]] = decrypt("", "");
        HitColor.decodedStrings[HitColor.indices[0x3C ^ 0x3D]] = decryptDes("", "");
        HitColor.decodedStrings[HitColor.indices[0x1D ^ 0x1F]] = xorDecode("", "");
        HitColor.decodedStrings[HitColor.indices[0x9E ^ 0x9D]] = decrypt("", "");
    }
}
