/*
 * Builds and runs a detail-settings screen. A static initializer fills shared constant tables and
 * a fixed list of 14 game options. initGui lays those options out as a two-column grid of toggle
 * buttons or sliders, plus a Done button. actionPerformed cycles a clicked toggle and refreshes
 * its label, and drawScreen paints the title, the controls and the tooltips. Layout and handler
 * share button ids: option controls take their option's ordinal and Done takes 200, so ids below
 * 200 are handled as options.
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
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiDetailSettingsOF extends GuiScreen
{
    /**
     * Screen shown again when Done is pressed; it is assigned only in the constructor.
     */
    private GuiScreen prevScreen;
    protected String title;
    /**
     * Settings object whose option values the toggles change and whose getKeyBinding text labels
     * the toggle buttons.
     */
    private GameSettings settings;
    /**
     * Built with this screen as owner; drawScreen asks it to draw tooltips for the current
     * buttonList.
     */
    private TooltipManager tooltipManager = new TooltipManager(this);
    /**
     * Options shown, in grid order: index i goes to column i % 2 and row i / 2, so the 14 entries
     * fill seven rows.
     */
    private static GameSettings.Options[] enumOptions;

    public GuiDetailSettingsOF(GuiScreen prevScreen, GameSettings settings)
    {
        this.prevScreen = prevScreen;
        this.settings = settings;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui()
    {
        // The title comes from translating the first string constant with an empty argument array,
        // and it is rebuilt on every initGui call.
        this.title = I18n.format(GuiDetailSettingsOF.stringConsts[GuiDetailSettingsOF.intConsts[1]], new Object[GuiDetailSettingsOF.intConsts[1]]);
        // Clearing first keeps repeated initGui calls from stacking duplicate controls.
        this.buttonList.clear();

        for (int i = GuiDetailSettingsOF.intConsts[1]; !isGreaterOrEqual(i, enumOptions.length); ++i)
        {
            GameSettings.Options option = enumOptions[i];
            // Two columns sit 160 pixels apart, starting 155 left of centre; for width 320 and i =
            // 3, x = 160 - 155 + 1 * 160 = 165.
            int x = this.width / GuiDetailSettingsOF.intConsts[3] - GuiDetailSettingsOF.intConsts[15] + i % GuiDetailSettingsOF.intConsts[3] * GuiDetailSettingsOF.intConsts[16];
            // Rows are 21 pixels apart, starting 12 above one sixth of the height; for height 240
            // and i = 3, y = 40 + 21 * 1 - 12 = 49.
            int y = this.height / GuiDetailSettingsOF.intConsts[7] + GuiDetailSettingsOF.intConsts[17] * (i / GuiDetailSettingsOF.intConsts[3]) - GuiDetailSettingsOF.intConsts[13];

            // Non-float options get a toggle button labelled by getKeyBinding, and float options
            // get a slider. Both use the option ordinal as id, which actionPerformed maps back to
            // the option.
            if (isZero(option.getEnumFloat() ? GuiDetailSettingsOF.intConsts[2] : GuiDetailSettingsOF.intConsts[1]))
            {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            else
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
        }

        // Done button with id 200, placed 100 left of centre and 179 below one sixth of the
        // height, e.g. y = 40 + 168 + 11 = 219 for height 240; its label is the second string
        // constant.
        this.buttonList.add(new GuiButton(GuiDetailSettingsOF.intConsts[18], this.width / GuiDetailSettingsOF.intConsts[3] - GuiDetailSettingsOF.intConsts[19], this.height / GuiDetailSettingsOF.intConsts[7] + GuiDetailSettingsOF.intConsts[20] + GuiDetailSettingsOF.intConsts[12], I18n.format(GuiDetailSettingsOF.stringConsts[GuiDetailSettingsOF.intConsts[2]], new Object[GuiDetailSettingsOF.intConsts[1]])));
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    @Override
    protected void actionPerformed(GuiButton button)
    {
        // Disabled controls ignore clicks.
        if (isNonZero(button.enabled ? GuiDetailSettingsOF.intConsts[2] : GuiDetailSettingsOF.intConsts[1]))
        {
            // Only GuiOptionButton controls with ids below 200 are cycled here; any other control
            // falls through to the Done check.
            if (isLessThan(button.id, GuiDetailSettingsOF.intConsts[18]) && isNonZero(button instanceof GuiOptionButton ? GuiDetailSettingsOF.intConsts[2] : GuiDetailSettingsOF.intConsts[1]))
            {
                // Steps the option by 1 in this.settings, then rebuilds the label from the option
                // looked up by id, which relies on initGui having used the ordinal as the id.
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), GuiDetailSettingsOF.intConsts[2]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }

            if (intsEqual(button.id, GuiDetailSettingsOF.intConsts[18]))
            {
                // Saves options through the game's own settings object before returning to the
                // previous screen.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // Title is centred at y = 15 in colour 0xFFFFFF.
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / GuiDetailSettingsOF.intConsts[3], 15.0, GuiDetailSettingsOF.intConsts[21]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn last so they appear over the controls painted by super.drawScreen.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    /**
     * These helpers each wrap a single int operator; callers turn booleans into 1 or 0 before
     * passing them to isZero or isNonZero.
     */
    private static boolean isLessThan(int first, int second)
    {
        return first < second;
    }

    private static boolean isGreaterOrEqual(int first, int second)
    {
        return first >= second;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean intsEqual(int first, int second)
    {
        return first == second;
    }

    private static String xorDecode(String encoded, String key)
    {
        // Input is Base64 text, and its decoded bytes are read as UTF-8 before the per-character
        // XOR.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringbuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = GuiDetailSettingsOF.intConsts[1];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;

        for (int i = GuiDetailSettingsOF.intConsts[1]; isLessThan(i, length); ++i)
        {
            char encodedChar = encodedChars[i];
            // Key characters repeat cyclically: with a 3-character key, characters 0 to 4 use key
            // positions 0, 1, 2, 0, 1.
            stringbuilder.append((char)(encodedChar ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }

        return String.valueOf(stringbuilder);
    }

    private static String desDecrypt(String encoded, String key)
    {
        try
        {
            // The key bytes are the digest of the key text, cut or zero-padded to 8 bytes by
            // Arrays.copyOf, the length a DES key takes.
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiDetailSettingsOF.intConsts[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(GuiDetailSettingsOF.intConsts[3], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            // Any failure while decrypting is printed and null is returned, so a string constant
            // can end up null.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the table of small integers used as indexes, layout offsets, the Done id and the title
     * colour; entry 9 evaluates to 8 and entry 13 to 12.
     */
    private static void initIntConstants()
    {
        GuiDetailSettingsOF.intConsts = new int[22];
        GuiDetailSettingsOF.intConsts[0] = 14;
        GuiDetailSettingsOF.intConsts[1] = 0;
        GuiDetailSettingsOF.intConsts[2] = 1;
        GuiDetailSettingsOF.intConsts[3] = 2;
        GuiDetailSettingsOF.intConsts[4] = 3;
        GuiDetailSettingsOF.intConsts[5] = 4;
        GuiDetailSettingsOF.intConsts[6] = 5;
        GuiDetailSettingsOF.intConsts[7] = 6;
        GuiDetailSettingsOF.intConsts[8] = 7;
        GuiDetailSettingsOF.intConsts[9] = 34 ^ 42 ^ 0 ^ 0;
        GuiDetailSettingsOF.intConsts[10] = 9;
        GuiDetailSettingsOF.intConsts[11] = 10;
        GuiDetailSettingsOF.intConsts[12] = 11;
        GuiDetailSettingsOF.intConsts[13] = 12 ^ 0 ^ 0 ^ 0;
        GuiDetailSettingsOF.intConsts[14] = 13;
        GuiDetailSettingsOF.intConsts[15] = 155;
        GuiDetailSettingsOF.intConsts[16] = 160;
        GuiDetailSettingsOF.intConsts[17] = 21;
        GuiDetailSettingsOF.intConsts[18] = 200;
        GuiDetailSettingsOF.intConsts[19] = 100;
        GuiDetailSettingsOF.intConsts[20] = 168;
        GuiDetailSettingsOF.intConsts[21] = 16777215;
    }

    private static void initStringConstants()
    {
        // Reads intConsts for its size, so initIntConstants must run first; index 0 holds the
        // title translation key and index 1 holds the Done label.
        GuiDetailSettingsOF.stringConsts = new String[GuiDetailSettingsOF.intConsts[3]];
        GuiDetailSettingsOF.stringConsts[GuiDetailSettingsOF.intConsts[1]] = xorDecode("", "");
        GuiDetailSettingsOF.stringConsts[GuiDetailSettingsOF.intConsts[2]] = desDecrypt("", "");
    }

    private static int[] intConsts;
    private static String[] stringConsts;

    static
    {
        // Order matters: initStringConstants and the enumOptions indexes below both read
        // intConsts.
        initIntConstants();
        initStringConstants();
        // Array of 14 options filled at indexes 0 through 13.
        GuiDetailSettingsOF.enumOptions = new GameSettings.Options[GuiDetailSettingsOF.intConsts[0]];
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[1]] = GameSettings.Options.CLOUDS;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[2]] = GameSettings.Options.CLOUD_HEIGHT;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[3]] = GameSettings.Options.TREES;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[4]] = GameSettings.Options.RAIN;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[5]] = GameSettings.Options.SKY;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[6]] = GameSettings.Options.STARS;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[7]] = GameSettings.Options.SUN_MOON;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[8]] = GameSettings.Options.SHOW_CAPES;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[9]] = GameSettings.Options.TRANSLUCENT_BLOCKS;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[10]] = GameSettings.Options.HELD_ITEM_TOOLTIPS;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[11]] = GameSettings.Options.DROPPED_ITEMS;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[12]] = GameSettings.Options.ENTITY_SHADOWS;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[13]] = GameSettings.Options.VIGNETTE;
        GuiDetailSettingsOF.enumOptions[GuiDetailSettingsOF.intConsts[14]] = GameSettings.Options.DYNAMIC_FOV;
    }
}
