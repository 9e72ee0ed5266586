// Stand-in for the host game's interface ITextureObject: a texture that loads itself and has a GL texture id.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject {
    void loadTexture(IResourceManager resourceManager);

    int getGlTextureId();
}
