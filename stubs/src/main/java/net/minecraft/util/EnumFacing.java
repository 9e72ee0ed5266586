// Stand-in for the host game's enum EnumFacing: the six sides of a block.
package net.minecraft.util;

import java.util.Locale;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
