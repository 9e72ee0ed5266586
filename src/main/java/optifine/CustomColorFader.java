/*
 * Fades a color over time toward the target passed on each call to getColor, moving in proportion
 * to elapsed wall-clock milliseconds. The first call adopts the target directly, a call in the
 * same millisecond as the last returns the stored color unchanged, and movement stops once every
 * channel is within 0.004 of the target.
 */
package optifine;

import net.minecraft.util.Vec3;

public class CustomColorFader
{
    private Vec3 color = null;
    /**
     * Time in milliseconds of the last advance or check, starting at construction.
     */
    private long timeUpdate;

    public CustomColorFader()
    {
        this.timeUpdate = System.currentTimeMillis();
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static int compareLong(long first, long second)
    {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    private static boolean isNull(Object value)
    {
        return value == null;
    }

    private static boolean isNegative(int value)
    {
        return value < 0;
    }

    private static int compareDouble(double first, double second)
    {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    public Vec3 getColor(double red, double green, double blue)
    {
        if (isNull(this.color))
        {
            // No fading on first use: the stored color jumps straight to the target.
            this.color = new Vec3(red, green, blue);
            return this.color;
        }
        else
        {
            long now = System.currentTimeMillis();
            long elapsed = now - this.timeUpdate;

            if (isZero(compareLong(elapsed, 0L)))
            {
                return this.color;
            }
            else
            {
                // The time is recorded even when the color is already settled, so a later target
                // change starts from a small elapsed gap rather than one large step.
                this.timeUpdate = now;
                double threshold = 0.004D;

                // Movement is skipped only when all three channels are within the threshold; if
                // any one is outside it, all three move.
                if (isNegative(compareDouble(Math.abs(red - this.color.xCoord), threshold)) && isNegative(compareDouble(Math.abs(green - this.color.yCoord), threshold)) && isNegative(compareDouble(Math.abs(blue - this.color.zCoord), threshold)))
                {
                    return this.color;
                }
                else
                {
                    // Move toward the target color by the fraction of a second that has passed
                    double fraction = (double)elapsed * 0.001D;
                    // Example: 250 ms elapsed gives 0.25, so a stored red of 0.2 toward 1.0
                    // becomes 0.4. Gaps of 1000 ms or more reach the target at once, and a clock
                    // running backwards clamps to 0 and leaves the color in place.
                    fraction = Config.limit(fraction, 0.0D, 1.0D);
                    double diffX = red - this.color.xCoord;
                    double diffY = green - this.color.yCoord;
                    double diffZ = blue - this.color.zCoord;
                    double newX = this.color.xCoord + diffX * fraction;
                    double newY = this.color.yCoord + diffY * fraction;
                    double newZ = this.color.zCoord + diffZ * fraction;
                    this.color = new Vec3(newX, newY, newZ);
                    return this.color;
                }
            }
        }
    }
}
