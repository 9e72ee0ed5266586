/*
 * Adds right-click handling to screens. After the normal click processing, a right click over an
 * enabled button plays its press sound and calls actionPerformedRightClick, an overridable hook
 * that does nothing here. getSelectedButton performs the hit test and is public static, so other
 * screens can reuse it.
 */
package optifine;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;

public class GuiScreenOF extends GuiScreen {
	private static int[] constants;

	static {
		initConstants();
	}

	private static boolean isEqual(int first, int second) {
		return first == second;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	protected void actionPerformedRightClick(
			GuiButton button) throws IOException {
	}

	/**
	 * Returns the first visible button, in list order, whose box contains (x, y). Bounds are
	 * inclusive at the left and top and exclusive at the right and bottom, with sizes taken from
	 * GuiVideoSettings. Returns null if nothing matches or the list is empty.
	 */
	public static GuiButton getSelectedButton(
			List<GuiButton> buttonList, int x, int y) {
		int i = constants[1];
		"".length();
		if (-" ".length() > 0) {
			return null;
		}
		while (!isAtLeast(i, buttonList.size())) {
			GuiButton guibutton = buttonList.get(i);
			if (isNonZero(guibutton.visible ? 1 : 0)) {
				int buttonWidth = GuiVideoSettings.getButtonWidth(guibutton);
				int buttonHeight = GuiVideoSettings.getButtonHeight(guibutton);
				if (isAtLeast(x, guibutton.xPosition)
						&& isAtLeast(y, guibutton.yPosition)
						&& isLessThan(x, guibutton.xPosition + buttonWidth)
						&& isLessThan(y, guibutton.yPosition + buttonHeight)) {
					return guibutton;
				}
			}
			i++;
		}
		return null;
	}

	private static boolean isAtLeast(int first,
			int second) {
		return first >= second;
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = " ".length();
		// Evaluates to 0 (224 ^ 193 = 33, and 33 & ~33 = 0) and is used as the starting index.
		constants[1] = (93 + 94 - 105 + 142 ^ 121 + 168 - 152 + 56) & (0x38 ^ 0x65 ^ (0x4b ^ 0x37) ^ -" ".length());
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY,
			int mouseButton) throws IOException {
		super.mouseClicked(mouseX, mouseY, mouseButton);
		// constants[0] is 1, the right mouse button; super has already handled the click normally.
		if (isEqual(mouseButton, constants[0])) {
			GuiButton guiButton = getSelectedButton(buttonList, mouseX, mouseY);
			if (isNotNull(guiButton)
					&& isNonZero(guiButton.enabled ? 1 : 0)) {
				guiButton.playPressSound(mc.getSoundHandler());
				actionPerformedRightClick(guiButton);
			}
		}
	}

	private static boolean isLessThan(int first,
			int second) {
		return first < second;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}
}
