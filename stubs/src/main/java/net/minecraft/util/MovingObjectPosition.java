// Stand-in for the host game's class MovingObjectPosition: what a ray hit, a block (where, and on which side), an entity or nothing.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }

    public final MovingObjectType typeOfHit;
    public Vec3 hitVec;
    public EnumFacing sideHit;
    public final Entity entityHit;

    /** A block hit. */
    public MovingObjectPosition(Vec3 hitVec, EnumFacing sideHit) {
        this(MovingObjectType.BLOCK, hitVec, null);
        this.sideHit = sideHit;
    }

    public MovingObjectPosition(MovingObjectType typeOfHit, Vec3 hitVec, Entity entityHit) {
        this.typeOfHit = typeOfHit;
        this.hitVec = hitVec;
        this.entityHit = entityHit;
    }
}
