// Stand-in for the host game's class WorldRenderer: gathers vertices, each a position and maybe a colour.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    private final List<double[]> vertices = new ArrayList<>();
    private double[] vertex = new double[7];
    private int mode;

    public void begin(int mode, VertexFormat format) {
        this.mode = mode;
        vertices.clear();
    }

    public WorldRenderer pos(double x, double y, double z) {
        vertex = new double[] {x, y, z, -1, 0, 0, 0};
        return this;
    }

    /** The vertex's colour; without one the current GL colour holds. */
    public WorldRenderer func_181666_a(float red, float green, float blue, float alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    public void endVertex() {
        vertices.add(vertex);
    }

    void finishDrawing() {
        // Draws here; the game's only ends the buffer for the tessellator to draw.
        GL11.glBegin(mode);
        for (double[] v : vertices) {
            if (v[3] >= 0) {
                GL11.glColor4d(v[3], v[4], v[5], v[6]);
            }
            GL11.glVertex3d(v[0], v[1], v[2]);
        }
        GL11.glEnd();
        vertices.clear();
    }
}
