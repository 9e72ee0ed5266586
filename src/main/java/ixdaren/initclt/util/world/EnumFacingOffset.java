/*
 * Immutable-offset pairing of a block face with a Vec3 offset; the face field is public and can be
 * reassigned, while the offset cannot.
 */
package ixdaren.initclt.util.world;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.Vec3;

public class EnumFacingOffset {

    public EnumFacing enumFacing;

    private final Vec3 offset;

    public EnumFacingOffset(EnumFacing enumFacing, Vec3 offset) {
        this.enumFacing = enumFacing;
        this.offset = offset;
    }

    public EnumFacing getEnumFacing() {
        return enumFacing;
    }

    public Vec3 getOffset() {
        return offset;
    }

}
