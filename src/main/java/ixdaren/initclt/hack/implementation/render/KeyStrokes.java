/*
 * Draws four square boxes for the forward, left, back and right movement bindings on each 2D
 * render event, lit in the theme color while the bound key is held. The outer module holds the
 * position, size and label-mode settings, and each render builds fresh inner Keystroke objects
 * that read those settings in their own draw. Both classes fill an int table first and then a
 * string table in their static blocks, because the string step indexes its slots through the int
 * table. Every index into either string table goes through the matching int table.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hud.feather.screen.GuiModuleSettingsScreen;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

@ModuleInfo(category = Category.RENDER, description = "Shows your movement keys", name = "Keystrokes", enabled = true)
public class KeyStrokes extends Hack {
    // Decoded setting names and labels
    private static String[] strings;
    // Index and size constants used throughout the class
    private static int[] constants;

    /**
     * One box of the overlay; it is an inner class so draw and key can read the enclosing module's
     * x, y and mode settings directly.
     */
    public class Keystroke {
        /**
         * Labels for this box: slot 0 is compared with the mode setting, and slots 1 to 4 are the
         * fixed labels for forward, right, back and left.
         */
        private static String[] keystrokeStrings;
        private static int[] keystrokeConstants;
        public KeyBinding key;
        /**
         * x and y are offsets from the module's x/y settings, and width is the side of the square,
         * used for both width and height.
         */
        public int x, y, width;

        private static boolean isNonZero(int n) {
            return n != 0;
        }

        /**
         * Picks the label text: when the mode matches keystrokeStrings[0] it asks LWJGL for the
         * key's name, otherwise it returns the fixed label for whichever movement binding this box
         * holds.
         */
        String key(int currentKey) {
            if (isNonZero(KeyStrokes.this.mode.is(keystrokeStrings[keystrokeConstants[4]]) ? 1 : 0)) {
                return Keyboard.getKeyName(currentKey);
            }
            // Bindings are compared by reference against the live game settings, so only the four
            // movement binding objects get a fixed label.
            if (this.key == mc.gameSettings.keyBindForward)
                return keystrokeStrings[keystrokeConstants[5]];
            if (this.key == mc.gameSettings.keyBindRight)
                return keystrokeStrings[keystrokeConstants[2]];
            if (this.key == mc.gameSettings.keyBindBack)
                return keystrokeStrings[keystrokeConstants[6]];
            if (this.key == mc.gameSettings.keyBindLeft)
                return keystrokeStrings[keystrokeConstants[7]];
            // Any binding other than the four movement ones gets null here, which draw passes to
            // the font renderer unchanged.
            return null;
        }

        /**
         * The double offsets are truncated toward zero by the int cast, so 37.9 becomes 37.
         */
        public Keystroke(KeyBinding key, double x, double y, int width) {
            this.key = key;
            this.x = (int) x;
            this.width = width;
            this.y = (int) y;
        }


        /**
         * Fills the square from module position plus offset, then draws the label centred
         * horizontally on it.
         */
        public void draw() {

            Color themeColor = new Color(Client.CLIENT_THEME_COLOR);
            double left = KeyStrokes.this.x.value + this.x;
            double top = KeyStrokes.this.y.value + this.y;
            double right = KeyStrokes.this.x.value + this.x + this.width;
            // Bottom uses width as well, so each box is a square; with module x=2, y=20, width=36
            // and offset (36, 0), the rectangle runs from (38, 20) to (74, 56).
            double bottom = KeyStrokes.this.y.value + this.y + this.width;
            // The variable first holds 1 or 0 as a pressed flag and is then overwritten with the
            // packed color.
            int backgroundColor = this.key.isKeyDown() ? 1 : 0;
            if (isNonZero(backgroundColor)) {

                // Keeps the theme's RGB but forces alpha to 140 for the pressed fill.
                Color color = new Color(themeColor.getRed(), themeColor.getGreen(), themeColor.getBlue(), keystrokeConstants[0]);

                backgroundColor = color.getRGB();
            } else {
                // Unpressed boxes use a fixed packed color that does not follow the theme.
                backgroundColor = keystrokeConstants[1];
            }
            Gui.drawRect(left, top, right, bottom, backgroundColor);

            FontRenderer fontRenderer = mc.fontRendererObj;
            String name = this.key(this.key.getKeyCode());
            // width is an int, so width / 2 truncates: 36 gives 18, 45 gives 22.
            float x = (float) (KeyStrokes.this.x.value + this.x + this.width / keystrokeConstants[2]);
            // The vertical position is a fixed 20 below the box top, minus half the font height in
            // integer division, so it does not scale with the width setting; with a font height of
            // 9 the text sits 16 below the top.
            double y = KeyStrokes.this.y.value + this.y + 20.0
                    - mc.fontRendererObj.FONT_HEIGHT / keystrokeConstants[2];
            // Pressed keys get black text over the theme fill; released keys use a fixed color.
            int color = this.key.isKeyDown() ? Color.black.getRGB() : keystrokeConstants[3];
            fontRenderer.drawCenteredString(name, x, y, color);
        }

        /**
         * Hashes the key text into a secret key, base64-decodes the input and runs the cipher in
         * mode 2, which is Cipher.DECRYPT_MODE; any exception is printed and null is returned.
         */
        private static String decryptDesPlain(String encoded, String key) {
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
                Cipher instance = Cipher.getInstance("");
                instance.init(keystrokeConstants[2], secretKeySpec);
                return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        static {
            // Constants must come first, since initStrings sizes and fills its array through
            // keystrokeConstants.
            initConstants();
            initStrings();
        }

        private static String decryptDesTruncated(String encoded, String key) {
            try {
                // The digest is cut to its first 8 bytes because a DES key is 8 bytes long.
                final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Keystroke.keystrokeConstants[9]), "DES");
                final Cipher instance = Cipher.getInstance("DES");
                instance.init(Keystroke.keystrokeConstants[2], secretKeySpec);
                return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        private static void initConstants() {
            keystrokeConstants = new int[10];
            Keystroke.keystrokeConstants[0] = 140;
            Keystroke.keystrokeConstants[1] = -1879048192;
            Keystroke.keystrokeConstants[2] = 2;
            Keystroke.keystrokeConstants[3] = -1;
            Keystroke.keystrokeConstants[4] = 0;
            Keystroke.keystrokeConstants[5] = 1;
            Keystroke.keystrokeConstants[6] = 3;
            Keystroke.keystrokeConstants[7] = 4;
            Keystroke.keystrokeConstants[8] = 5;
            Keystroke.keystrokeConstants[9] = 8;
        }

        private static boolean isLessThan(final int n, final int n2) {
            return n < n2;
        }

        /**
         * Base64-decodes the data as UTF-8 text, then XORs each character with the key character
         * at the same position, wrapping the key: with a 3-character key, character 4 uses key[1].
         */
        private static String xorDecode(String data, String key) {
            data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            char[] keyArray = key.toCharArray();
            int keyIndex = keystrokeConstants[4]; // 初始 key 索引

            char[] dataArray = data.toCharArray();
            for (int i = keystrokeConstants[4], length = dataArray.length; isLessThan(i, length); i++) {
                char ch = dataArray[i];
                // keyIndex moves in step with i, so keyIndex % keyArray.length gives the wrapped
                // key position.
                builder.append((char) (ch ^ keyArray[keyIndex % keyArray.length]));
                keyIndex++; // 每次循环 key 索引加 1
            }

            return String.valueOf(builder);
        }

        private static void initStrings() {
            // keystrokeConstants[8] is 5, giving slots 0 to 4, one for the mode value and four
            // fixed labels.
            keystrokeStrings = new String[Keystroke.keystrokeConstants[8]];
            Keystroke.keystrokeStrings[Keystroke.keystrokeConstants[4]] = decryptDesPlain("", "");
            Keystroke.keystrokeStrings[Keystroke.keystrokeConstants[5]] = decryptDesPlain("", "");
            Keystroke.keystrokeStrings[Keystroke.keystrokeConstants[2]] = xorDecode("", "");
            Keystroke.keystrokeStrings[Keystroke.keystrokeConstants[6]] = xorDecode("", "");
            Keystroke.keystrokeStrings[Keystroke.keystrokeConstants[7]] = decryptDesTruncated("", "");
        }
    }

    /**
     * Position of the whole block on screen; every box adds its own offset to these values.
     */
    NumberSetting x;
    NumberSetting y;
    /**
     * Side length of each square and the step between box offsets.
     */
    NumberSetting width;
    ModeSetting mode;

    static {
        // Same order as in Keystroke: constants first, because initStrings reads them.
        initConstants();
        initStrings();
    }

    /**
     * Same DES routine as Keystroke's, but the 8-byte key length and decrypt mode come from the
     * outer constants table (slots 8 and 2).
     */
    private static String decryptDesTruncated(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), KeyStrokes.constants[8]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(KeyStrokes.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Override
    public boolean isInvisibleWhenNotificating() {
        // constants[1] is 1, so this always returns true.
        return KeyStrokes.constants[1] != 0;
    }

    /**
     * Setting names and mode options come from strings[0] to strings[6], which the static block
     * has already filled; the mode setting gets strings[1] and a two-option array of strings[2]
     * and strings[3].
     */
    public KeyStrokes() {
        this.mode = new ModeSetting(strings[constants[0]], this, strings[constants[1]], new String[] { strings[constants[2]], strings[constants[3]] });
        this.x = new NumberSetting(strings[constants[4]], this, 2.0, 0.0, 5000.0, 10.0);
        this.y = new NumberSetting(strings[constants[5]], this, 20.0, 0.0, 5000.0, 10.0);
        this.width = new NumberSetting(strings[constants[6]], this, 36.0, 36.0, 45.0, 1.0);
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    @Override
    public boolean isHidden() {
        // Always true for the same reason, constants[1] being 1.
        return KeyStrokes.constants[1] != 0;
    }

    /**
     * Each slot holds its own index, 0 to 8, so the tables are indexed by plain counts.
     */
    private static void initConstants() {
        constants = new int[9];
        KeyStrokes.constants[0] = 0;
        KeyStrokes.constants[1] = 1;
        KeyStrokes.constants[2] = 2;
        KeyStrokes.constants[3] = 3;
        KeyStrokes.constants[4] = 4;
        KeyStrokes.constants[5] = 5;
        KeyStrokes.constants[6] = 6;
        KeyStrokes.constants[7] = 7;
        KeyStrokes.constants[8] = 8;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static String decryptDesPlain(String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(KeyStrokes.constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same cycling XOR decode as Keystroke.xorDecode, starting both the data and key positions at
     * constants[0], which is 0.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = constants[0];

        char[] dataArray = data.toCharArray();
        for (int i = constants[0], length = dataArray.length; isLessThan(i, length); i++) {
            char ch = dataArray[i];
            builder.append((char) (ch ^ keyArray[keyIndex % keyArray.length]));
            keyIndex++;
        }

        return String.valueOf(builder);
    }

    private static boolean isLessThan(final int i, final int j) {
        return i < j;
    }

    @Override
    public void onRender2DEvent(Render2DEvent event) {


        // With no screen open the overlay is drawn; new Keystroke objects are made each frame, so
        // setting changes show at once.
        if (isNull(mc.currentScreen)) {
            // Layout in units of width: W at (w, 0), A at (0, w), S at (w, w), D at (2w, w); with
            // width 36 that is W at (36, 0) and D at (72, 36), so the block spans 108 by 72.
            final Keystroke W_KEY = new Keystroke(mc.gameSettings.keyBindForward, width.value, 0.0, (int) width.value);
            final Keystroke A_KEY = new Keystroke(mc.gameSettings.keyBindLeft, 0.0, width.value, (int) width.value);
            final Keystroke S_KEY = new Keystroke(mc.gameSettings.keyBindBack, width.value, width.value, (int) width.value);
            final Keystroke D_KEY = new Keystroke(mc.gameSettings.keyBindRight, width.value * 2.0, width.value, (int) width.value);

            W_KEY.draw();
            A_KEY.draw();
            S_KEY.draw();
            D_KEY.draw();
        }


        if (isNotNull(mc.currentScreen)) {
            // Among open screens, only the module settings screen also shows the overlay, using
            // the same layout as above.
            if (isNonZero(mc.currentScreen instanceof GuiModuleSettingsScreen ? 1 : 0)) {
                final Keystroke W_KEY = new Keystroke(mc.gameSettings.keyBindForward, width.value, 0.0, (int) width.value);
                final Keystroke A_KEY = new Keystroke(mc.gameSettings.keyBindLeft, 0.0, width.value, (int) width.value);
                final Keystroke S_KEY = new Keystroke(mc.gameSettings.keyBindBack, width.value, width.value, (int) width.value);
                final Keystroke D_KEY = new Keystroke(mc.gameSettings.keyBindRight, width.value * 2.0, width.value, (int) width.value);

                W_KEY.draw();
                A_KEY.draw();
                S_KEY.draw();
                D_KEY.draw();
            }
        }
    }

    private static void initStrings() {
        // constants[7] is 7, giving slots 0 to 6, read by the constructor for the mode and the
        // three number settings.
        strings = new String[KeyStrokes.constants[7]];
        KeyStrokes.strings[KeyStrokes.constants[0]] = decryptDesTruncated("", "");
        KeyStrokes.strings[KeyStrokes.constants[1]] = decryptDesPlain("", "");
        KeyStrokes.strings[KeyStrokes.constants[2]] = decryptDesTruncated("", "");
        KeyStrokes.strings[KeyStrokes.constants[3]] = decryptDesPlain("", "");
        KeyStrokes.strings[KeyStrokes.constants[4]] = decryptDesTruncated("", "");
        KeyStrokes.strings[KeyStrokes.constants[5]] = xorDecode("", "");
        KeyStrokes.strings[KeyStrokes.constants[6]] = decryptDesTruncated("", "");
    }

}
