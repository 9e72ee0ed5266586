// Stand-in for the host game's class VertexFormatElement: one element of a vertex format; here only its data types.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    public enum EnumType {
        FLOAT
    }
}
