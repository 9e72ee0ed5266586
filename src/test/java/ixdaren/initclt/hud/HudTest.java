/*
 * Checks the overlay and the theme setup by reading pixels back from the frame buffer. barPixels
 * waits for fresh frames, then counts theme-coloured pixels in a thin strip at the right edge, and
 * toggled flips a module on the game thread before counting again. The second test picks a swatch
 * in the setup screen and checks the stored colour and its saved file.
 */
package ixdaren.initclt.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import host.Game;
import ixdaren.initclt.Client;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.misc.FileUtil;
import net.minecraft.client.Minecraft;

class HudTest {
    /** Pixels of the theme colour in the bar at the right edge, where the module list is drawn. */
    private static int barPixels(Minecraft mc) throws Exception {
        long frames = mc.frames;
        // Waiting for more than two new frames makes sure that the read sees a frame drawn after
        // the last change.
        Game.waitFor(() -> mc.frames > frames + 2);
        return Game.call(() -> {
            ByteBuffer rgba = BufferUtils.createByteBuffer(4 * 200);
            GL11.glReadBuffer(GL11.GL_BACK);
            // Reads a one-pixel column 200 tall, 2 pixels in from the right; OpenGL rows count
            // from the bottom, so y displayHeight - 200 covers the top 200 rows.
            GL11.glReadPixels(mc.displayWidth - 2, mc.displayHeight - 200, 1, 200, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, rgba);
            int count = 0;
            for (int i = 0; i < 200; i++) {
                // Packs red, green and blue as 0xRRGGBB and ignores alpha, to match the theme
                // colour masked to its low 24 bits.
                int pixel = (rgba.get(4 * i) & 255) << 16 | (rgba.get(4 * i + 1) & 255) << 8 | rgba.get(4 * i + 2) & 255;
                count += pixel == (Client.CLIENT_THEME_COLOR & 0xFFFFFF) ? 1 : 0;
            }
            return count;
        });
    }

    private static int toggled(Minecraft mc, Hack hack) throws Exception {
        Game.call(() -> {
            hack.toggleModule();
            return null;
        });
        return barPixels(mc);
    }

    @Test
    void theOverlayListsTheEnabledModulesThatAreNotHidden() throws Exception {
        Minecraft mc = Game.start();
        Hack visible = Client.INSTANCE.getModuleManager().getModule("AntiWeather");
        Hack hidden = Client.INSTANCE.getModuleManager().getModule("Hotbar");
        int before = barPixels(mc);
        int withVisible = toggled(mc, visible);
        int withHidden = toggled(mc, hidden);
        // Switching the hidden module off again leaves only the visible one on before that one is
        // also switched off.
        toggled(mc, hidden);
        assertEquals(before, toggled(mc, visible));
        assertTrue(withVisible > before);
        assertEquals(withVisible, withHidden);
    }

    @Test
    void theMainMenuHandsOverToTheThemeSetupWhichSavesTheChosenColour() throws Exception {
        Minecraft mc = Game.start();
        int theme = Client.CLIENT_THEME_COLOR;
        Game.call(() -> {
            // The menu's file names are hidden strings, never files, so it opens the setup (GuiCMenu.java:118)
            mc.displayGuiScreen(new GuiCMenu());
            GuiSetupClient setup = (GuiSetupClient) mc.currentScreen;
            // The lowest swatch is red; the click then stops on the Save label, a hidden string (GuiSetupClient.java:109)
            assertThrows(NullPointerException.class, () -> setup.mouseClicked(10, setup.height - 10, 0));
            mc.displayGuiScreen(null);
            return null;
        });
        assertEquals(Color.red.getRGB(), Client.CLIENT_THEME_COLOR);
        assertEquals(String.valueOf(Color.red.getRGB()), FileUtil.loadFile("color.txt"));
        // Puts back the shared theme colour so that later pixel counts still match it.
        Client.CLIENT_THEME_COLOR = theme;
    }
}
