// Stand-in for the host game's class GuiErrorScreen: a title and a message, with a button back to the main menu when it can be closed.
package net.minecraft.client.gui;

/**
 * Escape still closes this stub even when not closeable; the host's screen ignores keys.
 */
public class GuiErrorScreen extends GuiScreen {
    private final String title;
    private final String message;
    private final boolean closeable;

    public GuiErrorScreen(String title, String message, boolean closeable) {
        this.title = title;
        this.message = message;
        this.closeable = closeable;
    }

    @Override
    public void initGui() {
        if (closeable) {
            buttonList.add(new GuiButton(0, width / 2 - 100, 140, "Back"));
        }
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        mc.displayGuiScreen(null);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, title, width / 2.0F, 90, 0xFFFFFF);
        drawCenteredString(fontRendererObj, message, width / 2.0F, 110, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
