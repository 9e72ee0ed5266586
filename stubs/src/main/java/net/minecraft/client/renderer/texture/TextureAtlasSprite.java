// Stand-in for the host game's class TextureAtlasSprite: a named part of a texture atlas; the art is missing, so each covers a whole blank texture.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String iconName;
    private final float minU = 0.0F;
    private final float maxU = 1.0F;
    private final float minV = 0.0F;
    private final float maxV = 1.0F;

    public TextureAtlasSprite(String iconName) {
        this.iconName = iconName;
    }

    /** The atlas u of a sprite u from 0 to 16. */
    public float getInterpolatedU(double u) {
        return minU + (maxU - minU) * (float) u / 16.0F;
    }

    public float getInterpolatedV(double v) {
        return minV + (maxV - minV) * (float) v / 16.0F;
    }
}
