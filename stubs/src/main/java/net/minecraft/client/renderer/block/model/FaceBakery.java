// Stand-in for the host game's class FaceBakery: bakes a face of a box into a quad with the sprite's texture corners (no rotation).
package net.minecraft.client.renderer.block.model;

import org.lwjgl.util.vector.Vector3f;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.util.EnumFacing;

public class FaceBakery {
    /** For each facing in order, its four corners as x, y, z: 0 takes the box's from, 1 its to. */
    private static final int[][] CORNERS = {
        {0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0},
        {1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}, {0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1},
        {0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1}, {1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0}};

    public BakedQuad makeBakedQuad(Vector3f from, Vector3f to, BlockPartFace face, TextureAtlasSprite sprite,
            EnumFacing facing, ModelRotation modelRotation, BlockPartRotation partRotation, boolean uvLocked,
            boolean shade) {
        int[] data = new int[28];
        float[] uv = face.blockFaceUV.uvs;
        int[] corners = CORNERS[facing.ordinal()];
        for (int i = 0; i < 4; i++) {
            data[i * 7] = Float.floatToRawIntBits((corners[i * 3] == 0 ? from.x : to.x) / 16.0F);
            data[i * 7 + 1] = Float.floatToRawIntBits((corners[i * 3 + 1] == 0 ? from.y : to.y) / 16.0F);
            data[i * 7 + 2] = Float.floatToRawIntBits((corners[i * 3 + 2] == 0 ? from.z : to.z) / 16.0F);
            data[i * 7 + 3] = -1;
            data[i * 7 + 4] = Float.floatToRawIntBits(sprite.getInterpolatedU(i < 2 ? uv[0] : uv[2]));
            data[i * 7 + 5] = Float.floatToRawIntBits(sprite.getInterpolatedV(i == 0 || i == 3 ? uv[1] : uv[3]));
        }
        return new BakedQuad(data, face.tintIndex, facing);
    }
}
