// Stand-in for the host game's class GuiMultiplayer: with no real server, joining enters the same plain world.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiSelectWorld {
    public GuiMultiplayer(GuiScreen parentScreen) {
        super(parentScreen);
    }
}
