package wellevia.client;

import optifine.Lang;

/** The texts of the shader settings' values on their buttons. */
public class GuiShaders {
    public static String toStringOnOff(boolean value) {
        return value ? Lang.getOn() : Lang.getOff();
    }

    /** The antialiasing level as "2x", or off for 0. */
    public static String toStringAa(int level) {
        return level == 0 ? Lang.getOff() : level + "x";
    }

    /** A resolution multiplier as "0.5x". */
    public static String toStringQuality(float multiplier) {
        return multiplier + "x";
    }

    /** The hand's depth multiplier as "0.5x". */
    public static String toStringHandDepth(float multiplier) {
        return toStringQuality(multiplier);
    }
}
