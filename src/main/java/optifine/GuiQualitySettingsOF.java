/*
 * Builds a quality-settings screen with two columns of option controls and a Done button that
 * returns to the screen it was opened from. A static initializer fills the shared constants table
 * first, then decrypts the two translation keys and fills the option order table. Every index
 * after that is read from constants. initGui lays out one toggle or slider per option,
 * actionPerformed steps toggles and saves on Done, and drawScreen paints the title, buttons and
 * tooltips.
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

public class GuiQualitySettingsOF extends GuiScreen {
	private GameSettings settings;
	private GuiScreen prevScreen;
	private static GameSettings.Options[] enumOptions;
	private static String[] localizedStrings;
	private static int[] constants;
	private TooltipManager tooltipManager = new TooltipManager(this);
	protected String title;

	static {
		// Must run first, because the localized strings and every array index below come from
		// constants.
		initConstants();
		initLocalizedStrings();
		// constants[0] works out to 17, so indices 0 to 16 map the 17 options in display order.
		enumOptions = new GameSettings.Options[constants[0]];
		enumOptions[constants[1]] = GameSettings.Options.MIPMAP_LEVELS;
		enumOptions[constants[2]] = GameSettings.Options.MIPMAP_TYPE;
		enumOptions[constants[3]] = GameSettings.Options.AF_LEVEL;
		enumOptions[constants[4]] = GameSettings.Options.AA_LEVEL;
		enumOptions[constants[5]] = GameSettings.Options.CLEAR_WATER;
		enumOptions[constants[6]] = GameSettings.Options.RANDOM_MOBS;
		enumOptions[constants[7]] = GameSettings.Options.BETTER_GRASS;
		enumOptions[constants[8]] = GameSettings.Options.BETTER_SNOW;
		enumOptions[constants[9]] = GameSettings.Options.CUSTOM_FONTS;
		enumOptions[constants[10]] = GameSettings.Options.CUSTOM_COLORS;
		enumOptions[constants[11]] = GameSettings.Options.SWAMP_COLORS;
		enumOptions[constants[12]] = GameSettings.Options.SMOOTH_BIOMES;
		enumOptions[constants[13]] = GameSettings.Options.CONNECTED_TEXTURES;
		enumOptions[constants[14]] = GameSettings.Options.NATURAL_TEXTURES;
		enumOptions[constants[15]] = GameSettings.Options.CUSTOM_SKY;
		enumOptions[constants[16]] = GameSettings.Options.CUSTOM_ITEMS;
		enumOptions[constants[17]] = GameSettings.Options.DYNAMIC_LIGHTS;
	}

	@Override
	protected void actionPerformed(GuiButton guiButton) {
		if (isNonZero(guiButton.enabled ? 1 : 0)) {
			// Option buttons carry their option's ordinal as id, so ids below 200 (constants[21])
			// are options. A toggle advances by one step (constants[2] is 1), and its label is
			// then re-read from the settings.
			if (isLessThan(guiButton.id, constants[21])
					&& isNonZero(guiButton instanceof GuiOptionButton ? 1 : 0)) {
				settings.setOptionValue(
						((GuiOptionButton) guiButton).returnEnumOptions(),
						constants[2]);
				guiButton.displayString = settings.getKeyBinding(
						GameSettings.Options.getEnumOptions(guiButton.id));
			}
			// Id 200 is the Done button: it persists the options and goes back to the parent
			// screen.
			if (isEqual(guiButton.id, constants[21])) {
				mc.gameSettings.saveOptions();
				mc.displayGuiScreen(prevScreen);
			}
			// Any button except anti-aliasing re-applies the current scaled width and height, so
			// the controls are laid out again with fresh labels.
			if (isNotEqual(guiButton.id,
					GameSettings.Options.AA_LEVEL.ordinal())) {
				ScaledResolution scaledResolution = new ScaledResolution(mc);
				setWorldAndResolution(mc, scaledResolution.getScaledWidth(),
						scaledResolution.getScaledHeight());
			}
		}
	}

	/**
	 * Decrypts Base64 text with DES, keyed by the first 8 bytes (constants[9]) of the key's MD5
	 * digest, since DES takes an 8-byte key. constants[3] is 2, which is Cipher.DECRYPT_MODE. Any
	 * failure prints the stack trace and yields null.
	 */
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5")
									.digest(key
											.getBytes(StandardCharsets.UTF_8)),
							constants[9]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], secretKey);
			return new String(
					cipher.doFinal(Base64.getDecoder().decode(
							data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	private static boolean isEqual(int first, int second) {
		return first == second;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	@Override
	public void initGui() {
		// constants[1] is 0, so the title is formatted from localizedStrings[0] with an empty
		// argument array.
		title = I18n.format(localizedStrings[constants[1]], new Object[constants[1]]);
		buttonList.clear();
		int i = constants[1];
		"".length();
		if (" ".length() > (3 ^ 0x21 ^ (0x33 ^ 0x15))) {
			return;
		}
		// i runs from 0 to enumOptions.length - 1, adding one control per option.
		while (!isAtLeast(i, enumOptions.length)) {
			GameSettings.Options option = enumOptions[i];
			// Two columns: x = width/2 - 155, plus 160 for odd i. On a 480-wide screen, i = 3 sits
			// at 240 - 155 + 160 = 245.
			int x = width / constants[3] - constants[18]
					+ i % constants[3] * constants[19];
			// Rows are 21 pixels apart, starting 12 above height/6. For example, i = 3 falls in
			// row 1, at height/6 + 21 - 12.
			int y = height / constants[7]
					+ constants[20] * (i / constants[3]) - constants[13];
			// Options not flagged as float get a cycling button labelled from the settings, and
			// float options get a slider.
			if (isZero(option.getEnumFloat() ? 1 : 0)) {
				buttonList.add(new GuiOptionButtonOF(
						option.returnEnumOrdinal(), x, y,
						option, settings.getKeyBinding(option)));
				"".length();
				"".length();
				if (null != null) {
					return;
				}
			} else {
				buttonList.add(new GuiOptionSliderOF(
						option.returnEnumOrdinal(), x, y, option));
				"".length();
			}
			i++;
		}
		// The Done button has id 200, a left edge at width/2 - 100, and a top at height/6 + 168 +
		// 11, below the option rows.
		buttonList.add(new GuiButton(constants[21],
				width / constants[3] - constants[22],
				height / constants[7] + constants[23] + constants[12],
				I18n.format(localizedStrings[constants[2]], new Object[constants[1]])));
		"".length();
	}

	/**
	 * Fills the 25 shared ints. Because + binds tighter than ^, constants[0] is (135 + 96 - 211 +
	 * 132) ^ (35 + 74 - 48 + 76) = 152 ^ 137 = 17.
	 */
	private static void initConstants() {
		constants = new int[25];
		constants[0] = 135 + 96 - 211 + 132 ^ 35 + 74 - 48 + 76;
		constants[1] = (0xa3 ^ 0xbe ^ (0x30 ^ 0x34)) & (0x49 ^ 0x5f ^ (0x89 ^ 0x86) ^ -" ".length());
		constants[2] = " ".length();
		constants[3] = "  ".length();
		constants[4] = "   ".length();
		constants[5] = 122 + 136 - 184 + 78 ^ 33 + 87 - 117 + 153;
		constants[6] = 0x73 ^ 0x76;
		constants[7] = 0x32 ^ 0x34;
		constants[8] = 0xa8 ^ 0xaf;
		constants[9] = 48 + 66 - -26 + 3 ^ 100 + 48 - 37 + 24;
		constants[10] = 0x49 ^ 0x33 ^ (1 ^ 0x72);
		constants[11] = 0x87 ^ 0x8d;
		constants[12] = 171 + 41 - 196 + 166 ^ 155 + 124 - 207 + 117;
		constants[13] = 165 + 78 - 64 + 23 ^ 145 + 146 - 204 + 111;
		constants[14] = 0x48 ^ 0x45;
		constants[15] = 0xaf ^ 0xa1;
		constants[16] = 93 + 85 - 35 + 7 ^ 63 + 30 - 57 + 117;
		constants[17] = 66 + 149 - 202 + 170 ^ 28 + 149 - 120 + 110;
		constants[18] = (0x8b ^ 0x85) + (0x8e ^ 0xba) - (0x9d ^ 0xa0) + (76 + 45 - 64 + 93);
		constants[19] = (0x3c ^ 0x11) + (0x13 ^ 0xf) - (0x51 ^ 0x78) + (77 + 22 - 45 + 74);
		constants[20] = 0x54 ^ 0x65 ^ (0x2b ^ 0xf);
		constants[21] = 49 + 11 - -34 + 106;
		constants[22] = 0x15 ^ 0xe ^ 7 + 44 - -16 + 60;
		constants[23] = 161 + 145 - 197 + 59;
		// The low 24 bits are all set, giving 0xFFFFFF, the white RGB colour used for the title.
		constants[24] = ~0 & 0xFFFFFF;
	}

	private static boolean isLessThan(int first,
			int second) {
		return first < second;
	}

	private static boolean isNotEqual(int first,
			int second) {
		return first != second;
	}

	/**
	 * Keeps the parent screen for the Done button and the settings object that the buttons read
	 * and change.
	 */
	public GuiQualitySettingsOF(GuiScreen parentScreen,
			GameSettings settings) {
		prevScreen = parentScreen;
		this.settings = settings;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	/**
	 * Uses the same scheme as decryptDes but with Blowfish, which accepts the full 16-byte MD5
	 * digest as its key.
	 */
	private static String decryptBlowfish(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("MD5")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[3], secretKey);
			return new String(
					cipher.doFinal(Base64.getDecoder().decode(
							data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Holds two entries: index 0 is the title's translation key and index 1 is the Done button's.
	 * A failed decryption leaves null in that slot.
	 */
	private static void initLocalizedStrings() {
		localizedStrings = new String[constants[3]];
		localizedStrings[constants[1]] = decryptBlowfish(
				"yFy2shhEIDy0Ngog+ewW/Slnmk6jU5G9", "ldpTx");
		localizedStrings[constants[2]] = decryptDes("uebAu1RHFfBHeI4DtFTdlw==",
				"IhGUN");
	}

	private static boolean isAtLeast(int first,
			int second) {
		return first >= second;
	}

	@Override
	public void drawScreen(int mouseX, int mouseY,
			float partialTicks) {
		drawDefaultBackground();
		// Centres the title at width/2, 15 pixels down. super.drawScreen then draws the buttons,
		// and tooltips come last so they sit on top.
		drawCenteredString(fontRendererObj, title, width / constants[3],
				15.0, constants[24]);
		super.drawScreen(mouseX, mouseY, partialTicks);
		tooltipManager.drawTooltips(mouseX, mouseY, buttonList);
	}
}
