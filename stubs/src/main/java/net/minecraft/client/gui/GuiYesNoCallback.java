// Stand-in for the host game's interface GuiYesNoCallback: what a yes/no screen answers to.
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
    void confirmClicked(boolean result, int id);
}
