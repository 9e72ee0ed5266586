// Stand-in for the host game's class GuiMainMenu: the main menu's slot, an empty screen.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
