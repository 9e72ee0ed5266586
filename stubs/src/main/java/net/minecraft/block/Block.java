// Stand-in for the host game's class Block: a kind of block, a full cube or not.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block {
    private final boolean fullCube;
    private final IBlockState defaultState = () -> this;

    public Block(boolean fullCube) {
        this.fullCube = fullCube;
    }

    public boolean isFullCube() {
        return fullCube;
    }

    public IBlockState getDefaultState() {
        return defaultState;
    }
}
