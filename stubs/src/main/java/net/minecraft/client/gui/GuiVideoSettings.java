// Stand-in for the host game's class GuiVideoSettings: the video settings screen with a button for each of the five settings screens, and its static helpers.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;
import optifine.GuiAnimationSettingsOF;
import optifine.GuiDetailSettingsOF;
import optifine.GuiOtherSettingsOF;
import optifine.GuiPerformanceSettingsOF;
import optifine.GuiQualitySettingsOF;

public class GuiVideoSettings extends GuiScreen {
    private final GuiScreen parentGuiScreen;
    private final GameSettings guiGameSettings;

    public GuiVideoSettings(GuiScreen parentScreen, GameSettings gameSettings) {
        this.parentGuiScreen = parentScreen;
        this.guiGameSettings = gameSettings;
    }

    @Override
    public void initGui() {
        String[] labels = {"Quality...", "Details...", "Animations...", "Performance...", "Other..."};
        for (int i = 0; i < labels.length; i++) {
            buttonList.add(new GuiOptionButton(220 + i, width / 2 - 155 + i % 2 * 160, height / 6 + 21 * (i / 2) + 12,
                    labels[i]));
        }
        buttonList.add(new GuiButton(200, width / 2 - 100, height / 6 + 168, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        switch (button.id) {
            case 200:
                mc.gameSettings.saveOptions();
                mc.displayGuiScreen(parentGuiScreen);
                break;
            case 220:
                mc.displayGuiScreen(new GuiQualitySettingsOF(this, guiGameSettings));
                break;
            case 221:
                mc.displayGuiScreen(new GuiDetailSettingsOF(this, guiGameSettings));
                break;
            case 222:
                mc.displayGuiScreen(new GuiAnimationSettingsOF(this, guiGameSettings));
                break;
            case 223:
                mc.displayGuiScreen(new GuiPerformanceSettingsOF(this, guiGameSettings));
                break;
            default:
                mc.displayGuiScreen(new GuiOtherSettingsOF(this, guiGameSettings));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, "Video Settings", width / 2.0F, 15, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    public static int getButtonWidth(GuiButton button) {
        return button.width;
    }

    public static int getButtonHeight(GuiButton button) {
        return button.height;
    }

    public static void drawGradientRect(GuiScreen screen, int left, int top, int right, int bottom, int startColor,
            int endColor) {
        screen.drawGradientRect(left, top, right, bottom, startColor, endColor);
    }
}
