// Stand-in for the host game's class RenderHelper: item lighting; the stand-in draws no items, so it lights nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void enableStandardItemLighting() {
    }

    public static void disableStandardItemLighting() {
    }
}
