/*
 * Holds a vertex attribute's index, component count and element type; the constructor leaves
 * offset at 0 until something assigns it.
 */
package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexAttrib {
   public VertexFormatElement.EnumType type;
   public int count;
   public int index;
   public int offset;

   public SVertexAttrib(int index, int count, VertexFormatElement.EnumType type) {
      this.index = index;
      this.count = count;
      this.type = type;
   }
}
