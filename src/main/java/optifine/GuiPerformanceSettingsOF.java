/*
 * Builds and runs a settings screen with seven performance options, each shown as either a cycling
 * button or a slider, plus a button that saves and goes back. The static initializer runs once: it
 * fills the shared int table, decrypts the two label strings, and builds the option list. initGui
 * lays the controls out in two columns from that list. actionPerformed changes option values and
 * closes the screen, and drawScreen paints the title, the controls and then the tooltips.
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

public class GuiPerformanceSettingsOF extends GuiScreen {
	protected String title;
	/**
	 * Shared lookup table filled by initConstants. Slots 1 to 4 hold 0 to 3, and other slots hold
	 * layout sizes, the done button id 200, a colour and a key length.
	 */
	private static int[] constants;
	private TooltipManager tooltipManager;
	private GuiScreen prevScreen;
	private GameSettings settings;
	private static GameSettings.Options[] enumOptions;
	/**
	 * Two entries: index 0 is the title key and index 1 is the done button key. An entry is null
	 * if its decryption failed.
	 */
	private static String[] labels;

	/**+
	 * Creates a new screen. Args: prevScreen, gamesettings.
	 */
	public GuiPerformanceSettingsOF(GuiScreen prevScreen, GameSettings settings) {
		this.tooltipManager = new TooltipManager(this);
		this.prevScreen = prevScreen;
		this.settings = settings;
	}

	/**+
	 * Adds the buttons (and other controls) to the screen in
	 * question.
	 */
	@Override
	public void initGui() {
		// An empty argument array is passed because constants[1] is 0.
		this.title = I18n.format(labels[constants[1]], new Object[constants[1]]);
		this.buttonList.clear();
		int index = constants[1];
		"".length();
		if (((88 + 27 + 66 + 16 ^ 13 + 141 - 142 + 156) & (39 ^ 51 ^ 37 ^ 62 ^ -" ".length())) < " ".length()) {
			return;
		}

		// Runs once for each of the seven options, so the controls fill three full rows plus one
		// left-hand control in a fourth row.
		while (!isGreaterOrEqual(index, enumOptions.length)) {
			GameSettings.Options option = enumOptions[index];
			// Even indices go in the left column and odd ones in the right. With width 400 and
			// index 3, x is 200 - 155 + 160 = 205.
			int x = this.width / constants[3] - constants[8]
					+ index % constants[3] * constants[9];
			// Rows are 21 pixels apart. With height 300 and index 3, y is 50 + 21 - 12 = 59.
			int y = this.height / constants[7]
					+ constants[10] * (index / constants[3]) - constants[11];
			if (isZero(option.getEnumFloat() ? 1 : 0)) {
				// The id is the option's ordinal, which actionPerformed later uses to look the
				// option back up. The label shows the option's current value.
				this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option,
						this.settings.getKeyBinding(option)));
				"".length();
				if (-(58 + 138 - 138 + 107 ^ 7 + 95 - 3 + 43) > 0) {
					return;
				}
			} else {
				this.buttonList
						.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
				"".length();
			}

			++index;
		}

		// The done button uses id 200. Ids below 200 belong to option buttons, which is how
		// actionPerformed tells them apart.
		this.buttonList.add(
				new GuiButton(constants[12], this.width / constants[3] - constants[13],
						this.height / constants[7] + constants[14] + constants[15],
						I18n.format(labels[constants[2]], new Object[constants[1]])));
		"".length();
	}

	/**+
	 * Called by the controls from the buttonList when activated.
	 * (Mouse pressed for buttons)
	 */
	@Override
	protected void actionPerformed(GuiButton button) {
		if (isNonZero(button.enabled ? 1 : 0)) {
			// Only cycling buttons are handled here. Sliders are skipped by the instanceof check.
			if (isLessThan(button.id, constants[12])
					&& isNonZero(button instanceof GuiOptionButton ? 1 : 0)) {
				// Advances the option by one step.
				this.settings.setOptionValue(((GuiOptionButton) button).returnEnumOptions(),
						constants[2]);
				// Rebuilds the label by mapping the button id back to its option, which works
				// because the id was set from the option's ordinal.
				button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
			}

			if (isEqual(button.id, constants[12])) {
				// Saves the client's game settings before returning to the previous screen.
				this.mc.gameSettings.saveOptions();
				this.mc.displayGuiScreen(this.prevScreen);
			}

		}
	}

	/**+
	 * Draws the screen and all the components in it. Args: mouseX,
	 * mouseY, renderPartialTicks
	 */
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		// Draws the title centred, 15 pixels from the top, in white.
		this.drawCenteredString(this.fontRendererObj, this.title, this.width / constants[3],
				15.0, constants[16]);
		super.drawScreen(mouseX, mouseY, partialTicks);
		// Drawn after the controls so that tooltips appear above them.
		this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
	}

	/**
	 * These helpers compare ints. Callers turn booleans into 1 or 0 before passing them in.
	 */
	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isLessThan(int first, int second) {
		return first < second;
	}

	private static boolean isEqual(int first, int second) {
		return first == second;
	}

	private static boolean isGreaterOrEqual(int first, int second) {
		return first >= second;
	}

	static {
		// This must run first, because every later step indexes constants.
		initConstants();
		initStrings();
		// The array holds seven slots, and slots 0 to 6 follow the order in which initGui places
		// the controls.
		GameSettings.Options[] arrayOfOptions = new GameSettings.Options[constants[0]];
		arrayOfOptions[constants[1]] = GameSettings.Options.SMOOTH_FPS;
		arrayOfOptions[constants[2]] = GameSettings.Options.SMOOTH_WORLD;
		arrayOfOptions[constants[3]] = GameSettings.Options.FAST_RENDER;
		arrayOfOptions[constants[4]] = GameSettings.Options.FAST_MATH;
		arrayOfOptions[constants[5]] = GameSettings.Options.CHUNK_UPDATES;
		arrayOfOptions[constants[6]] = GameSettings.Options.CHUNK_UPDATES_DYNAMIC;
		arrayOfOptions[constants[7]] = GameSettings.Options.LAZY_CHUNK_LOADING;
		enumOptions = arrayOfOptions;
	}

	private static void initStrings() {
		(labels = new String[constants[3]])[constants[1]] = decryptBlowfish(
				"3e+oQC6Ak57o/TC4cICZXF8zy+TJDZ2t7Pze3RBz1MQ=", "eVJqV");
		// The DES helper reads constants[17] for its key length, so initConstants must run before
		// this.
		GuiPerformanceSettingsOF.labels[constants[2]] = decryptDes(
				"cEnp5RWsN5DFsSoCeGKyow==", "AuSAw");
	}

	private static void initConstants() {
		(constants = new int[18])[0] = 7;
		GuiPerformanceSettingsOF.constants[1] = "".length();
		GuiPerformanceSettingsOF.constants[2] = " ".length();
		GuiPerformanceSettingsOF.constants[3] = "  ".length();
		GuiPerformanceSettingsOF.constants[4] = "   ".length();
		GuiPerformanceSettingsOF.constants[5] = 4;
		GuiPerformanceSettingsOF.constants[6] = 5;
		GuiPerformanceSettingsOF.constants[7] = 6;
		GuiPerformanceSettingsOF.constants[8] = 155;
		GuiPerformanceSettingsOF.constants[9] = 160;
		GuiPerformanceSettingsOF.constants[10] = 21;
		GuiPerformanceSettingsOF.constants[11] = 12;
		GuiPerformanceSettingsOF.constants[12] = 200;
		GuiPerformanceSettingsOF.constants[13] = 100;
		GuiPerformanceSettingsOF.constants[14] = 168;
		GuiPerformanceSettingsOF.constants[15] = 11;
		GuiPerformanceSettingsOF.constants[16] = 0xffffff;
		GuiPerformanceSettingsOF.constants[17] = 8;
	}

	private static String decryptBlowfish(String encrypted,
			String key) {
		try {
			// The cipher key is the 16-byte MD5 digest of the UTF-8 key string.
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("MD5")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			// Mode 2 is Cipher.DECRYPT_MODE. The ciphertext is Base64-decoded, decrypted, and read
			// as UTF-8.
			cipher.init(GuiPerformanceSettingsOF.constants[3],
					keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			// Any failure is printed and yields null, which is then stored as the label.
			exception.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String encrypted,
			String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5")
									.digest(key
											.getBytes(StandardCharsets.UTF_8)),
							constants[17]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(GuiPerformanceSettingsOF.constants[3],
					keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			// As in the Blowfish helper, any failure is printed and yields null.
			exception.printStackTrace();
			return null;
		}
	}
}
