/*
 * Immutable holder that pairs a texture id with its width, height and pixel ByteBuffer; each
 * getter returns the stored value.
 */
package ixdaren.initclt.font.fontrenderer;

import java.nio.ByteBuffer;

public final class TextureData {

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Returns the stored buffer itself, so a caller that moves its position or changes its bytes
     * changes them for every other holder of this object.
     */
    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    public int getTextureId() {
        return this.textureId;
    }

    private final ByteBuffer buffer;
    private final int textureId, height, width;

    /**
     * Arguments come as id, width, height, buffer, not in field order, so swapping width and
     * height at a call site still compiles.
     */
    public TextureData(final int textureId, final int width, final int height, final ByteBuffer buffer) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.buffer = buffer;
    }

}
