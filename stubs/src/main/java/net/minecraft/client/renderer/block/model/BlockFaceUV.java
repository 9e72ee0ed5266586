// Stand-in for the host game's class BlockFaceUV: a face's texture corners (u1, v1, u2, v2, from 0 to 16) and rotation.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public final float[] uvs;
    public final int rotation;

    public BlockFaceUV(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }
}
