// Stand-in for the host game's class Gui: the flat drawing helpers of screens and overlays, on real GL.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class Gui {
    /**
     * Static here, so one z level is shared by every Gui; the host keeps one per instance.
     */
    public static float zLevel;

    /** Fills the rectangle with an ARGB colour; the corners may come in any order. */
    public static void drawRect(double left, double top, double right, double bottom, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        setColor(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2d(left, bottom);
        GL11.glVertex2d(right, bottom);
        GL11.glVertex2d(right, top);
        GL11.glVertex2d(left, top);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Fills the rectangle with a vertical gradient from startColor at the top to endColor at the bottom. */
    protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        setColor(startColor);
        GL11.glVertex3f(right, top, zLevel);
        GL11.glVertex3f(left, top, zLevel);
        setColor(endColor);
        GL11.glVertex3f(left, bottom, zLevel);
        GL11.glVertex3f(right, bottom, zLevel);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Draws the part of the bound texture from u, v of the given size, scaled to width and height. */
    public static void drawModalRectWithCustomSizedTexture(float x, float y, float u, float v, float width,
            float height, float textureWidth, float textureHeight) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u / textureWidth, (v + height) / textureHeight);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f((u + width) / textureWidth, (v + height) / textureHeight);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f((u + width) / textureWidth, v / textureHeight);
        GL11.glVertex2f(x + width, y);
        GL11.glTexCoord2f(u / textureWidth, v / textureHeight);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }

    private static void setColor(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F,
                (argb >> 24 & 255) / 255.0F);
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, float x, float y, int color) {
        fontRenderer.drawStringWithShadow(text, x - fontRenderer.getStringWidth(text) / 2.0F, y, color);
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, double x, double y, int color) {
        drawCenteredString(fontRenderer, text, (float) x, (float) y, color);
    }

    public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawStringWithShadow(text, x, y, color);
    }
}
