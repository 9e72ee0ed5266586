// Stand-in for the host game's class TextureManager: every texture is missing art, so it binds the blank one.
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void bindTexture(ResourceLocation resource) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }
}
