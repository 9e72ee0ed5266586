// Stand-in for the host game's class GuiOptionSlider: a 150-wide slider that sets a sliding option while it is dragged.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSlider extends GuiButton {
    private final GameSettings.Options option;
    private float sliderValue;
    private boolean dragging;

    public GuiOptionSlider(int id, int x, int y, GameSettings.Options option) {
        super(id, x, y, 150, 20, "");
        this.option = option;
        GameSettings settings = Minecraft.getMinecraft().gameSettings;
        this.sliderValue = option.normalizeValue(settings.getOptionFloatValue(option));
        this.displayString = settings.getKeyBinding(option);
    }

    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        if (!super.mousePressed(mc, mouseX, mouseY)) {
            return false;
        }
        dragging = true;
        slideTo(mc, mouseX);
        return true;
    }

    @Override
    protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
        if (visible && dragging) {
            slideTo(mc, mouseX);
        }
        // The knob is drawn even when the slider is hidden; the host draws it only while visible.
        drawRect(xPosition + (int) (sliderValue * (width - 8)), yPosition, xPosition + (int) (sliderValue * (width - 8)) + 8,
                yPosition + height, 0xFFC0C0C0);
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        dragging = false;
    }

    private void slideTo(Minecraft mc, int mouseX) {
        float value = option.denormalizeValue((mouseX - (xPosition + 4)) / (float) (width - 8));
        mc.gameSettings.setOptionFloatValue(option, value);
        sliderValue = option.normalizeValue(value);
        displayString = mc.gameSettings.getKeyBinding(option);
    }
}
