// Stand-in for the host game's class TextureManager: the loaded textures by location; all art is missing, so binding binds the blank one.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<String, ITextureObject> textures = new HashMap<>();
    private final IResourceManager resourceManager;

    public TextureManager(IResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public ITextureObject getTexture(ResourceLocation location) {
        return textures.get(location.toString());
    }

    public boolean loadTexture(ResourceLocation location, ITextureObject texture) {
        texture.loadTexture(resourceManager);
        textures.put(location.toString(), texture);
        // Always true; the game's returns false when loading fails.
        return true;
    }

    public void bindTexture(ResourceLocation resource) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }
}
