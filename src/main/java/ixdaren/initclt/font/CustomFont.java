package ixdaren.initclt.font;

import ixdaren.initclt.MCInstances;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * The client's fonts: one renderer a name, made on first use.
 */
public class CustomFont {
    public static final CustomFont FONT_MANAGER = new CustomFont();
    private final Map<String, TTFFontRenderer> fonts = new HashMap<>();

    /** The renderer of the JDK font that {@link Font#decode(String)} reads from the name, as "SansSerif-BOLD-18". */
    public TTFFontRenderer getFont(String name) {
        return fonts.computeIfAbsent(name, key -> new TTFFontRenderer(Font.decode(key)));
    }

    /** Draws the text in the client's font, centred on x. */
    public static void drawCenteredString(String text, double x, double y, int color) {
        MCInstances.fontRenderer.drawString(text, (float) (x - MCInstances.fontRenderer.getWidth(text) / 2.0F),
                (float) y, color);
    }
}
