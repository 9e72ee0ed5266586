/*
 * Draws HUD elements with the game's Gui rectangle primitive and a font renderer: rounded
 * rectangles, rounded rectangles with a soft shadow, and text either placed directly or centred in
 * a box. All text goes through one static renderer, which is taken from the client at class load
 * and can be replaced with changeRenderer.
 */
package util.minecraft.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class Screen {

	static {
		Screen.initConstants();
		// Requires the Minecraft instance to exist before Screen is first used.
		Screen.renderer = Minecraft.getMinecraft().fontRendererObj;
	}
	static FontRenderer renderer;
	private static int[] constants;

	public static void drawRectWithShadow(double x1, double y1, double x2, double y2, int argb) {
		Color col = new Color(argb);
		// new Color(argb) drops the alpha byte, so the shadow always uses alpha 26, whatever the
		// input alpha.
		Color colShadow = new Color(col.getRed(), col.getGreen(), col.getBlue(),
				Screen.constants[0]);
		// Five translucent layers, each one pixel wider and darkened twice (red 200 -> 140 -> 98),
		// overlap most near the box, so the shadow fades outward.
		Screen.drawRect(x1 - 1.0, y1 - 1.0, x2 + 1.0, y2 + 1.0, colShadow.darker().darker().getRGB());
		Screen.drawRect(x1 - 2.0, y1 - 2.0, x2 + 2.0, y2 + 2.0, colShadow.darker().darker().getRGB());
		Screen.drawRect(x1 - 3.0, y1 - 3.0, x2 + 3.0, y2 + 3.0, colShadow.darker().darker().getRGB());
		Screen.drawRect(x1 - 4.0, y1 - 4.0, x2 + 4.0, y2 + 4.0, colShadow.darker().darker().getRGB());
		Screen.drawRect(x1 - 5.0, y1 - 5.0, x2 + 5.0, y2 + 5.0, colShadow.darker().darker().getRGB());
		Screen.drawRect(x1, y1, x2, y2, argb);
	}

	public static double percent(long value, long total) {
		// The division is done in double, so a total of 0 yields Infinity or NaN instead of
		// throwing; 25 of 200 gives 12.5.
		return value * 100.0 / total;
	}

	// Draws a rectangle with rounded corners built from thin strips
	public static void drawRect(double left, double top, double right, double bottom, int color) {
		// Four strips 0.25 high, inset 2, 1.5, 1 and 0.5, step in the top corners; the body covers
		// top+1 to bottom-1, and the bottom edge mirrors the top.
		Gui.drawRect(left + 2.0, top, right - 2.0, top + 0.25, color);
		Gui.drawRect(left + 1.5, top + 0.25, right - 1.5, top + 0.5, color);
		Gui.drawRect(left + 1.0, top + 0.5, right - 1.0, top + 0.75, color);
		Gui.drawRect(left + 0.5, top + 0.75, right - 0.5, top + 1.0, color);
		Gui.drawRect(left, top + 1.0, right, bottom - 1.0, color);
		Gui.drawRect(left + 0.5, bottom - 1.0, right - 0.5, bottom - 0.75, color);
		Gui.drawRect(left + 1.0, bottom - 0.75, right - 1.0, bottom - 0.5, color);
		Gui.drawRect(left + 1.5, bottom - 0.5, right - 1.5, bottom - 0.25, color);
		Gui.drawRect(left + 2.0, bottom - 0.25, right - 2.0, bottom, color);
	}

	public static void drawString(final String message, final int xTop, final int yTop, final int width,
			final int height, final int color, final boolean shadow) {
		// Centres with integer halving: xTop 10, width 100 and a text 41 wide give x = 10 + 50 -
		// 20 = 40.
		Screen.renderer.drawString(message, xTop + width / Screen.constants[1]
				- Screen.renderer.getStringWidth(message) / Screen.constants[1], yTop + height / Screen.constants[1]
						- Screen.renderer.FONT_HEIGHT / Screen.constants[1],
				color, shadow);
	}

	private static void initConstants() {
		Screen.constants = new int[2];
		Screen.constants[0] = 0x56 ^ 0x4C;
		Screen.constants[1] = "  ".length();
	}

	public static void changeRenderer(FontRenderer renderer) {
		Screen.renderer = renderer;
	}

	public static void drawString(String text, int x, int y, int color, boolean shadow) {
		Screen.renderer.drawString(text, x, y, color, shadow);
	}
}
