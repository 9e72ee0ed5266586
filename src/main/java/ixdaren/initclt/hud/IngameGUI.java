/*
 * Replaces the vanilla in-game overlay. After the normal HUD it draws the client name with its
 * version and a right-aligned list of enabled modules that aren't hidden, unless Client.broken is
 * set. The list is filtered by isValid, ordered by modComparator, and stacked one font height per
 * row from the top edge. The static mc and tick fields are set once when the class loads.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Hack;

import java.util.Comparator;
import java.util.Iterator;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

public class IngameGUI extends GuiIngame implements MCInstances {
	public IngameGUI(Minecraft mcIn) {
		super(mcIn);
	}

	void drawName() {
		fontRendererBold.drawStringWithShadow(Client.CLIENT_NAME, 4, 4, Client.CLIENT_THEME_COLOR);
		// The version is placed one pixel past the end of the name and two pixels higher, as a
		// raised suffix.
		fontRendererBold.drawStringWithShadow(Client.VERSION, 5 + fontRendererBold.getWidth(Client.CLIENT_NAME), 2,
				Client.CLIENT_THEME_COLOR);
	}

	@Override
	public void renderGameOverlay(float partialTicks) {
		// The vanilla overlay always draws first, so the client text lands on top of it; the
		// broken flag only skips the extra drawing.
		super.renderGameOverlay(partialTicks);
		if (nonzero(Client.broken ? 1 : 0)) {
			return;
		}
		drawName();
		drawHacks();
	}

	public static float ticks;
	static Minecraft mc;
	static {
		mc = Minecraft.getMinecraft();
		ticks = 0.0f;
		IngameGUI.ticksSinceClickgui = 0.0f;
	}

	// Hidden modules are left out of the list
	boolean isValid(final Hack hack) {
		if (nonzero(hack.isHidden() ? 1 : 0)) {
			return false;
		}
		return true;
	}

	private static boolean zero(final int n) {
		return n == 0;
	}

	private static boolean nonzero(final int n) {
		return n != 0;
	}

	// Draws the enabled, visible modules down the right edge of the screen
	private void drawHacks() {
		ScaledResolution resolution = new ScaledResolution(mc);
		// Starting at -1 puts the first row's text one pixel above the top edge.
		int y = -1;
		final Iterator<Hack> iterator = Client.INSTANCE.getModuleManager().getEnabledModules().stream()
				.filter(this::isValid).sorted(new modComparator()).collect(Collectors.toList()).iterator();
		while (!zero(iterator.hasNext() ? 1 : 0)) {
			final Hack hack = iterator.next();
			// The background runs from one pixel left of the text to the bar. It spans from y + 10
			// - font height to y + font height + 1.
			Gui.drawRect(
					resolution.getScaledWidth() - 3
							- fontRenderer.getWidth(hack.getModuleInfo().name()),
					y + 10 - fontRenderer.getHeight(),
					resolution.getScaledWidth() - 2, y + fontRenderer.getHeight() + 1.0F,
					Client.BACKGROUND);
			// A two-pixel bar in the theme colour fills the rightmost pixels of the row, next to
			// the background box.
			Gui.drawRect(resolution.getScaledWidth() - 2,
					y + 10 - fontRenderer.getHeight(), resolution.getScaledWidth(),
					y + fontRenderer.getHeight() + 1.0F, Client.CLIENT_THEME_COLOR);
			// Text is right-aligned so it ends where the bar begins.
			fontRenderer.drawStringWithShadow(hack.getModuleInfo().name(),
					resolution.getScaledWidth() - 2
							- fontRenderer.getWidth(hack.getModuleInfo().name()),
					y, Client.CLIENT_THEME_COLOR);
			// Rows advance by one font height with no gap; with a height of 9 they start at -1, 8,
			// 17.
			y += fontRenderer.getHeight();
		}
	}

	public static float ticksSinceClickgui;

	// Enabled modules first, then the widest names first
	class modComparator implements Comparator<Hack> {
		/**
		 * drawHacks passes only enabled modules, so the width checks decide the order there; two
		 * disabled modules count as equal. The wider name sorts first: a 40-pixel name against a
		 * 30-pixel one returns -1.
		 */
		@Override
		public int compare(final Hack o1, final Hack o2) {
			if (zero(o1.isEnabled() ? 1 : 0) && nonzero(o2.isEnabled() ? 1 : 0)) {
				return 1;
			}
			if (zero(o2.isEnabled() ? 1 : 0) && nonzero(o1.isEnabled() ? 1 : 0)) {
				return -1;
			}
			if (zero(o1.isEnabled() ? 1 : 0) && zero(o2.isEnabled() ? 1 : 0)) {
				return 0;
			}
			if (positive(
					compare_float(fontRenderer.getWidth(o1.getModuleInfo().name()), fontRenderer.getWidth(o2.getModuleInfo().name())))) {
				return -1;
			}
			if (positive(
					compare_float(fontRenderer.getWidth(o2.getModuleInfo().name()), fontRenderer.getWidth(o1.getModuleInfo().name())))) {
				return 1;
			}
			return 0;
		}

		private static int compare_float(final float n, final float n2) {
			return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
		}

		private static boolean positive(final int n) {
			return n > 0;
		}

		private static boolean zero(final int n) {
			return n == 0;
		}

		private static boolean nonzero(final int n) {
			return n != 0;
		}
	}
}
