/*
 * Pairs a render chunk with a ContainerLocalRenderInformation that is built only when first
 * requested. The info is built with a null second argument and 0 as its third. Replacing the chunk
 * discards any built info, so the next request builds it again for the new chunk.
 */
package optifine;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;

public class RenderInfoLazy
{
    private RenderChunk renderChunk;
    private RenderGlobal.ContainerLocalRenderInformation renderInfo;
    /**
     * A single-element array holding 0, passed as the info's third constructor argument.
     */
    private static int[] defaultValues;
    
    private static void initDefaultValues() {
        (RenderInfoLazy.defaultValues = new int[" ".length()])[0] = 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public RenderChunk getRenderChunk() {
        return this.renderChunk;
    }
    
    // built on first request and dropped whenever the chunk changes
    public RenderGlobal.ContainerLocalRenderInformation getRenderInfo() {
        if (isNull(this.renderInfo)) {
            this.renderInfo = new RenderGlobal.ContainerLocalRenderInformation(this.renderChunk, null, RenderInfoLazy.defaultValues[0]);
        }
        return this.renderInfo;
    }
    
    static {
        initDefaultValues();
    }
    
    public void setRenderChunk(final RenderChunk renderChunk) {
        this.renderChunk = renderChunk;
        // Without this reset, getRenderInfo would keep returning info tied to the previous chunk.
        this.renderInfo = null;
    }
}
