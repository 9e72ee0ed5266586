// Stand-in for the host game's class Frustum: the view's culling; the stand-in culls nothing, so every box is in view.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

public class Frustum {
    public void setPosition(double x, double y, double z) {
    }

    public boolean isBoundingBoxInFrustum(AxisAlignedBB box) {
        return true;
    }
}
