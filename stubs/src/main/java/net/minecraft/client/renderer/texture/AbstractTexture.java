// Stand-in for the host game's class AbstractTexture: a texture whose GL id is made on first use, with the shader textures (base, normal, specular) that the shaders' patch gives it.
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

import wellevia.client.MultiTexID;

public abstract class AbstractTexture implements ITextureObject {
    protected int glTextureId = -1;
    private MultiTexID multiTex;

    @Override
    public int getGlTextureId() {
        if (glTextureId == -1) {
            glTextureId = GL11.glGenTextures();
        }
        return glTextureId;
    }

    /** The texture itself as the base; no normal or specular texture (id 0). */
    public MultiTexID getMultiTexID() {
        if (multiTex == null) {
            multiTex = new MultiTexID(getGlTextureId(), 0, 0);
        }
        return multiTex;
    }
}
