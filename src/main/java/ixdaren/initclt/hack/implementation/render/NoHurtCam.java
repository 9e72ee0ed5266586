/*
 * Module whose only behavior here is hiding itself, since isHidden returns true because
 * constants[0] is 1.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;

@ModuleInfo(name = "NoHurtCam", description = "Remove screen shake when you get hit", category = Category.RENDER, enabled = true)
public final class NoHurtCam extends Hack {
    private static int[] constants;

    private static void initConstants() {
        NoHurtCam.constants = new int[1];
        NoHurtCam.constants[0] = 1;
    }

    static {
        initConstants();
    }

    @Override
    public boolean isHidden() {
        return NoHurtCam.constants[0] != 0;
    }
}
