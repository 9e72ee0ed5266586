/*
 * Builds a game options screen that shows a fixed list of settings as cycling buttons or sliders,
 * plus a reset button and a done button. The static block at the end fills the shared number
 * table, the label strings and the option list before any instance exists, and initGui reads all
 * three to place the buttons. Clicks go to actionPerformed, which cycles an option, saves and
 * returns, or opens a yes/no screen whose answer comes back through confirmClicked. drawScreen
 * paints the title, the buttons and then the tooltips.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

/**
 * Per-instance state is only the settings, the previous screen and the tooltips; labels, options
 * and layout numbers are static and shared by every instance.
 */
public class GuiOtherSettingsOF extends GuiScreen implements GuiYesNoCallback
{
    /**
     * Indexed through constants: entry constants[1] is the title, [2] and [3] the captions of the
     * two extra buttons, and [4] and [5] the confirmation texts.
     */
    private static String[] labels;
    /**
     * Order matters, since initGui turns each option's index into its column and row.
     */
    private static GameSettings.Options[] enumOptions;
    /**
     * Holds every index, layout offset and button id used here, so it must be filled before
     * anything else static reads it.
     */
    private static int[] constants;
    private GameSettings settings;
    private GuiScreen prevScreen;
    protected String title;
    private TooltipManager tooltipManager = new TooltipManager(this);

    /**
     * The previous screen is where the done button returns; the settings object is what the option
     * buttons read and change.
     */
    public GuiOtherSettingsOF(GuiScreen previousScreen, GameSettings gameSettings)
    {
        this.prevScreen = previousScreen;
        this.settings = gameSettings;
    }

    @Override
    public void initGui()
    {
        this.title = I18n.format(labels[constants[1]]);
        // Clearing first stops the buttons from piling up when the screen is built again, as
        // happens when confirmClicked shows it anew.
        this.buttonList.clear();

        for (int i = constants[1]; !isGreaterOrEqual(i, enumOptions.length); ++i)
        {
            GameSettings.Options option = enumOptions[i];
            // Column is i % constants[3] and row is i / constants[3], so options fill a row left
            // to right before the next row starts below it.
            int x = this.width / constants[3] - constants[10] + i % constants[3] * constants[11];
            int y = this.height / constants[7] + constants[12] * (i / constants[3]) - constants[13];

            // Non-float options become buttons captioned with their current value text; float
            // options become sliders. Either way the id is the enum ordinal, which actionPerformed
            // uses to find the option again.
            if (isZero(option.getEnumFloat() ? constants[2] : constants[1]))
            {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            else
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
        }

        // The reset button sits constants[18] above the done button, with id constants[14].
        this.buttonList.add(new GuiButton(constants[14], this.width / constants[3] - constants[15], this.height / constants[7] + constants[16] + constants[17] - constants[18], I18n.format(labels[constants[2]])));
        // The done button's id constants[19] also marks the bound below which actionPerformed
        // treats ids as option ordinals.
        this.buttonList.add(new GuiButton(constants[19], this.width / constants[3] - constants[15], this.height / constants[7] + constants[16] + constants[17], I18n.format(labels[constants[3]])));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        // Disabled buttons are ignored entirely.
        if (isNonZero(button.enabled ? constants[2] : constants[1]))
        {
            if (isLess(button.id, constants[19]))
            {
                // Only GuiOptionButton instances are cycled here; sliders pass through this branch
                // unchanged.
                if (isNonZero(button instanceof GuiOptionButton ? constants[2] : constants[1]))
                {
                    this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), constants[2]);
                    // The caption is refreshed from the settings after the change, looking the
                    // option up by id because the id is its ordinal.
                    button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
                }
            }

            if (isEqual(button.id, constants[19]))
            {
                // Saving before leaving keeps the changes made on this screen.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }

            if (isEqual(button.id, constants[14]))
            {
                // Current options are saved before the confirmation opens; its answer arrives in
                // confirmClicked under id constants[20].
                this.mc.gameSettings.saveOptions();
                GuiYesNo confirmScreen = new GuiYesNo(this, I18n.format(labels[constants[4]], new Object[constants[1]]), labels[constants[5]], constants[20]);
                this.mc.displayGuiScreen(confirmScreen);
            }
        }
    }

    @Override
    public void confirmClicked(boolean result, int id)
    {
        // Only a yes resets the settings; on either answer this screen is shown again, so the
        // buttons are rebuilt with the current values.
        if (isNonZero(result ? constants[2] : constants[1]))
        {
            this.mc.gameSettings.resetSettings();
        }

        this.mc.displayGuiScreen(this);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / constants[3], 15.0D, constants[21]);
        // The superclass draws the buttons; tooltips come after so they lie on top of them.
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    /**
     * These comparison helpers stand in for inline operators; booleans elsewhere are turned into
     * ints and tested with isZero or isNonZero.
     */
    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isGreaterOrEqual(int value, int other)
    {
        return value >= other;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isLess(int value, int other)
    {
        return value < other;
    }

    private static boolean isEqual(int value, int other)
    {
        return value == other;
    }

    private static void initConstants()
    {
        // Must run first in the static block, since labels, option list, layout and ids all read
        // this table.
        constants = new int[22];
        constants[0] = 0x95 ^ 0x9C;
        constants[1] = (0x3F ^ 0x2) & ~(0xA5 ^ 0x98);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x39 ^ 0x19 ^ (0x14 ^ 0x30);
        constants[6] = 0x4E ^ 0x4B;
        constants[7] = 0x85 ^ 0x83;
        constants[8] = 0x9F ^ 0x8B ^ (0x97 ^ 0x84);
        constants[9] = 0x6D ^ 0x65;
        constants[10] = (0x44 ^ 0x4C) + (0xB6 ^ 0xAF) - -(0x93 ^ 0xA9) + (0x1E ^ 0x5E);
        constants[11] = 106 + 136 - 172 + 90;
        constants[12] = 0x4E ^ 0x5B;
        constants[13] = 0xAC ^ 0xA0;
        constants[14] = 162 + 195 - 178 + 31;
        constants[15] = 0x3F ^ 0x77 ^ (0x33 ^ 0x1F);
        constants[16] = 67 + 156 - 179 + 124;
        constants[17] = 0x43 ^ 0x48;
        constants[18] = 0x26 ^ 0x39 ^ (0xB7 ^ 0x84);
        constants[19] = 133 + 124 - 166 + 65 + (111 + 20 - 19 + 78) - (41 + 33 - -26 + 94) + (0x16 ^ 0x26);
        constants[20] = -(98 + 70 - 117 + 190) & (~0x4800 & 0x6FFF);
        constants[21] = -" ".length() & (~0 & 0xFFFFFF);
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXor(String text, String key)
    {
        // The Base64 text is read as UTF-8 before the XOR, so the key acts on characters, not raw
        // bytes.
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = text.toCharArray();
        int length = chars.length;

        for (int i = constants[1]; isLess(i, length); ++i)
        {
            char c = chars[i];
            // The key index grows with each character and wraps by modulo, so a key shorter than
            // the text is repeated.
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(result);
    }

    private static String decryptDes(String text, String key)
    {
        try
        {
            // The key is the first constants[9] bytes of a digest of the key string, handed to a
            // DES cipher.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // On any failure the stack trace is printed and null returned, so a label can end up
            // null.
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestKey(String text, String key)
    {
        try
        {
            // Unlike decryptDes, the whole digest is used as the key, without truncation.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static void initLabels()
    {
        // Five entries are filled, each by one of the decoding helpers above.
        labels = new String[constants[6]];
        labels[constants[1]] = decryptDes("", "");
        labels[constants[2]] = decodeXor("", "");
        labels[constants[3]] = decodeXor("", "");
        labels[constants[4]] = decryptDes("", "");
        labels[constants[5]] = decryptWithDigestKey("", "");
    }

    static
    {
        initConstants();
        initLabels();
        // Runs after initConstants and initLabels because its size and indexes come from the
        // table; the nine options listed set the on-screen order.
        GameSettings.Options[] options = new GameSettings.Options[constants[0]];
        options[constants[1]] = GameSettings.Options.LAGOMETER;
        options[constants[2]] = GameSettings.Options.PROFILER;
        options[constants[3]] = GameSettings.Options.WEATHER;
        options[constants[4]] = GameSettings.Options.TIME;
        options[constants[5]] = GameSettings.Options.USE_FULLSCREEN;
        options[constants[6]] = GameSettings.Options.FULLSCREEN_MODE;
        options[constants[7]] = GameSettings.Options.SHOW_FPS;
        options[constants[8]] = GameSettings.Options.AUTOSAVE_TICKS;
        options[constants[9]] = GameSettings.Options.ANAGLYPH;
        enumOptions = options;
    }
}
