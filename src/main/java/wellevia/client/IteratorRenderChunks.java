package wellevia.client;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

import optifine.BlockPosM;

/**
 * The render chunks of a view frustum in the box of chunk positions around a start and an end, widened by
 * width chunks across (x and z) and height chunks up and down; positions outside the frustum are passed over.
 */
public class IteratorRenderChunks implements Iterator<RenderChunk> {
    private final ViewFrustum viewFrustum;
    private final IteratorAxis iteratorAxis;
    private final BlockPosM blockPos = new BlockPosM(0, 0, 0);
    private RenderChunk next;

    public IteratorRenderChunks(ViewFrustum viewFrustum, BlockPos posStart, BlockPos posEnd, int width, int height) {
        this.viewFrustum = viewFrustum;
        BlockPos min = new BlockPos(Math.min(posStart.getX(), posEnd.getX()) - width,
                Math.min(posStart.getY(), posEnd.getY()) - height, Math.min(posStart.getZ(), posEnd.getZ()) - width);
        BlockPos end = new BlockPos(Math.max(posStart.getX(), posEnd.getX()) + width + 1,
                Math.max(posStart.getY(), posEnd.getY()) + height + 1, Math.max(posStart.getZ(), posEnd.getZ()) + width + 1);
        this.iteratorAxis = new IteratorAxis(min, end, 0.0, 0.0);
        this.next = findNext();
    }

    private RenderChunk findNext() {
        while (iteratorAxis.hasNext()) {
            BlockPos chunkPos = iteratorAxis.next();
            blockPos.setXyz(chunkPos.getX() << 4, chunkPos.getY() << 4, chunkPos.getZ() << 4);
            RenderChunk renderChunk = viewFrustum.getRenderChunk(blockPos);
            if (renderChunk != null) {
                return renderChunk;
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public RenderChunk next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        RenderChunk renderChunk = next;
        next = findNext();
        return renderChunk;
    }
}
