// Stand-in for the host game's class ITextureObject: a texture that has a GL texture id.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    int getGlTextureId();
}
