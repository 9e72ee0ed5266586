// Stand-in for the host game's class GuiMainMenu: the main menu's slot, with an Options button.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
    @Override
    public void initGui() {
        buttonList.add(new GuiButton(0, width / 2 - 100, height / 4 + 72 + 12, 98, 20, "Options..."));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
        }
    }
}
