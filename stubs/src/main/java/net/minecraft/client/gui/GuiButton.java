// Stand-in for the host game's class GuiButton: a plain rectangle with its label that reports clicks to its screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;

public class GuiButton extends Gui {
    public int id;
    public int xPosition;
    public int yPosition;
    protected int width;
    protected int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public GuiButton(int buttonId, int x, int y, String buttonText) {
        this(buttonId, x, y, 200, 20, buttonText);
    }

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.id = buttonId;
        this.xPosition = x;
        this.yPosition = y;
        this.width = widthIn;
        this.height = heightIn;
        this.displayString = buttonText;
    }

    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        if (!visible) {
            return;
        }
        hovered = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
        drawRect(xPosition, yPosition, xPosition + width, yPosition + height,
                !enabled ? 0xFF303030 : hovered ? 0xFF7080B0 : 0xFF606060);
        mouseDragged(mc, mouseX, mouseY);
        drawCenteredString(mc.fontRendererObj, displayString, xPosition + width / 2.0F, yPosition + (height - 8) / 2.0F,
                !enabled ? 0xA0A0A0 : hovered ? 0xFFFFA0 : 0xE0E0E0);
    }

    /** The host plays the click sound here; the stand-in has no sound. */
    public void playPressSound(SoundHandler soundHandler) {
    }

    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width
                && mouseY < yPosition + height;
    }
}
