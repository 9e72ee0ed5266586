// Stand-in for the host game's class GuiSelectWorld: one world to play, the plain world, and a way back.
package net.minecraft.client.gui;

import net.minecraft.client.multiplayer.WorldClient;

public class GuiSelectWorld extends GuiScreen {
    private final GuiScreen parentScreen;

    public GuiSelectWorld(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(1, width / 2 - 154, height - 52, 150, 20, "Play"));
        buttonList.add(new GuiButton(0, width / 2 + 4, height - 52, 150, 20, "Cancel"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 1) {
            mc.loadWorld(new WorldClient());
        } else {
            mc.displayGuiScreen(parentScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
