/*
 * Drives the alt manager screen on the game thread: it types a name, presses Enter, checks the
 * newest entry of the static alt list, selects that row and clicks the login button near the
 * bottom, which is expected to throw a NullPointerException; the session's user name must come out
 * unchanged.
 */
package ixdaren.initclt.alt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import host.Game;
import net.minecraft.client.Minecraft;

class GuiAltManagerTest {
    @Test
    void altsAreAddedByNameAndTheLoginStopsOnTheThreadsHiddenName() throws Exception {
        Minecraft mc = Game.start();
        String name = mc.session.getUsername();
        Game.call(() -> {
            GuiAltManager manager = new GuiAltManager();
            mc.displayGuiScreen(manager);
            for (char c : "Steve".toCharArray()) {
                manager.keyTyped(c, 0);
            }
            manager.keyTyped('\r', Keyboard.KEY_RETURN);
            int row = GuiAltManager.alts.size() - 1;
            assertEquals("Steve", GuiAltManager.alts.get(row).getUsername());
            // Rows start at y 40 and are 12 pixels apart, so row 0 is clicked at y 42; the row
            // comes from the list size because the static list may already hold alts.
            manager.mouseClicked(manager.width / 2, 40 + 12 * row + 2, 0);
            // Login makes an AltLoginThread, whose name is a hidden string (AltLoginThread.java:80)
            assertThrows(NullPointerException.class, () -> manager.mouseClicked(manager.width / 2, manager.height - 20, 0));
            mc.displayGuiScreen(null);
            return null;
        });
        assertEquals(name, mc.session.getUsername());
    }
}
