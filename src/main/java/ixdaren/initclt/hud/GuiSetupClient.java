/*
 * Builds a settings screen with ten color swatches stacked up from the bottom-left corner, a
 * clickable text at the bottom-right, and three background sample boxes beside a label. drawScreen
 * and mouseClicked each compute the same geometry from the current ScaledResolution, so layout
 * changes must be made in both. A click writes the chosen color to Client.CLIENT_THEME_COLOR or
 * Client.BACKGROUND and calls the matching save method right away. The text table is filled by the
 * static initializer before any instance exists, and the screen reads it by fixed index.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class GuiSetupClient extends GuiScreen implements MCInstances {

    /**
     * Index i holds the color of the swatch i rows above the bottom edge, and the array length of
     * 11 sets the loop bound to ten swatches.
     */
    Color[] colorsRGB;

    // Encoded UI texts, decoded once when the class is loaded
    private static String[] strings;

    static {
        initStrings();
    }

    public GuiSetupClient() {
        // Slot 0 stays empty; the swatch loops start at 1
        Color[] color = new Color[11];

        color[1] = Color.red;
        color[2] = Color.GREEN;
        color[3] = Color.white;
        color[4] = Color.yellow;
        color[5] = new Color(255, 179, 179);
        color[6] = Color.blue;
        color[7] = new Color(255, 120, 0);
        color[8] = Color.cyan;
        color[9] = Color.magenta;
        color[10] = Color.red.darker();

        colorsRGB = color;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Comparing Client.DISPLAY with the first table entry chooses between the vanilla dimmed
        // background and the one HudManager draws.
        if (Client.DISPLAY.equals(strings[0])) {
            drawDefaultBackground();
        } else HudManager.drawBackground();
        // The title sits a third of the height above the center, so at a scaled height of 240 it
        // is drawn at y = 120 - 80 = 40.
        fontRenderer.drawCenteredStringWithShadow(Client.CLIENT_NAME + strings[1], width / 2, height / 2 - height / 3, Client.CLIENT_THEME_COLOR);
        List<Position> positions = new ArrayList<>();
        ScaledResolution resolution = new ScaledResolution(Minecraft.getMinecraft());
        // Each swatch is 20 by 20. At a scaled height of 240, i = 1 covers y 220 to 240 and i = 10
        // covers y 40 to 60.
        for (int i = 1; i < colorsRGB.length; i++) {
            // Row 5 is built with the original flag and row 10 with the recommended flag, and each
            // flag adds a label beside its swatch.
            if (i == 5) positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight() - i * 20 + 20, colorsRGB[i], true));
            else if (i == 10)
                positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight() - i * 20 + 20, colorsRGB[i], false, true));
            else
                positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight() - i * 20 + 20, colorsRGB[i]));
        }

        int i = 1;
        for (Position p : positions) {
            // p.height is the swatch's absolute bottom edge, because the constructor's height slot
            // receives the bottom coordinate.
            Gui.drawRect(0.0, p.y, 20.0, p.height, p.color);
            // x = 23 places the label 3 pixels right of the 20-pixel swatch, and y is 15 above the
            // swatch bottom.
            if (p.original)
                fontRenderer.drawString(strings[2], 23.0F, p.height - 15, Color.black.getRGB());
            if (p.recommended)
                fontRenderer.drawString(strings[3], 23.0F, p.height - 15, Color.black.getRGB());
            i++;
        }
        // The hit box spans the measured text width plus one pixel from the right edge and one
        // font height up from the bottom. When the pointer is inside it, the text is drawn in a
        // brightened theme color.
        if (mouseX >= resolution.getScaledWidth() - fontRenderer.getWidth(strings[4]) - 1.0F && mouseX <= resolution.getScaledWidth() - 1 && mouseY >= resolution.getScaledHeight() - fontRenderer.getHeight() && mouseY <= resolution.getScaledHeight()) {
            fontRenderer.drawString(strings[5], resolution.getScaledWidth() - fontRenderer.getWidth(strings[6]) - 1.0F, resolution.getScaledHeight() - fontRenderer.getHeight(), new Color(Client.CLIENT_THEME_COLOR).brighter().getRGB());
        } else
            fontRenderer.drawString(strings[7], resolution.getScaledWidth() - fontRenderer.getWidth(strings[8]) - 1.0F, resolution.getScaledHeight() - fontRenderer.getHeight(), Client.CLIENT_THEME_COLOR);

        // The backdrop adds 2 pixels of padding on each side of the label and is filled with the
        // current Client.BACKGROUND, so it shows the active choice.
        Gui.drawRect(resolution.getScaledWidth() / 3 - 2, resolution.getScaledHeight() / 2 - 17, resolution.getScaledWidth() / 3 + 2 + fontRenderer.getWidth(strings[9]), resolution.getScaledHeight() / 2 - 17 + fontRenderer.getHeight(), Client.BACKGROUND);
        fontRenderer.drawString(strings[10], resolution.getScaledWidth() / 3, resolution.getScaledHeight() / 2 - 17, Client.CLIENT_THEME_COLOR);

        // The three 50 by 20 boxes are offset 0, 22 and 44 below center minus 4, leaving 2-pixel
        // gaps. Each is painted in the exact value that mouseClicked assigns for it.
        Gui.drawRect(resolution.getScaledWidth() / 3, resolution.getScaledHeight() / 2 - 4, resolution.getScaledWidth() / 3 + 50, resolution.getScaledHeight() / 2 - 4 + 20, 0x90000000);
        Gui.drawRect(resolution.getScaledWidth() / 3, resolution.getScaledHeight() / 2 - 4 + 22, resolution.getScaledWidth() / 3 + 50, resolution.getScaledHeight() / 2 - 4 + 42, new Color(0, 0, 0).getRGB());
        Gui.drawRect(resolution.getScaledWidth() / 3, resolution.getScaledHeight() / 2 - 4 + 44, resolution.getScaledWidth() / 3 + 50, resolution.getScaledHeight() / 2 - 4 + 64, new Color(0, 0, 0, 75).getRGB());

        RenderUtil.color(Color.white);
    }

    /**
     * Swatch bounds are rebuilt here without the flags, which play no part in hit testing. Bounds
     * are inclusive, so at height 240 a click at y = 220 matches rows 1 and 2; row 2 is tested
     * last, so its color wins and saveColor runs twice.
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        List<Position> positions = new ArrayList<>();
        ScaledResolution resolution = new ScaledResolution(Minecraft.getMinecraft());

        for (int i = 1; i < colorsRGB.length; i++) {
            positions.add(new Position(0, resolution.getScaledHeight() - i * 20, 20, resolution.getScaledHeight() - i * 20 + 20, colorsRGB[i]));
        }
        int i = 1;
        for (Position p : positions) {
            if (mouseX >= 0 && mouseY >= p.y && mouseX <= 20 && mouseY <= p.height) {
                // The theme color is changed in the shared static field first and then persisted.
                Client.CLIENT_THEME_COLOR = p.color;
                Client.saveColor();
            }
            i++;
        }
        // This is the same hit box that drawScreen uses for the hover highlight. A click inside it
        // leaves the screen.
        if (mouseX >= resolution.getScaledWidth() - fontRenderer.getWidth(strings[11]) - 1.0F && mouseX <= resolution.getScaledWidth() - 1 && mouseY >= resolution.getScaledHeight() - fontRenderer.getHeight() && mouseY <= resolution.getScaledHeight()) {
            save();
        }

        // These three tests mirror the boxes drawn in drawScreen, and the 2-pixel gaps keep the
        // ranges from overlapping.
        if (mouseX >= resolution.getScaledWidth() / 3 && mouseX <= resolution.getScaledWidth() / 3 + 50 && mouseY >= resolution.getScaledHeight() / 2 - 4 && mouseY <= resolution.getScaledHeight() / 2 - 4 + 20) {
            Client.BACKGROUND = 0x90000000;
            Client.saveBG();
        }
        if (mouseX >= resolution.getScaledWidth() / 3 && mouseX <= resolution.getScaledWidth() / 3 + 50 && mouseY >= resolution.getScaledHeight() / 2 - 4 + 22 && mouseY <= resolution.getScaledHeight() / 2 - 4 + 42) {
            Client.BACKGROUND = new Color(0, 0, 0).getRGB();
            Client.saveBG();
        }
        if (mouseX >= resolution.getScaledWidth() / 3 && mouseX <= resolution.getScaledWidth() / 3 + 50 && mouseY >= resolution.getScaledHeight() / 2 - 4 + 44 && mouseY <= resolution.getScaledHeight() / 2 - 4 + 64) {
            Client.BACKGROUND = new Color(0, 0, 0, 75).getRGB();
            Client.saveBG();
        }
    }

    /**
     * Only switches to GuiCMenu. Each choice has already been saved at the moment it was clicked.
     */
    void save() {
        MCInstances.mc.displayGuiScreen(new GuiCMenu());
    }

    /**
     * y is the top edge and height is the absolute bottom edge rather than a size. color is packed
     * ARGB taken from Color.getRGB.
     */
    private class Position {
        public int x, width, y, height, color;
        public boolean original, recommended;

        /**
         * The shorter constructors chain to the full one, and each flag they omit defaults to
         * false.
         */
        public Position(int x, int y, int width, int height, Color color) {
            this(x, y, width, height, color, false);
        }

        public Position(int x, int y, int width, int height, Color color, boolean original) {
            this(x, y, width, height, color, original, false);
        }

        public Position(int x, int y, int width, int height, Color color, boolean original, boolean recommended) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.color = color.getRGB();
            this.original = original;
            this.recommended = recommended;
        }
    }

    /**
     * Fills the twelve slots that drawScreen and mouseClicked read by index, with each slot using
     * one of the three decoders.
     */
    private static void initStrings() {
        strings = new String[12];
        strings[0] = decodeXor("", "");
        strings[1] = decodeXor("", "");
        strings[2] = decodeXor("", "");
        strings[3] = decodeDes("", "");
        strings[4] = decodeXor("", "");
        strings[5] = decodeXor("", "");
        strings[6] = decodeCipher("", "");
        strings[7] = decodeXor("", "");
        strings[8] = decodeDes("", "");
        strings[9] = decodeDes("", "");
        strings[10] = decodeCipher("", "");
        strings[11] = decodeDes("", "");
    }

    /**
     * The key is the digest of the key text, the input is Base64-decoded, and the decrypted bytes
     * are read as UTF-8. Any exception is printed and yields null for that slot.
     */
    private static String decodeCipher(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * DES needs an 8-byte key, so Arrays.copyOf keeps the first 8 digest bytes. "DES" alone leaves
     * the mode and padding to the provider's defaults.
     */
    private static String decodeDes(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each Base64-decoded char is XORed with the key char at index modulo key length, so with a
     * 3-char key, chars 0, 1, 2, 3 use key chars 0, 1, 2, 0. There is no try block here, so
     * invalid Base64 throws during static initialization and the class fails to load.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char ch : encoded.toCharArray()) {
            decoded.append((char) (ch ^
                    keyChars[keyIndex % keyChars.length]
            ));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }
}
