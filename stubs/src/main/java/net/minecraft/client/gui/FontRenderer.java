// Stand-in for the host game's class FontRenderer: its font sheet is missing art, so it measures text and draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {
    public int FONT_HEIGHT = 9;

    /** Six pixels a character, four for a space; a formatting code (a section sign and its letter) has no width. */
    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
            } else {
                width += c == ' ' ? 4 : 6;
            }
        }
        return width;
    }

    /** Returns the x where the drawn text ends. */
    public int drawString(String text, float x, float y, int color, boolean dropShadow) {
        return (int) x + getStringWidth(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(String text, int x, int y, int color) {
        return drawString(text, x, y, color, false);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return drawString(text, x, y, color, true);
    }

    public int drawCenteredString(String text, float x, double y, int color) {
        return drawString(text, x - getStringWidth(text) / 2.0F, (float) y, color, false);
    }

    public int drawCenteredStringWithShadow(String text, float x, float y, int color) {
        return drawStringWithShadow(text, x - getStringWidth(text) / 2.0F, y, color);
    }
}
