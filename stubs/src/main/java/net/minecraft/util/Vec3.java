// Stand-in for the host game's class Vec3: a point or direction.
package net.minecraft.util;

public class Vec3 {
    /**
     * Settable here; final in the game.
     */
    public double xCoord;
    public double yCoord;
    public double zCoord;

    public Vec3(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }
}
