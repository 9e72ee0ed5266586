package ixdaren.initclt.hud.feather.screen;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.render.RenderUtil;
import ixdaren.initclt.util.render.theme.ThemeType;
import ixdaren.initclt.util.render.theme.ThemeUtil;

import java.awt.Color;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiScreen;

/**
 * The click GUI ({@link Client#cgui}): the modules in a column a category, the enabled ones in the theme colour. A
 * click toggles a module; a right click opens its {@link GuiModuleSettingsScreen}, whose Escape comes back here.
 */
public class ClickGui extends GuiScreen {
    private static final int TOP = 44;
    private static final int ROW = 12;

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }

    private static List<Hack> column(Category category) {
        return Client.INSTANCE.getModuleManager().getModuleList().stream()
                .filter(hack -> hack.getModuleInfo().category() == category).collect(Collectors.toList());
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        int columnWidth = width / Category.values().length;
        for (Category category : Category.values()) {
            int x = category.ordinal() * columnWidth;
            MCInstances.fontRenderer.drawString(category.name(), x + 4, TOP - ROW, -1);
            int y = TOP;
            for (Hack hack : column(category)) {
                RenderUtil.rect(x + 2, y, columnWidth - 4, ROW - 1, new Color(Client.BACKGROUND, true));
                MCInstances.fontRenderer.drawString(hack.getModuleInfo().name(), x + 4, y, hack.isEnabled()
                        ? ThemeUtil.getThemeColor(ThemeType.GENERAL).getRGB() : Color.LIGHT_GRAY.getRGB());
                y += ROW;
            }
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int column = mouseX / (width / Category.values().length);
        if (mouseY < TOP || column >= Category.values().length) {
            return;
        }
        List<Hack> hacks = column(Category.values()[column]);
        int row = (mouseY - TOP) / ROW;
        if (row >= hacks.size()) {
            return;
        }
        if (mouseButton == 0) {
            hacks.get(row).toggleModule();
        } else if (mouseButton == 1) {
            mc.displayGuiScreen(new GuiModuleSettingsScreen(hacks.get(row)));
        }
    }
}
