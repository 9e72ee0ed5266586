// Stand-in for the host game's class BlockLeavesBase: leaves, and the patched host's static setter of any block's light opacity.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLeavesBase extends Block {
    public BlockLeavesBase(int id, Material material, int lightOpacity) {
        super(id, material, lightOpacity);
    }

    public static void setLightOpacity(Block block, int opacity) {
        block.lightOpacity = opacity;
    }
}
