// Stand-in for the host game's class BlockModelRenderer: renders block models; here only its ambient-occlusion scratch type.
package net.minecraft.client.renderer;

public class BlockModelRenderer {
    /** The brightness and colour factors of a face's corners (nothing renders them here). */
    public static class AmbientOcclusionFace {
    }
}
