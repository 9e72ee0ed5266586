// Stand-in for the host game's class OpenGlHelper: the texture units and the separate blend function.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class OpenGlHelper {
    public static final int defaultTexUnit = GL13.GL_TEXTURE0;
    public static final int lightmapTexUnit = GL13.GL_TEXTURE1;

    /**
     * Always GL14 here; the host falls back when that is missing.
     */
    public static void glBlendFunc(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        GL14.glBlendFuncSeparate(srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
    }
}
