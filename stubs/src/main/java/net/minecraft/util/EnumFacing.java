// Stand-in for the host game's class EnumFacing: the six faces of a block and the way each points.
package net.minecraft.util;

import java.util.Locale;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i directionVec;

    EnumFacing(int x, int y, int z) {
        this.directionVec = new Vec3i(x, y, z);
    }

    public Vec3i getDirectionVec() {
        return directionVec;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}

