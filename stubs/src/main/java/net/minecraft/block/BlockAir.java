// Stand-in for the host game's class BlockAir: air, where nothing stands.
package net.minecraft.block;

public class BlockAir extends Block {
    public BlockAir() {
        super(false);
    }
}
