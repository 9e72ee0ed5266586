package ixdaren.initclt.util.render.theme;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.math.TimeUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Simple utility to deal with themes
 */

public final class ThemeUtil implements MCInstances {
    private static String[] stringTable;
    private static int[] intTable;
    private static final Color color1;
    private static final Color color2;
    private static String customClientName;
    private static String theme;
    private static final TimeUtil timer;
    private static Color color;
    private static boolean switcher;

    static {
        initIntTable();
        initStringTable();

        customClientName = stringTable[intTable[0]];

        color1 = new Color(intTable[1], intTable[2], intTable[3]);
        color2 = new Color(intTable[1], intTable[3], intTable[4]);

        timer = new TimeUtil();
    }

    private static void initIntTable() {
        intTable = new int[7];
        intTable[0] = " ".length() & (250 ^ 85) & ~(80 ^ 45);
        intTable[1] = 71;
        intTable[2] = 148;
        intTable[3] = 253;
        intTable[4] = 160;
        intTable[5] = " ".length();
        intTable[6] = "  ".length();
    }

    private static void initStringTable() {
        stringTable = new String[intTable[6]];
        stringTable[intTable[0]] = decryptString("", "");
        stringTable[intTable[5]] = decodeXor("", "");
    }

    private ThemeUtil() {
        throw new UnsupportedOperationException(stringTable[intTable[5]]);
    }

    /**
     * @param type The type of the theme
     * @return Returns the main (accent) theme color.
     */
    public static Color getThemeColor(ThemeType type) {
        return getThemeColor(0.0F, type, 1.0F);
    }

    /**
     * @param type The type of the theme
     * @return Returns the main (accent) theme color.
     */
    public static int getThemeColorInt(ThemeType type) {
        return getThemeColor(type).hashCode();
    }

    /**
     * @param scale The scale offset
     * @param type  The type of the theme
     * @return Returns the theme color.
     */
    public static Color getThemeColor(float scale, ThemeType type) {
        return getThemeColor(scale, type, 1.0F);
    }

    /**
     * @param scale The scale offset
     * @param type  The type of the theme
     * @return Returns the theme color.
     */
    public static int getThemeColorInt(float scale, ThemeType type) {
        return getThemeColor(scale, type, 1.0f).hashCode();
    }

    public static Color getThemeColor(float index, ThemeType type, final float alpha) {
        return new Color(Client.CLIENT_THEME_COLOR);
    }

    private static boolean isLessThan(final int value, final int limit) {
        return value < limit;
    }

    /**
     * @param scale The scale offset
     * @param type  The type of the theme
     * @return Returns the theme color.
     */
    public static int getThemeColorInt(float scale, ThemeType type, float alpha) {
        return getThemeColor(scale, type, alpha).hashCode();
    }

    /**
     * @return Returns the custom client name.
     */
    public static String getCustomClientName() {
        return customClientName;
    }

    /**
     * Sets a new custom client name.
     */
    public static void setCustomClientName(String name) {
        customClientName = name;
    }

    private static String decryptString(String encryptedText, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec keySpec = new SecretKeySpec(sha.digest(secretKey.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXor(String encodedText, String key) {
        encodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        final char[] chars = encodedText.toCharArray();
        for (int i = intTable[0]; isLessThan(i, chars.length); i++) {
            final char c = chars[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if (-" ".length() >= "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
