// Stand-in for the host game's class MathHelper: small maths helpers.
package net.minecraft.util;

public class MathHelper {
    public static float sqrt_double(double value) {
        return (float) Math.sqrt(value);
    }
}
