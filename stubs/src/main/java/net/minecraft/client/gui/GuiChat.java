// Stand-in for the host game's class GuiChat: the line the player types; Enter sends it, Escape closes.
package net.minecraft.client.gui;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class GuiChat extends GuiScreen {
    private String text = "";

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // Unlike the host, this stub keeps no history of sent lines and has no cursor.
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            if (!text.trim().isEmpty()) {
                mc.thePlayer.sendChatMessage(text.trim());
            }
            mc.displayGuiScreen(null);
        } else if (keyCode == Keyboard.KEY_BACK) {
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7' && text.length() < 100) {
            text += typedChar;
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, height - 14, width - 2, height - 2, 0x80000000);
        fontRendererObj.drawStringWithShadow(text + "_", 4, height - 12, 0xE0E0E0);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }
}
