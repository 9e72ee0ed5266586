package ixdaren.initclt.alt;

import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hud.GuiCMenu;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/**
 * The alt manager, opened from the main menu: the alts (a click chooses one), a field to add one by name (Enter or
 * Add), Login, which logs in with the chosen alt through an {@link AltLoginThread} and shows its status, and Back.
 */
public class GuiAltManager extends GuiScreen {
    private static final int TOP = 40;
    private static final int ROW = 12;
    /** The alts added while the game runs. */
    public static final List<Alt> alts = new ArrayList<>();
    private String typed = "";
    private Alt selected;
    private AltLoginThread loginThread;

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(0, width / 2 - 154, height - 28, 100, 20, "Add"));
        buttonList.add(new GuiButton(1, width / 2 - 50, height - 28, 100, 20, "Login"));
        buttonList.add(new GuiButton(2, width / 2 + 54, height - 28, 100, 20, "Back"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            addTyped();
        } else if (button.id == 1 && selected != null) {
            loginThread = new AltLoginThread(selected.getUsername());
            loginThread.start();
        } else if (button.id == 2) {
            mc.displayGuiScreen(new GuiCMenu());
        }
    }

    private void addTyped() {
        if (!typed.isEmpty()) {
            alts.add(new Alt(typed));
            typed = "";
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        int row = (mouseY - TOP) / ROW;
        if (mouseY >= TOP && row < alts.size()) {
            selected = alts.get(row);
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_BACK) {
            typed = typed.isEmpty() ? typed : typed.substring(0, typed.length() - 1);
        } else if (keyCode == Keyboard.KEY_RETURN) {
            addTyped();
        } else if (typedChar > ' ' && typedChar < 127) {
            typed += typedChar;
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        MCInstances.fontRenderer.drawCenteredStringWithShadow("Alts", width / 2.0F, 8, -1);
        MCInstances.fontRenderer.drawCenteredStringWithShadow(loginThread == null
                ? "Offline as " + mc.session.getUsername() : loginThread.getStatus(), width / 2.0F, 22, -1);
        int y = TOP;
        for (Alt alt : alts) {
            drawRect(width / 2.0 - 100, y, width / 2.0 + 100, y + ROW - 1, alt == selected ? 0x90FFFFFF : 0x90000000);
            MCInstances.fontRenderer.drawString(alt.getUsername(), width / 2.0F - 96, y, -1);
            y += ROW;
        }
        drawRect(width / 2.0 - 100, height - 50, width / 2.0 + 100, height - 36, Color.BLACK.getRGB());
        MCInstances.fontRenderer.drawString(typed + "_", width / 2.0F - 96, height - 49, -1);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
