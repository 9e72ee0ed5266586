// Stand-in for the host game's class BlockAir: air, where nothing stands.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAir extends Block {
    public BlockAir() {
        super(0, Material.air, 0);
    }
}
