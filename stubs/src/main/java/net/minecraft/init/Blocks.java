// Stand-in for the host game's class Blocks: the kinds of block of the plain world, its air and its floor's grass.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;

public class Blocks {
    public static final Block air = new BlockAir();
    public static final Block grass = new Block(true);
}
