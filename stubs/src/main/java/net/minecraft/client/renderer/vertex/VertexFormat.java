// Stand-in for the host game's class VertexFormat: what each vertex holds.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
