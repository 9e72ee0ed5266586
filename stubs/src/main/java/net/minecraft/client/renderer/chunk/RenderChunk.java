// Stand-in for the host game's class RenderChunk: a 16-block cube of the world as the renderer draws it (nothing is drawn).
package net.minecraft.client.renderer.chunk;

public class RenderChunk {
}
