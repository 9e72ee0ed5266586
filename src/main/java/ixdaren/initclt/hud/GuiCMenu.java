package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.GuiAltManager;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.util.misc.FileUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiErrorScreen;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class GuiCMenu extends GuiScreen {

    private static String[] strings;
    String[] menus;
    public static String[] changelog;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        changelog = new String[]{strings[constants[1]], strings[constants[2]], strings[constants[3]], strings[constants[4]], strings[constants[5]], strings[constants[6]], strings[constants[7]], strings[constants[8]], strings[constants[9]], strings[constants[10]], strings[constants[11]], strings[constants[12]], strings[constants[13]], strings[constants[14]], strings[constants[15]], strings[constants[16]], strings[constants[17]], strings[constants[18]], strings[constants[19]], strings[constants[20]]};
    }

    public GuiCMenu() {
        menus = new String[]{strings[constants[0]], strings[constants[21]], strings[constants[22]], strings[constants[23]], strings[constants[24]], strings[constants[25]], strings[constants[26]]};
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static int signOfDifference(float f, float f1) {
        return f > f1 ? 1 : (f == f1 ? 0 : -1);
    }

    private static int signOfDifferenceOrdered(float f, float f1) {
        return f > f1 ? 1 : (f == f1 ? 0 : -1);
    }

    @Override
    protected void mouseClicked(int x, int y, int mouseButton) throws IOException {
        int i = constants[1];
        for (String str : menus) {
            float entryX = this.width / this.menus.length * i + this.width / this.menus.length / constants[3] + constants[9] - fontRendererObj.getStringWidth(str) / 2.0F;
            float entryY = this.height / 1.5F;
            if (isNonNegative(signOfDifferenceOrdered(x, entryX)) && isNonNegative(signOfDifferenceOrdered(y, entryY)) && isNegative(compareFloatsOrdered(x, entryX + fontRendererObj.getStringWidth(str))) && isNegative(compareFloatsOrdered(y, entryY + fontRendererObj.FONT_HEIGHT))) {
                // Menu entries are encrypted, so they are matched by hash code and then by equality
                switch (str.hashCode()) {
                    case -1818398616: {
                        if (str.equals(strings[constants[46]]))
                            mc.displayGuiScreen(new GuiSelectWorld(this));
                        break;
                    }
                    case 2043914: {
                        if (str.equals(strings[constants[47]]))
                            mc.displayGuiScreen(new GuiAltManager());
                        break;
                    }
                    case 2528879: {
                        if (str.equals(strings[constants[48]]))
                            mc.shutdown();
                        break;
                    }
                    case 74704153: {
                        if (str.equals(strings[constants[49]]))
                            mc.displayGuiScreen(new GuiMultiplayer(this));
                        break;
                    }
                    case 79776349: {
                        if (str.equals(strings[constants[50]]))
                            mc.displayGuiScreen(new GuiSetupClient());
                        break;
                    }
                    case 1499275331: {
                        if (str.equals(strings[constants[51]]))
                            mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
                        break;
                    }
                    default:
                        break;
                }
            }
            ++i;
        }
    }

    @Override
    public void onGuiClosed() {
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    @Override
    public void initGui() {
        if (isNotNull(Client.badVersion)) {
            mc.displayGuiScreen(new GuiErrorScreen(strings[constants[27]], Client.CLIENT_NAME + strings[constants[28]] + Client.badVersion + strings[constants[29]] + Client.VERSION + strings[constants[30]], constants[2] != 0));
            Client.badVersion = null;
        }
        if (isNonZero(FileUtil.exists(strings[constants[31]]) ? 1 : 0) && !isZero(FileUtil.exists(strings[constants[32]]) ? 1 : 0)) {
            Client.CLIENT_THEME_COLOR = Integer.valueOf(FileUtil.loadFile(strings[constants[33]]));
            Client.BACKGROUND = Integer.valueOf(FileUtil.loadFile(strings[constants[34]]));
        } else {
            mc.displayGuiScreen(new GuiSetupClient());
        }
    }

    @Override
    public void drawScreen(int x, int y, float ticks) {
        TTFFontRenderer font = CustomFont.FONT_MANAGER.getFont(strings[constants[35]]);
        ScaledResolution scaledResolution = new ScaledResolution(mc);
        HudManager.drawBackground();
        float yC = scaledResolution.getScaledHeight() - font.getHeight() * Client.getChangelog().length - 1.0F;
        for (String line : Client.getChangelog()) {
            if (isZero(line.startsWith(strings[constants[36]]) ? 1 : 0))
                font.drawString(line, 1.0F, yC, new Color(constants[37], constants[37], constants[37], constants[38]).getRGB());
            else
                font.drawString(line.replaceAll(strings[constants[39]], strings[constants[40]]), 1.0F, yC, new Color(constants[37], constants[37], constants[37], constants[37]).getRGB());
            yC += font.getHeight();
        }
        int i = constants[1];
        for (String str : this.menus) {
            float entryX = this.width / this.menus.length * i + this.width / this.menus.length / constants[3] + constants[9] - this.fontRendererObj.getStringWidth(str) / 2.0F;
            float entryY = this.height / 1.5F;
            if (isZero(str.equalsIgnoreCase(strings[constants[41]]) ? 1 : 0)) {
                if (isNonNegative(signOfDifference(x, entryX)) && isNonNegative(signOfDifference(y, entryY)) && isNegative(compareFloats(x, entryX + this.fontRendererObj.getStringWidth(str))) && isNegative(compareFloats(y, entryY + this.fontRendererObj.FONT_HEIGHT)))
                    drawCenteredString(this.fontRendererObj, str, this.width / this.menus.length * i + this.width / this.menus.length / constants[3] + constants[9], this.height / 1.5, Client.CLIENT_THEME_COLOR);
                else
                    drawCenteredString(this.fontRendererObj, str, this.width / this.menus.length * i + this.width / this.menus.length / constants[3] + constants[9], this.height / 1.5, Color.lightGray.getRGB());
            }
            ++i;
        }
        GlStateManager.pushMatrix();
        GlStateManager.translate(this.width / 2.0F, this.height / 2.0F - this.fontRendererObj.FONT_HEIGHT, 0.0F);
        GlStateManager.scale(3.0F, 3.0F, 1.0F);
        GlStateManager.translate(-(this.width / 2.0F), -(this.height / 2.0F - this.fontRendererObj.FONT_HEIGHT / 2.0F), 0.0F);
        drawCenteredString(this.fontRendererObj, (isNonZero(Client.RELEASE.equalsIgnoreCase(strings[constants[42]]) ? 1 : 0) ? strings[constants[43]] : strings[constants[44]]) + Client.CLIENT_NAME + strings[constants[45]] + Client.VERSION, this.width / 2.0F, this.height / 2.5F - this.fontRendererObj.FONT_HEIGHT / constants[3], Client.CLIENT_THEME_COLOR);
        RenderUtil.color(Color.white);
        GlStateManager.popMatrix();
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static int compareFloats(float f, float f2) {
        return f < f2 ? -1 : (f == f2 ? 0 : 1);
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static int compareFloatsOrdered(float f, float f2) {
        return f < f2 ? -1 : (f == f2 ? 0 : 1);
    }

    // Table of integer constants used as indices and values throughout the class
    private static void initConstants() {
        constants = new int[53];
        constants[0] = 0x9d ^ 0x89;
        constants[1] = (0x72 ^ 0x2b ^ (0x65 ^ 0x3b)) & (86 + 15 - -25 + 10 ^ 133 + 51 - 123 + 82 ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 34 + 50 - -64 + 13 ^ 47 + 118 - 36 + 36;
        constants[6] = 0x24 ^ 0x4d ^ (0xf6 ^ 0x9a);
        constants[7] = 0xa7 ^ 0xa1;
        constants[8] = 0xc3 ^ 0x96 ^ (0x62 ^ 0x30);
        constants[9] = 0x15 ^ 0x42 ^ (0xf2 ^ 0xad);
        constants[10] = 0x32 ^ 0x3b;
        constants[11] = 0x3f ^ 0x35;
        constants[12] = 0x9c ^ 0xa9 ^ (0x4b ^ 0x75);
        constants[13] = 0xbd ^ 0xb1;
        constants[14] = 0x87 ^ 0x8a;
        constants[15] = 0xb8 ^ 0xb6;
        constants[16] = 0x99 ^ 0x96;
        constants[17] = 0x1b ^ 0xb;
        constants[18] = 4 + 82 - -22 + 49 ^ 103 + 82 - 129 + 84;
        constants[19] = 0x49 ^ 0x7c ^ (0xb7 ^ 0x90);
        constants[20] = 0x4b ^ 5 ^ (0xfe ^ 0xa3);
        constants[21] = 0x11 ^ 4;
        constants[22] = 36 + 50 - 62 + 149 ^ 57 + 73 - 15 + 72;
        constants[23] = 0x3a ^ 0x2d;
        constants[24] = 0x5e ^ 0x46;
        constants[25] = 4 ^ 0x1d;
        constants[26] = 0x81 ^ 0x9b;
        constants[27] = 0x79 ^ 0x1c ^ (0x42 ^ 0x3c);
        constants[28] = 134 + 4 - 100 + 99 ^ 145 + 91 - 95 + 8;
        constants[29] = 24 + 95 - -8 + 0 ^ (0xdf ^ 0xbd);
        constants[30] = 0x37 ^ 7 ^ (0xa4 ^ 0x8a);
        constants[31] = 0x9c ^ 0x8d ^ (0xa1 ^ 0xaf);
        constants[32] = 66 + 4 - 61 + 150 ^ 73 + 63 - -14 + 41;
        constants[33] = 0xbf ^ 0x9e;
        constants[34] = 0x80 ^ 0x9d ^ (0x6a ^ 0x55);
        constants[35] = 0x40 ^ 0x65 ^ (0xbe ^ 0xb8);
        constants[36] = 7 + 76 - 49 + 93 ^ (0xe6 ^ 0xbd);
        constants[37] = 57 + 96 - 117 + 147 + (34 + 126 - -65 + 5) - (164 + 173 - 204 + 95) + (0x84 ^ 0xc2);
        constants[38] = (0x45 ^ 0x63) + (31 + 95 - 80 + 109) - (73 + 1 - -32 + 35) + (0x68 ^ 0x13);
        constants[39] = 0x5e ^ 0x7b;
        constants[40] = 0x2c ^ 0xa;
        constants[41] = 0x34 ^ 0x62 ^ (0x33 ^ 0x42);
        constants[42] = 0xeb ^ 0xc3;
        constants[43] = 0x4e ^ 0x67;
        constants[44] = 0xb3 ^ 0x99;
        constants[45] = 0x1e ^ 0x35;
        constants[46] = 23 + 45 - -11 + 71 ^ 17 + 114 - 65 + 120;
        constants[47] = 0x1e ^ 0x6a ^ (0xd1 ^ 0x88);
        constants[48] = 0x68 ^ 0x46;
        constants[49] = 0x18 ^ 0x76 ^ (0xf7 ^ 0xb6);
        constants[50] = 75 + 127 - 74 + 25 ^ 73 + 100 - 161 + 157;
        constants[51] = 0x62 ^ 0x2f ^ (0xcd ^ 0xb1);
        constants[52] = 0xf1 ^ 0xc3;
    }

    private static String decryptXor(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        for (char c : string.toCharArray()) {
            decrypted.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(decrypted);
    }

    private static String decryptWithDigestKey(String string, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String string, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Decrypts the string table
    private static void initStrings() {
        strings = new String[constants[52]];
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decryptXor("", "");
        strings[constants[3]] = decryptXor("", "");
        strings[constants[4]] = decryptDes("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = decryptXor("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[10]] = decryptXor("", "");
        strings[constants[11]] = decryptXor("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decryptWithDigestKey("", "");
        strings[constants[14]] = decryptXor("", "");
        strings[constants[15]] = decryptDes("", "");
        strings[constants[16]] = decryptDes("", "");
        strings[constants[17]] = decryptXor("", "");
        strings[constants[18]] = decryptXor("", "");
        strings[constants[19]] = decryptDes("", "");
        strings[constants[20]] = decryptDes("", "");
        strings[constants[0]] = decryptWithDigestKey("", "");
        strings[constants[21]] = decryptDes("", "");
        strings[constants[22]] = decryptWithDigestKey("", "");
        strings[constants[23]] = decryptXor("", "");
        strings[constants[24]] = decryptWithDigestKey("", "");
        strings[constants[25]] = decryptXor("", "");
        strings[constants[26]] = decryptWithDigestKey("", "");
        strings[constants[27]] = decryptXor("", "");
        strings[constants[28]] = decryptDes("", "");
        strings[constants[29]] = decryptDes("", "");
        strings[constants[30]] = decryptXor("", "");
        strings[constants[31]] = decryptXor("", "");
        strings[constants[32]] = decryptXor("", "");
        strings[constants[33]] = decryptWithDigestKey("", "");
        strings[constants[34]] = decryptWithDigestKey("", "");
        strings[constants[35]] = decryptXor("", "");
        strings[constants[36]] = decryptWithDigestKey("", "");
        strings[constants[39]] = decryptDes("", "");
        strings[constants[40]] = decryptDes("", "");
        strings[constants[41]] = decryptDes("", "");
        strings[constants[42]] = decryptWithDigestKey("", "");
        strings[constants[43]] = decryptDes("", "");
        strings[constants[44]] = decryptWithDigestKey("", "");
        strings[constants[45]] = decryptXor("", "");
        strings[constants[46]] = decryptWithDigestKey("", "");
        strings[constants[47]] = decryptDes("", "");
        strings[constants[48]] = decryptWithDigestKey("", "");
        strings[constants[49]] = decryptWithDigestKey("", "");
        strings[constants[50]] = decryptWithDigestKey("", "");
        strings[constants[51]] = decryptXor("", "");
    }
}
