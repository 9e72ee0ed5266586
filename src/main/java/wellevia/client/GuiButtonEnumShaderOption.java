/*
 * A GUI button bound to one EnumShaderOption whose label joins the localized option name, a
 * decrypted string and the option's current value read from Shaders' static config fields. The
 * enum ordinal becomes the button id. The label does not follow later config changes by itself;
 * callers must call updateButtonText after changing a value. The static block fills constants
 * before initStrings, which reads them for array size, index, DES key length and decrypt mode.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonEnumShaderOption
        extends GuiButton {
    private EnumShaderOption enumShaderOption = null;

    public void updateButtonText() {
        // Recomputes the whole label from the current Shaders state, so it reflects any value
        // changed since construction.
        this.displayString = GuiButtonEnumShaderOption.getButtonText(this.enumShaderOption);
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void initConstants() {
        constants = new int[19];
        constants[5] = 0x46 ^ 0x4e;
        // Evaluates to 0 (0x44 masked with its complement): the string-table index and the length
        // of the empty argument array passed to I18n.format.
        constants[0] = (8 ^ 0x4c) & ~(0x5b ^ 0x1f);
        constants[7] = 0x80 ^ 0x84;
        constants[12] = 0x6d ^ 0x7d;
        constants[15] = 0x6f ^ 0x5b ^ (0xb4 ^ 0x8d);
        constants[8] = 0x20 ^ 0x2a;
        constants[1] = " ".length();
        constants[10] = 0x40 ^ 0x45;
        constants[6] = 86 + 65 - 8 + 12 ^ 118 + 47 - 90 + 71;
        constants[3] = 0xa0 ^ 0xa6;
        constants[13] = 0x57 ^ 0x46;
        constants[2] = 0x30 ^ 0x6b ^ (0xfa ^ 0xa6);
        constants[17] = 0xa0 ^ 0xaf;
        constants[16] = 0x14 ^ 0x1a;
        constants[9] = 0x89 ^ 0x85;
        constants[4] = "  ".length();
        constants[18] = 0x9a ^ 0x91;
        constants[14] = 0xbf ^ 0xad;
        constants[11] = "   ".length();
    }

    public EnumShaderOption getEnumShaderOption() {
        return this.enumShaderOption;
    }

    public GuiButtonEnumShaderOption(final EnumShaderOption enumShaderOption, final int x, final int y, final int widthIn, final int heightIn) {
        // The label is computed before this object's fields are set, which is why getButtonText is
        // static and reads only its argument; a null option throws at ordinal().
        super(enumShaderOption.ordinal(), x, y, widthIn, heightIn, getButtonText(enumShaderOption));
        this.enumShaderOption = null;
        this.enumShaderOption = enumShaderOption;
    }

    // Key is the MD5 of keyText cut to 8 bytes; input is Base64.
    private static String decryptDes(final String encrypted, final String keyText) {
        try {
            // constants[5] is 8, trimming the MD5 digest to a DES key; constants[4] is 2,
            // Cipher.DECRYPT_MODE.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            // If decryption fails, StringBuilder.append later adds the text "null" to every label
            // instead of throwing.
            return null;
        }
    }

    private static String getButtonText(final EnumShaderOption enumShaderOption) {
        // Localizes the option's resource key with no format arguments, then appends table slot 0
        // before the value.
        final StringBuilder builder = new StringBuilder(String.valueOf(I18n.format(enumShaderOption.getResourceKey(), new Object[GuiButtonEnumShaderOption.constants[0]]))).append(GuiButtonEnumShaderOption.decryptedStrings[GuiButtonEnumShaderOption.constants[0]]);
        String text = null;
        // Each case picks a formatter for its config field; for example ANTIALIASING appends
        // GuiShaders.toStringAa of configAntialiasingLevel.
        switch (enumShaderOption) {
            case ANTIALIASING: {
                text = String.valueOf(builder.append(GuiShaders.toStringAa(Shaders.configAntialiasingLevel)));
                break;
            }
            case NORMAL_MAP: {
                text = String.valueOf(builder.append(GuiShaders.toStringOnOff(Shaders.configNormalMap)));
                break;
            }
            case SPECULAR_MAP: {
                text = String.valueOf(builder.append(GuiShaders.toStringOnOff(Shaders.configSpecularMap)));
                break;
            }
            case RENDER_RES_MUL: {
                text = String.valueOf(builder.append(GuiShaders.toStringQuality(Shaders.configRenderResMul)));
                break;
            }
            case SHADOW_RES_MUL: {
                text = String.valueOf(builder.append(GuiShaders.toStringQuality(Shaders.configShadowResMul)));
                break;
            }
            case HAND_DEPTH_MUL: {
                text = String.valueOf(builder.append(GuiShaders.toStringHandDepth(Shaders.configHandDepthMul)));
                break;
            }
            case CLOUD_SHADOW: {
                text = String.valueOf(builder.append(GuiShaders.toStringOnOff(Shaders.configCloudShadow)));
                break;
            }
            case OLD_HAND_LIGHT: {
                // OLD_HAND_LIGHT and OLD_LIGHTING append the raw getUserValue result instead of a
                // GuiShaders formatter.
                text = String.valueOf(builder.append(Shaders.configOldHandLight.getUserValue()));
                break;
            }
            case OLD_LIGHTING: {
                text = String.valueOf(builder.append(Shaders.configOldLighting.getUserValue()));
                break;
            }
            case TWEAK_BLOCK_DAMAGE: {
                text = String.valueOf(builder.append(GuiShaders.toStringOnOff(Shaders.configTweakBlockDamage)));
                break;
            }
            case SHADOW_CLIP_FRUSTRUM: {
                text = String.valueOf(builder.append(GuiShaders.toStringOnOff(Shaders.configShadowClipFrustrum)));
                break;
            }
            default: {
                // Any option without its own case is formatted by Shaders.getEnumShaderOption.
                text = String.valueOf(builder.append(Shaders.getEnumShaderOption(enumShaderOption)));
                break;
            }
        }
        return text;
    }

    static {
        initConstants();
        initStrings();
    }

    private static String[] decryptedStrings;
    private static int[] constants;

    private static void initStrings() {
        // A one-slot table; slot 0 is read by getButtonText.
        decryptedStrings = new String[GuiButtonEnumShaderOption.constants[1]];
        decryptedStrings[GuiButtonEnumShaderOption.constants[0]] = GuiButtonEnumShaderOption.decryptDes("q4CM5DganQQ=", "amHti");
    }
}
