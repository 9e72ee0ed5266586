// Stand-in for the host game's class BakedQuad: one face of a model, as the vertex data of its four corners.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BakedQuad {
    /** Seven ints a corner: x, y, z, colour, u, v, normal. */
    protected final int[] vertexData;
    protected final int tintIndex;
    protected final EnumFacing face;

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
    }

    public int[] getVertexData() {
        return vertexData;
    }

    public int getTintIndex() {
        return tintIndex;
    }

    public EnumFacing getFace() {
        return face;
    }
}
