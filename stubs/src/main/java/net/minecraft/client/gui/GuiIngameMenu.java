// Stand-in for the host game's class GuiIngameMenu: the menu that Escape opens in a world, with Back to Game and Options.
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen {
    @Override
    public void initGui() {
        // The host also offers Disconnect, Achievements, Statistics and Open to LAN.
        buttonList.add(new GuiButton(4, width / 2 - 100, height / 4 + 24 - 16, "Back to Game"));
        buttonList.add(new GuiButton(0, width / 2 - 100, height / 4 + 96 - 16, 98, 20, "Options..."));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
        } else if (button.id == 4) {
            mc.displayGuiScreen(null);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, "Game menu", width / 2.0F, 40, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
