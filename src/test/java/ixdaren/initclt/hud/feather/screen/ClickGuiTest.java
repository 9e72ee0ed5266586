/*
 * Exercises the click GUI and the settings screen of each module through clicks, real wheel events
 * and key presses. The first test opens the GUI with right shift, toggles a module with a left
 * click, opens its settings with a right click, steps a number setting, then binds and clears a
 * key, restoring the module's state and value. The second builds a module whose thirteenth setting
 * spills into a second column.
 */
package ixdaren.initclt.hud.feather.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

import host.Game;
import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import net.minecraft.client.Minecraft;

class ClickGuiTest {
    private static void press(Minecraft mc, int key) {
        mc.pressKey(key, true);
        mc.pressKey(key, false);
    }

    @Test
    void rightShiftOpensTheModulesWhoseSettingsChangeByClickWheelAndKeyBind() throws Exception {
        Minecraft mc = Game.start();
        Hack fastplace = Client.INSTANCE.getModuleManager().getModule("Fastplace");
        NumberSetting speed = (NumberSetting) fastplace.settings.get(0); // range 0 to 4, step 1
        boolean on = fastplace.isEnabled();
        double value = speed.getValue();
        GuiModuleSettingsScreen settings = Game.call(() -> {
            press(mc, Keyboard.KEY_RSHIFT);
            ClickGui gui = (ClickGui) mc.currentScreen;
            int row = 44 + 12 + 6; // Fastplace: the second row of the second column, PLAYER
            gui.mouseClicked(gui.width / 5 + 10, row, 0);
            assertNotEquals(on, fastplace.isEnabled());
            gui.mouseClicked(gui.width / 5 + 10, row, 1);
            return (GuiModuleSettingsScreen) mc.currentScreen;
        });
        int x = settings.width / 5 + 4;
        int y = settings.height / 6 + 22;
        Game.call(() -> {
            speed.setValue(0.0);
            // A left click raises the value by one step and a right click lowers it again, 0 to 1
            // and back to 0.
            settings.mouseClicked(x, y, 0);
            assertEquals(1.0, speed.getValue());
            settings.mouseClicked(x, y, 1);
            assertEquals(0.0, speed.getValue());
            return null;
        });
        Robot robot = new Robot();
        // The ratio of physical to scaled width turns GUI coordinates into desktop pixels for the
        // robot.
        int scale = mc.displayWidth / settings.width;
        robot.mouseMove(Display.getX() + x * scale, Display.getY() + y * scale);
        // The pause lets the window register the pointer's move before the wheel turns.
        Thread.sleep(300);
        robot.mouseWheel(-1);
        Game.waitFor(() -> speed.getValue() == 1.0);
        robot.keyPress(KeyEvent.VK_CONTROL);
        Thread.sleep(300);
        robot.mouseWheel(-1);
        Game.waitFor(() -> speed.getValue() == 4.0); // ten steps, kept within the range
        robot.keyRelease(KeyEvent.VK_CONTROL);
        Game.call(() -> {
            // A click near the bottom-left corner starts listening for a key; G then becomes the
            // bind, and Escape goes back to the click GUI.
            settings.mouseClicked(5, settings.height - 5, 0);
            settings.keyTyped('g', Keyboard.KEY_G);
            settings.keyTyped((char) 0, Keyboard.KEY_ESCAPE);
            assertSame(Client.cgui, mc.currentScreen);
            mc.displayGuiScreen(null);
            // Pressing G with no screen open must toggle the module back to its starting state.
            press(mc, Keyboard.KEY_G);
            assertEquals(on, fastplace.isEnabled());
            // Entering bind mode again and pressing Escape is expected to reset the bind to 0.
            settings.mouseClicked(5, settings.height - 5, 0);
            settings.keyTyped((char) 0, Keyboard.KEY_ESCAPE);
            assertEquals(0, fastplace.getKeyBind());
            speed.setValue(value);
            return null;
        });
    }

    @Test
    void aSettingInTheSecondColumnIsClickedWhereItIsDrawn() throws Exception {
        @ModuleInfo(name = "Columns", description = "", category = Category.WORLD)
        class Columns extends Hack {
            Columns() {
                for (char name = 'a'; name <= 'm'; name++) {
                    new BooleanSetting(String.valueOf(name), this, false); // twelve fit in a column
                }
            }
        }
        Minecraft mc = Game.start();
        Columns columns = new Columns();
        Game.call(() -> {
            GuiModuleSettingsScreen settings = new GuiModuleSettingsScreen(columns);
            mc.displayGuiScreen(settings);
            // The second column starts after the first column's x plus its widest entry; the click
            // then goes past the width of the label m plus 2 pixels, on the first row.
            int column = settings.width / 5 + 2 + (int) settings.getMaxSize();
            settings.mouseClicked(column + (int) MCInstances.fontRenderer.getWidth("m") + 2, settings.height / 6 + 22, 0);
            mc.displayGuiScreen(null);
            return null;
        });
        // Index 12 is m, the thirteenth setting and the first one past the twelve of the first
        // column.
        assertTrue(((BooleanSetting) columns.settings.get(12)).isEnabled());
    }
}
