/*
 * Static drawing helpers for screens: an outlined box, a random integer, and a background texture
 * stretched over the whole of the currently open screen.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class HudManager implements MCInstances {
    /**
     * Draws a one-pixel outline inside the w by h box in a darker shade of color. The inner area is
     * left undrawn.
     */
    public static void borderRect(double x, double y, double w, double h, Color color) {
        Gui.drawRect(x, y, x + w, y + 1.0D, color.darker().getRGB());
        Gui.drawRect(x, y, x + 1.0D, y + h, color.darker().getRGB());
        Gui.drawRect(x + w - 1.0D, y, x + w, y + h, color.darker().getRGB());
        Gui.drawRect(x, y + h - 1.0D, x + w, y + h, color.darker().getRGB());
    }

    /**
     * Returns an int from min up to but not including max when min is non-negative and below max,
     * because the scaled double is cut toward zero; random(2, 5) gives 2, 3 or 4. When min equals
     * max it always returns min.
     */
    public static int random(int min, int max) {
        return (int) (Math.random() * (max - min) + min);
    }

    /**
     * Needs a screen to be open, since its width and height size the quad. Passing the screen size
     * as the texture size maps the whole texture onto the screen once. White is set before and
     * after drawing so no earlier colour tints the image or later drawing.
     */
    public static void drawBackground() {
        RenderUtil.color(Color.white);
        Minecraft.getMinecraft().getTextureManager().bindTexture(Client.backgroundTexture);
        Gui.drawModalRectWithCustomSizedTexture(0.0F, 0.0F, 0.0F, 0.0F, HudManager.mc.currentScreen.width, HudManager.mc.currentScreen.height, HudManager.mc.currentScreen.width, HudManager.mc.currentScreen.height);
        RenderUtil.color(Color.white);
    }
}
