/*
 * Builds an options screen that lists the animation and particle settings from ENUM_OPTIONS in a
 * two-column grid, with three buttons along the bottom. initGui lays out one slider or toggle per
 * option, and actionPerformed applies a click to the shared GameSettings. After each enabled click
 * the screen resizes itself, so initGui rebuilds every label. drawScreen paints the background,
 * title and buttons. Layout numbers, button ids and label keys all come from the static
 * intConstants and labelKeys tables, which the static initializer fills before any instance can
 * exist.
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
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiAnimationSettingsOF extends GuiScreen
{
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    /**
     * The order of this array fixes each option's grid cell: the entry at index n goes to column n
     * % 2 and row n / 2.
     */
    private static final GameSettings.Options[] ENUM_OPTIONS = new GameSettings.Options[] {GameSettings.Options.ANIMATED_WATER, GameSettings.Options.ANIMATED_LAVA, GameSettings.Options.ANIMATED_FIRE, GameSettings.Options.ANIMATED_PORTAL, GameSettings.Options.ANIMATED_REDSTONE, GameSettings.Options.ANIMATED_EXPLOSION, GameSettings.Options.ANIMATED_FLAME, GameSettings.Options.ANIMATED_SMOKE, GameSettings.Options.VOID_PARTICLES, GameSettings.Options.WATER_PARTICLES, GameSettings.Options.RAIN_SPLASH, GameSettings.Options.PORTAL_PARTICLES, GameSettings.Options.POTION_PARTICLES, GameSettings.Options.DRIPPING_WATER_LAVA, GameSettings.Options.ANIMATED_TERRAIN, GameSettings.Options.ANIMATED_TEXTURES, GameSettings.Options.FIREWORK_PARTICLES, GameSettings.Options.PARTICLES};



    /**
     * Keeps the screen to return to when Done is pressed, and the settings object that option
     * clicks change.
     */
    public GuiAnimationSettingsOF(GuiScreen parentScreen, GameSettings gameSettings)
    {
        this.prevScreen = parentScreen;
        this.settings = gameSettings;
    }

    @Override
    public void initGui()
    {
		// The title is looked up again on every rebuild, because actionPerformed calls initGui
		// again through setWorldAndResolution.
		this.title = I18n.format(labelKeys[intConstants[1]]);
        // Clearing first stops repeated initGui calls from stacking duplicate buttons.
        this.buttonList.clear();

        for (int index = intConstants[1]; !isAtLeast(index, ENUM_OPTIONS.length); ++index)
        {
            GameSettings.Options option = ENUM_OPTIONS[index];
            // intConstants[3] is the length of a two-space string, so the divisor is 2. For
            // example, index 5 lands in column 1, one intConstants[20] step right of column 0, and
            // in row 2, two intConstants[21] steps down.
            int x = this.width / intConstants[3] - intConstants[19] + (index % intConstants[3]) * intConstants[20];
            int y = this.height / intConstants[7] + intConstants[21] * (index / intConstants[3]) - intConstants[13];

            // Float options map to intConstants[2], which is 1 and therefore nonzero, so they
            // always take the slider branch.
            if (isZero(option.getEnumFloat() ? intConstants[2] : intConstants[1]))
            {
                // The enum ordinal is used as the button id so that actionPerformed can map the id
                // back to its option through getEnumOptions.
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            else
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
        }

        // The three bottom buttons share one y position below the grid. Their ids,
        // intConstants[22], [26] and [28], are the values that actionPerformed compares against.
        this.buttonList.add(new GuiButton(intConstants[22], this.width / intConstants[3] - intConstants[19], this.height / intConstants[7] + intConstants[23] + intConstants[12], intConstants[24], intConstants[25], Lang.get(labelKeys[intConstants[2]])));
        this.buttonList.add(new GuiButton(intConstants[26], this.width / intConstants[3] - intConstants[19] + intConstants[27], this.height / intConstants[7] + intConstants[23] + intConstants[12], intConstants[24], intConstants[25], Lang.get(labelKeys[intConstants[3]])));
        this.buttonList.add(new GuiOptionButton(intConstants[28], this.width / intConstants[3] + intConstants[6], this.height / intConstants[7] + intConstants[23] + intConstants[12], I18n.format(labelKeys[intConstants[4]])));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        // Clicks on disabled buttons are ignored entirely, including the rebuild at the end.
        if (isNonZero(button.enabled ? intConstants[2] : intConstants[1]))
        {
            // The instanceof check guards the cast below. The id bound keeps the Done button out
            // of this branch.
            if (isLessThan(button.id, intConstants[28]) && isNonZero(button instanceof GuiOptionButton ? intConstants[2] : intConstants[1]))
            {
                // A step of intConstants[2], which is 1, advances the option to its next value.
                // The label is then re-read from the id, which works only because ids are enum
                // ordinals.
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), intConstants[2]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }

            if (isEqual(button.id, intConstants[28]))
            {
                // Saving happens before leaving, so the changes persist after the screen closes.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }

            if (isEqual(button.id, intConstants[22]))
            {
                // This passes true, because intConstants[2] is 1.
                this.mc.gameSettings.setAllAnimations(intConstants[2] != 0);
            }

            if (isEqual(button.id, intConstants[26]))
            {
                // This passes whether intConstants[1] is nonzero, pairing it with the set-all
                // button above.
                this.mc.gameSettings.setAllAnimations(intConstants[1] != 0);
            }

            // setWorldAndResolution clears the buttons and calls initGui. This refreshes every
            // label, including those changed in bulk by setAllAnimations, which the per-button
            // update does not touch.
            ScaledResolution resolution = new ScaledResolution(this.mc);
            this.setWorldAndResolution(this.mc, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // The title is centred on half the screen width.
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0, intConstants[29]);
        // The superclass draws the buttons after the background, so they appear on top of it.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
	
	/**
	 * Holds four label keys, at slots intConstants[1] to [4]: the title, the two bulk-button
	 * labels and the Done label.
	 */
	private static String[] labelKeys;
	// Base64-decodes the input and decrypts it with DES, using a key derived from the digest of the given key.
	private static String decryptDes(final String src, final String key) {
		try {
			final byte[] k = key.getBytes(StandardCharsets.UTF_8);
			// The key's digest is cut or zero-padded to intConstants[9] bytes to form the DES key
			// material.
			final byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(k), intConstants[9]);
			final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
			final Cipher decipher = Cipher.getInstance("DES");
			// intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
			decipher.init(intConstants[3], keySpec);
			final byte[] bytesDecrypted = decipher.doFinal(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)));
			return new String(bytesDecrypted, StandardCharsets.UTF_8);
		}
		catch (final Exception ex) {
			// Any failure yields null, and that null is stored directly in labelKeys.
			ex.printStackTrace();
			return null;
		}
	}
	
	// Base64-decodes the input and XORs each character with the repeating key.
	private static String decodeXorString(String src, final String key) {
		// Base64 decoding happens first and the bytes are read as UTF-8, so the XOR below works on
		// chars, not raw bytes.
		src = new String(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder result = new StringBuilder();
		final char[] skey = key.toCharArray();
		int kpos = intConstants[1];
	    final char[] array;
	    final int length = (array = src.toCharArray()).length;
	    int i = intConstants[1];
		while (isLessThan(i, length)) {
			final char s = array[i];
			// kpos advances together with i, so kpos % skey.length cycles through the key once per
			// character.
			result.append((char)(s ^ skey[kpos % skey.length]));
			++kpos;
			++i;
		}
		return String.valueOf(result);
	}
	
	private static int[] intConstants;
	/**
	 * Every layout value, id, index and loop bound in the class reads this table, so it must be
	 * filled before anything else runs.
	 */
	private static void initIntConstants() {
		(intConstants = new int[30])[0] = (0x6C ^ 0x7E);
		intConstants[1] = (0xB ^ 0xD ^ (0x7 ^ 0x1A)) & (25 + 81 - 66 + 110 ^ 29 + 3 - -48 + 61 ^ -" ".length());
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = (0x98 ^ 0x89 ^ (0x33 ^ 0x26));
		intConstants[6] = (0x91 ^ 0x94);
		intConstants[7] = (0x47 ^ 0xC ^ (0xF8 ^ 0xB5));
		intConstants[8] = (0x5E ^ 0x59);
		intConstants[9] = (0x7 ^ 0xF);
		intConstants[10] = (182 + 57 - 111 + 63 ^ 153 + 34 - 172 + 167);
		intConstants[11] = (0x8 ^ 0x67 ^ (0x7B ^ 0x1E));
		intConstants[12] = (66 + 138 - 155 + 141 ^ 25 + 47 - 26 + 135);
		intConstants[13] = (0x31 ^ 0x3D);
		intConstants[14] = (0x5F ^ 0x50 ^ "  ".length());
		intConstants[15] = (13 + 102 - 52 + 71 ^ 55 + 52 - 47 + 76);
		intConstants[16] = (85 + 40 - 75 + 105 ^ 97 + 50 - 25 + 26);
		intConstants[17] = (0x8C ^ 0x9C);
		intConstants[18] = (0xD7 ^ 0x97 ^ (0xF9 ^ 0xA8));
		intConstants[19] = (0x3C ^ 0x6D) + (79 + 97 - 43 + 0) - (0x7C ^ 0x1B) + (0x7A ^ 0x56);
		intConstants[20] = (0x66 ^ 0x2D) + (0xB ^ 0x56) - (0xC1 ^ 0x9E) + (0x79 ^ 0x2E);
		intConstants[21] = (0x1E ^ 0x40 ^ (0x9 ^ 0x42));
		intConstants[22] = (0x4E ^ 0x11) + (154 + 129 - 236 + 135) - (~0x304C & 0x314F) + (80 + 81 - 139 + 170);
		intConstants[23] = (159 + 26 - 21 + 4);
		intConstants[24] = (0x91 ^ 0xA4 ^ (0xD1 ^ 0xA2));
		intConstants[25] = (0xFD ^ 0x88 ^ (0x41 ^ 0x20));
		intConstants[26] = (0xE2 ^ 0x90) + (0x5 ^ 0x1A) - (0xE8 ^ 0xC1) + (0x23 ^ 0x48);
		intConstants[27] = (0xD7 ^ 0x87);
		intConstants[28] = (0x22 ^ 0x4F) + (101 + 44 - 100 + 150) - (91 + 100 - 138 + 113) + (0xFC ^ 0xC2);
		intConstants[29] = (0 ^ 0xFFFFFF);
	}
	
	/**
	 * These small helpers wrap plain comparisons and are used in place of the operators throughout
	 * the class.
	 */
	private static boolean isEqual(final int first, final int second) {
		return first == second;
	}
	
	private static boolean isNonZero(final int value) {
		return value != 0;
	}
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	private static boolean isLessThan(final int first, final int second) {
		return first < second;
	}
	
	static {
		// The order matters, because initLabelKeys and both decode helpers read intConstants.
		initIntConstants();
		initLabelKeys();
	}
	
	private static boolean isAtLeast(final int first, final int second) {
		return first >= second;
	}
	
	/**
	 * The array has intConstants[5] slots, of which only indices intConstants[1] to [4] are
	 * filled.
	 */
	private static void initLabelKeys() {
		(labelKeys = new String[intConstants[5]])[intConstants[1]] = decodeXorString("", "");
		labelKeys[intConstants[2]] = decryptDes("", "");
		labelKeys[intConstants[3]] = decryptDes("", "");
		labelKeys[intConstants[4]] = decodeXorString("", "");
	}
}
