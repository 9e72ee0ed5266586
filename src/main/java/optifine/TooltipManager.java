/*
 * Draws a help box for the option button under the mouse once the pointer has rested long enough.
 * drawTooltips is called with the mouse position and the screen's button list. It keeps the rest
 * position and time in instance fields, uses getSelectedButton to find the button under the
 * pointer, and uses getTooltipLines to read numbered text lines from Lang for that button's
 * option. The static block fills a table of integer constants first and then two decrypted
 * strings, because the string setup indexes the integer table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.settings.GameSettings;

public class TooltipManager {
    private GuiScreen guiScreen = null;
    private int lastMouseX = 0;
    private int lastMouseY = 0;
    /**
     * Time in milliseconds when the mouse last moved beyond the 5-pixel tolerance; the box appears
     * 700 ms after this.
     */
    private long mouseStillTime = 0L;
    private static int[] intConstants;
    private static String[] stringConstants;
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	/**
	 * Index 3 holds 2 and index 14 holds 1; the other entries are pixel offsets, sizes, the delay
	 * and colours used by drawTooltips, getTooltipLines and decryptDes.
	 */
	private static void initIntConstants() {
		final int[] intConstants = new int[16];
		intConstants[0] = 0;
		intConstants[1] = 5;
		intConstants[2] = 700;
		intConstants[3] = "  ".length();
		intConstants[4] = 150;
		intConstants[5] = 6;
		intConstants[6] = 7;
		intConstants[7] = 98;
		intConstants[8] = 84;
		intConstants[9] = 10;
		intConstants[10] = -536870912;
		intConstants[11] = 14540253;
		intConstants[12] = 16719904;
		intConstants[13] = 11;
		intConstants[14] = " ".length();
		intConstants[15] = 8;
		TooltipManager.intConstants = intConstants;
	}

	// Both strings are decrypted once when the class is loaded
	private static void initStringConstants() {
		// The array is sized by intConstants[3], which is 2, so this must run after
		// initIntConstants.
		TooltipManager.stringConstants = new String[TooltipManager.intConstants[3]];
		// drawTooltips compares slot 0 against the end of each tooltip line.
		TooltipManager.stringConstants[TooltipManager.intConstants[0]] = decryptBlowfish("2L0kSTn2fHs=", "eKkUO");
		// getTooltipLines inserts slot 1 between the option key and the line number.
		TooltipManager.stringConstants[TooltipManager.intConstants[14]] = decryptDes("W0CPtyrZhcrActMpSU4Ubg==", "mtrzM");
	}
	
    public void drawTooltips(final int mouseX, final int mouseY, final List list) {
        // A move of at most 5 pixels on both axes counts as resting, and only a larger move resets
        // the reference point and timer in the else branch. Slow drift therefore does not restart
        // the delay.
        if (isLessOrEqual(Math.abs(mouseX - this.lastMouseX), TooltipManager.intConstants[1]) && isLessOrEqual(Math.abs(mouseY - this.lastMouseY), TooltipManager.intConstants[1])) {
            final int showDelay = TooltipManager.intConstants[2];
            // compareLongs gives 0 or 1 once the current time reaches mouseStillTime + 700, so a
            // pointer resting since t=1000 shows the box from t=1700.
            if (isNonNegative(compareLongs(System.currentTimeMillis(), this.mouseStillTime + showDelay))) {
                // The box is 300 pixels wide and centred: on a 400-wide screen, left is
                // 400/2-150=50 and right is 350.
                final int initialLeft = this.guiScreen.width / TooltipManager.intConstants[3] - TooltipManager.intConstants[4];
                final int initialTop = this.guiScreen.height / TooltipManager.intConstants[5] - TooltipManager.intConstants[6];
                int left = initialLeft;
                int top = initialTop;
                int adjustedTop;
                // Move the tooltip below the cursor when it would cover the hovered area
                if (isLessOrEqual(mouseY, initialTop + TooltipManager.intConstants[7])) {
                    // 102+87-98+14 equals 105. With a screen height of 240, top moves from
                    // 240/6-7=33 to 138 when mouseY is at most 33+98=131.
                    adjustedTop = top + (102 + 87 - 98 + 14);
                }
                else {
                    adjustedTop = top;
                }
                top = adjustedTop;
                final int right = left + TooltipManager.intConstants[4] + TooltipManager.intConstants[4];
                // The height is 84+10=94 pixels, however many lines are drawn.
                final int bottom = top + TooltipManager.intConstants[8] + TooltipManager.intConstants[9];
                final GuiButton selectedButton = this.getSelectedButton(mouseX, mouseY, list);
                int showTooltipFlag;
                // Only option controls carry an option to look up; any other button, or no button,
                // draws nothing.
                if (isNonZero((selectedButton instanceof IOptionControl) ? 1 : 0)) {
                    showTooltipFlag = TooltipManager.intConstants[14];
                }
                else {
                    showTooltipFlag = TooltipManager.intConstants[0];
                }
                if (isNonZero(showTooltipFlag)) {
                    final IOptionControl optionControl = (IOptionControl)selectedButton;
                    final GameSettings.Options option = optionControl.getOption();
                    final String[] tooltipLines = getTooltipLines(option);
                    // When the option has no lines, no background is drawn either.
                    if (isNull(tooltipLines)) {
                        return;
                    }
                    // Both gradient colours are the same, so the background is a solid fill.
                    GuiVideoSettings.drawGradientRect(this.guiScreen, left, top, right, bottom, TooltipManager.intConstants[10], TooltipManager.intConstants[10]);
                    int i = TooltipManager.intConstants[0];
                    "".length();
                    if (2 <= 1) {
                        return;
                    }
                    while (!isGreaterOrEqual(i, tooltipLines.length)) {
                        final String line = tooltipLines[i];
                        int color = TooltipManager.intConstants[11];
                        // A line ending with stringConstants[0] is drawn in the second colour
                        // instead of the default.
                        if (isNonZero(line.endsWith(TooltipManager.stringConstants[TooltipManager.intConstants[0]]) ? 1 : 0)) {
                            color = TooltipManager.intConstants[12];
                        }
                        // Text is inset 5 pixels and spaced 11 pixels per line, so the line at i=2
                        // sits at top+5+22=top+27.
                        Minecraft.getMinecraft().fontRendererObj.drawStringWithShadow(line, left + TooltipManager.intConstants[1], top + TooltipManager.intConstants[1] + i * TooltipManager.intConstants[13], color);
                        ++i;
                        "".length();
                        if (3 > 3) {
                            return;
                        }
                        continue;
                    }
                    "".length();
                    if ("   ".length() == "  ".length()) {
                        return;
                    }
                    return;
                }
            }
        }
        else {
            this.lastMouseX = mouseX;
            this.lastMouseY = mouseY;
            this.mouseStillTime = System.currentTimeMillis();
        }
    }
    
    /**
     * guiScreen supplies the width and height used to place the box and is the target of the
     * gradient fill.
     */
    public TooltipManager(final GuiScreen guiScreen) {
        this.lastMouseX = TooltipManager.intConstants[0];
        this.lastMouseY = TooltipManager.intConstants[0];
        this.mouseStillTime = 0L;
        this.guiScreen = guiScreen;
    }
    
    /**
     * Returns the first button in list order whose rectangle contains the point. Left and top
     * edges are inclusive and right and bottom edges exclusive, so x equal to xPosition + width
     * misses. Every element must be a GuiButton or the cast fails.
     */
    private GuiButton getSelectedButton(final int mouseX, final int mouseY, final List list) {
        int i = TooltipManager.intConstants[0];
        "".length();
        if (" ".length() == 0) {
            return null;
        }
        while (!isGreaterOrEqual(i, list.size())) {
            final GuiButton guiButton = (GuiButton)list.get(i);
            final int buttonWidth = GuiVideoSettings.getButtonWidth(guiButton);
            final int buttonHeight = GuiVideoSettings.getButtonHeight(guiButton);
            int insideFlag;
            if (isGreaterOrEqual(mouseX, guiButton.xPosition) && isGreaterOrEqual(mouseY, guiButton.yPosition) && isLess(mouseX, guiButton.xPosition + buttonWidth) && isLess(mouseY, guiButton.yPosition + buttonHeight)) {
                insideFlag = TooltipManager.intConstants[14];
                "".length();
                if (3 < 0) {
                    return null;
                }
            }
            else {
                insideFlag = TooltipManager.intConstants[0];
            }
            if (isNonZero(insideFlag)) {
                return guiButton;
            }
            ++i;
        }
        return null;
    }
    private static String[] getTooltipLines(final String baseKey) {
        final List<String> list = new ArrayList<String>();
        int i = TooltipManager.intConstants[0];
        "".length();
        if (2 == 0) {
            return null;
        }
        while (!isGreaterOrEqual(i, TooltipManager.intConstants[9])) {
            final String key = new StringBuilder(String.valueOf(baseKey)).append(TooltipManager.stringConstants[TooltipManager.intConstants[14]]).append(i + TooltipManager.intConstants[14]).toString();
            // A null result is treated as the end of the numbered lines.
            final String lang = Lang.get(key, null);
            if (!isNull(lang)) {
                list.add(lang);
                "".length();
                ++i;
                "".length();
                if (null != null) {
                    return null;
                }
                continue;
            }
            else {
                "".length();
                if (3 <= 2) {
                    return null;
                }
                break;
            }
        }
        if (isNotPositive(list.size())) {
            return null;
        }
        return list.toArray(new String[list.size()]);
    }
    private static String[] getTooltipLines(final GameSettings.Options options) {
        // The option's enum string serves as the base key for the numbered lines.
        return getTooltipLines(options.getEnumString());
    }
    
    private static String decryptBlowfish(final String encrypted, final String password) {
        try {
            // The key is the full 16-byte MD5 digest of the password.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE. Any failure prints the stack trace and returns null.
            cipher.init("  ".length(), key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    private static String decryptDes(final String encrypted, final String password) {
        try {
            // DES takes an 8-byte key, so only the first 8 bytes of the MD5 digest
            // (intConstants[15]) are kept.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), TooltipManager.intConstants[15]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[3] is 2, which is Cipher.DECRYPT_MODE. Failures print the stack trace
            // and return null.
            cipher.init(TooltipManager.intConstants[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
		// The integer table must exist before the strings, since initStringConstants and the
		// constructor both index it.
		initIntConstants();
		initStringConstants();
	}
	
    private static boolean isLessOrEqual(final int value, final int limit) {
        return value <= limit;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isLess(final int value, final int limit) {
        return value < limit;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    /**
     * Returns -1, 0 or 1 like Long.compare, so the caller's non-negative test means first >=
     * second.
     */
    private static int compareLongs(final long first, final long second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }
    
    /**
     * drawTooltips, getSelectedButton and getTooltipLines use the negation of this as their loop
     * condition, i < limit.
     */
    private static boolean isGreaterOrEqual(final int value, final int limit) {
        return value >= limit;
    }
}
