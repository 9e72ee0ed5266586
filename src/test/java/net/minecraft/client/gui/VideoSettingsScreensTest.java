/*
 * Opens each video settings subscreen on the game thread by clicking through the menus by button
 * id, counts its option controls, cycles one option and, where the screen allows, clicks Done.
 * Option buttons use the option's ordinal as their id, so button() finds them by that. After each
 * test the shared game is left with no screen open.
 */
package net.minecraft.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings.Options;
import optifine.GuiAnimationSettingsOF;
import optifine.GuiDetailSettingsOF;
import optifine.GuiPerformanceSettingsOF;
import optifine.GuiQualitySettingsOF;
import optifine.IOptionControl;

/** The five settings screens, reached as a user does: Escape menu, Options, Video Settings, then the screen's button. */
class VideoSettingsScreensTest {
    /**
     * Button 0 leads to the options screen, 101 to video settings and the given id to the
     * subscreen.
     */
    private static GuiScreen open(int videoButton) throws Exception {
        Minecraft mc = Game.start();
        mc.displayGuiScreen(new GuiIngameMenu());
        click(0);
        click(101);
        click(videoButton);
        return mc.currentScreen;
    }

    private static GuiButton button(int id) {
        // orElseThrow makes a missing id fail at once with NoSuchElementException instead of
        // clicking nothing.
        return Minecraft.getMinecraft().currentScreen.buttonList.stream().filter(b -> b.id == id).findFirst().orElseThrow();
    }

    private static void click(int id) throws Exception {
        GuiButton button = button(id);
        // A point one pixel inside the top-left corner lies within the button whatever its size.
        Minecraft.getMinecraft().currentScreen.mouseClicked(button.xPosition + 1, button.yPosition + 1, 0);
        Minecraft.getMinecraft().currentScreen.mouseReleased(button.xPosition + 1, button.yPosition + 1, 0);
    }

    private static long optionControls() {
        return Minecraft.getMinecraft().currentScreen.buttonList.stream().filter(b -> b instanceof IOptionControl).count();
    }

    /** Clicks the option's button and returns its label before and after. */
    private static String[] cycle(Options option) throws Exception {
        String before = button(option.ordinal()).displayString;
        click(option.ordinal());
        // The button is looked up again after the click, so a rebuilt button list is read.
        return new String[] {before, button(option.ordinal()).displayString};
    }

    /** The game is shared by every test class: it is left with no screen open. */
    @AfterEach
    void closeTheScreen() throws Exception {
        Game.call(() -> {
            Minecraft.getMinecraft().displayGuiScreen(null);
            return null;
        });
    }

    @Test
    void qualityListsItsOptionsCyclesOneAndDoneSavesAndReturns() throws Exception {
        Game.call(() -> {
            assertTrue(open(220) instanceof GuiQualitySettingsOF);
            assertEquals(17, optionControls());
            float before = Minecraft.getMinecraft().gameSettings.getOptionFloatValue(Options.BETTER_GRASS);
            String[] labels = cycle(Options.BETTER_GRASS);
            assertNotEquals(labels[0], labels[1]);
            // The new label must match the settings' own text for the option.
            assertEquals(Minecraft.getMinecraft().gameSettings.getKeyBinding(Options.BETTER_GRASS), labels[1]);
            float after = Minecraft.getMinecraft().gameSettings.getOptionFloatValue(Options.BETTER_GRASS);
            // BETTER_GRASS has three states, so one click takes 0 to 1, 1 to 2 and 2 back to 0.
            assertEquals((before + 1) % 3, after);
            click(200);
            assertTrue(Minecraft.getMinecraft().currentScreen instanceof GuiVideoSettings);
            return null;
        });
        // The saved options file must hold the current value, read on the game thread, as
        // NAME:value.
        assertTrue(Files.readAllLines(Path.of("target/game/options.txt")).contains("BETTER_GRASS:" + Game.call(
                () -> Minecraft.getMinecraft().gameSettings.getOptionFloatValue(Options.BETTER_GRASS))));
    }

    @Test
    void performanceListsItsOptionsCyclesOneAndDoneReturns() throws Exception {
        Game.call(() -> {
            assertTrue(open(223) instanceof GuiPerformanceSettingsOF);
            assertEquals(7, optionControls());
            String[] labels = cycle(Options.CHUNK_UPDATES);
            assertNotEquals(labels[0], labels[1]);
            click(200);
            assertTrue(Minecraft.getMinecraft().currentScreen instanceof GuiVideoSettings);
            return null;
        });
    }

    @Test
    void detailsAndAnimationsListTheirOptionsAndCycleOne() throws Exception {
        Game.call(() -> {
            // Their initGui stops on a hidden string after the options: Details at its Done label
            // (GuiDetailSettingsOF.java:56), Animations at its All ON label (GuiAnimationSettingsOF.java:55).
            assertThrows(NullPointerException.class, () -> open(221));
            // Although opening throws, the screen is already current with its 14 option controls,
            // so it can still be used.
            assertTrue(Minecraft.getMinecraft().currentScreen instanceof GuiDetailSettingsOF);
            assertEquals(14, optionControls());
            String[] labels = cycle(Options.TREES);
            assertNotEquals(labels[0], labels[1]);
            assertThrows(NullPointerException.class, () -> open(222));
            assertTrue(Minecraft.getMinecraft().currentScreen instanceof GuiAnimationSettingsOF);
            assertEquals(18, optionControls());
            // A click rebuilds the screen, which stops there again.
            String before = button(Options.ANIMATED_FIRE.ordinal()).displayString;
            assertThrows(NullPointerException.class, () -> click(Options.ANIMATED_FIRE.ordinal()));
            // The label changes even though the rebuild throws, so the option was switched before
            // the rebuild.
            assertNotEquals(before, button(Options.ANIMATED_FIRE.ordinal()).displayString);
            return null;
        });
    }
}
