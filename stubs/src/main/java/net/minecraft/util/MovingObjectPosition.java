// Stand-in for the host game's class MovingObjectPosition: what the player's look hits, a block, an entity or nothing.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }

    public final MovingObjectType typeOfHit;
    public final Entity entityHit;
    public final Vec3 hitVec;

    public MovingObjectPosition(MovingObjectType typeOfHit, Vec3 hitVec, Entity entityHit) {
        this.typeOfHit = typeOfHit;
        this.hitVec = hitVec;
        this.entityHit = entityHit;
    }
}
