// Stand-in for the host game's class Block: a kind of block, a full cube or not, with its id, material and light opacity.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateBase;
import net.minecraft.block.state.IBlockState;

public class Block {
    private final boolean fullCube;
    private int id;
    /** None for the blocks that the stand-in names by their shape alone. */
    private Material material;
    protected int lightOpacity;
    private final IBlockState defaultState = new BlockStateBase(this, 0);

    public Block(boolean fullCube) {
        this.fullCube = fullCube;
    }

    public Block(int id, Material material, int lightOpacity) {
        this(false);
        this.id = id;
        this.material = material;
        this.lightOpacity = lightOpacity;
    }

    /**
     * Reads the id the constructor set, not a registry; blocks made by shape alone give 0.
     */
    public static int getIdFromBlock(Block block) {
        return block.id;
    }

    public boolean isFullCube() {
        return fullCube;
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
