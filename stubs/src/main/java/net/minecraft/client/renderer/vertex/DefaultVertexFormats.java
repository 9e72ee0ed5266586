// Stand-in for the host game's class DefaultVertexFormats: the vertex formats the client names (position; position and colour).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181705_e = new VertexFormat();
    public static final VertexFormat POSITION_COLOR = new VertexFormat();
}
