package ixdaren.initclt.font.fontrenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * The client's own text renderer: the glyphs of a java.awt font (Latin-1) drawn into one GL texture, which is
 * made on the first draw. Glyphs are made at twice the size they are drawn at, so that they stay sharp on the
 * GUI's scale of 2.
 */
public class TTFFontRenderer {
    private static final int FIRST = 32;
    private static final int LAST = 255;
    private static final int COLUMNS = 16;
    private final Font font;
    private final FontMetrics metrics;
    private final int cellWidth;
    private final int cellHeight;
    private TextureData texture;

    public TTFFontRenderer(Font font) {
        this.font = font;
        Graphics2D graphics = graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        metrics = graphics.getFontMetrics(font);
        graphics.dispose();
        int widest = 0;
        for (char c = FIRST; c <= LAST; c++) {
            widest = Math.max(widest, metrics.charWidth(c));
        }
        cellWidth = widest + 2;
        cellHeight = metrics.getHeight();
    }

    private static Graphics2D graphics(BufferedImage image) {
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        return graphics;
    }

    public float getWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += metrics.charWidth(text.charAt(i));
        }
        return width / 2.0F;
    }

    public float getHeight() {
        return cellHeight / 2.0F;
    }

    /** Draws the text with its top left at x, y; a colour without alpha is opaque. */
    public void drawString(String text, float x, float y, int color) {
        char[] chars = text.toCharArray(); // first: a null text throws before any GL state is set
        if (texture == null) {
            texture = upload(glyphs());
        }
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getTextureId());
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F,
                (color >>> 24) / 255.0F);
        float w = (float) cellWidth / texture.getWidth();
        float h = (float) cellHeight / texture.getHeight();
        GL11.glBegin(GL11.GL_QUADS);
        for (char c : chars) {
            if (c >= FIRST && c <= LAST) {
                float u = (c - FIRST) % COLUMNS * w;
                float v = (c - FIRST) / COLUMNS * h;
                GL11.glTexCoord2f(u, v);
                GL11.glVertex2f(x, y);
                GL11.glTexCoord2f(u, v + h);
                GL11.glVertex2f(x, y + cellHeight / 2.0F);
                GL11.glTexCoord2f(u + w, v + h);
                GL11.glVertex2f(x + cellWidth / 2.0F, y + cellHeight / 2.0F);
                GL11.glTexCoord2f(u + w, v);
                GL11.glVertex2f(x + cellWidth / 2.0F, y);
            }
            x += metrics.charWidth(c) / 2.0F;
        }
        GL11.glEnd();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Draws the text over a darker copy of it, half a pixel down and right. */
    public void drawStringWithShadow(String text, float x, float y, int color) {
        drawString(text, x + 0.5F, y + 0.5F, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        drawString(text, x, y, color);
    }

    public void drawCenteredStringWithShadow(String text, float x, float y, int color) {
        drawStringWithShadow(text, x - getWidth(text) / 2.0F, y, color);
    }

    /** Draws every glyph white into a grid of cells, COLUMNS to a row, as RGBA bytes. */
    private TextureData glyphs() {
        int rows = (LAST - FIRST + COLUMNS) / COLUMNS;
        BufferedImage image = new BufferedImage(COLUMNS * cellWidth, rows * cellHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = graphics(image);
        graphics.setFont(font);
        graphics.setColor(Color.WHITE);
        for (char c = FIRST; c <= LAST; c++) {
            graphics.drawString(String.valueOf(c), (c - FIRST) % COLUMNS * cellWidth + 1,
                    (c - FIRST) / COLUMNS * cellHeight + metrics.getAscent());
        }
        graphics.dispose();
        ByteBuffer buffer = BufferUtils.createByteBuffer(image.getWidth() * image.getHeight() * 4);
        for (int pixel : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())) {
            buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
        }
        buffer.flip();
        return new TextureData(GL11.glGenTextures(), image.getWidth(), image.getHeight(), buffer);
    }

    private static TextureData upload(TextureData data) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, data.getTextureId());
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, data.getWidth(), data.getHeight(), 0, GL11.GL_RGBA,
                GL11.GL_UNSIGNED_BYTE, data.getBuffer());
        return data;
    }
}
