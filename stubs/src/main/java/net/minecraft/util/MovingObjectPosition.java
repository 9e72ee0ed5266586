// Stand-in for the host game's class MovingObjectPosition: where a ray hit a block, and on which side.
package net.minecraft.util;

public class MovingObjectPosition {
    public Vec3 hitVec;
    public EnumFacing sideHit;

    public MovingObjectPosition(Vec3 hitVec, EnumFacing sideHit) {
        this.hitVec = hitVec;
        this.sideHit = sideHit;
    }
}
