// Stand-in for the host game's class Block: a kind of block with its id, material and light opacity.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;

public class Block {
    private final int id;
    private final Material material;
    protected int lightOpacity;
    private final IBlockState defaultState = new BlockStateBase(this, 0);

    public Block(int id, Material material, int lightOpacity) {
        this.id = id;
        this.material = material;
        this.lightOpacity = lightOpacity;
    }

    public static int getIdFromBlock(Block block) {
        return block.id;
    }

    public Material getMaterial() {
        return material;
    }

    public int getLightOpacity() {
        return lightOpacity;
    }

    public IBlockState getDefaultState() {
        return defaultState;
    }

    /** The stand-in's blocks have one state each, metadata 0. */
    public int getMetaFromState(IBlockState state) {
        return 0;
    }
}
