package ixdaren.initclt.util.render;

import java.awt.Color;

/**
 * Colour helpers.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The RGB colour of the hue (0 to 1 round the colour wheel, wrapping) at the saturation and brightness. */
    public static int getColor(float hue, float saturation, float brightness) {
        // Only the fraction of the hue counts, so 1.25 gives the same colour as 0.25.
        return Color.HSBtoRGB(hue, saturation, brightness);
    }
}
