// Stand-in for the host game's class EntityRenderer: the world renderer's light map, which the plain world does not have.
package net.minecraft.client.renderer;

public class EntityRenderer {
    public void enableLightmap() {
    }

    public void disableLightmap() {
    }
}
