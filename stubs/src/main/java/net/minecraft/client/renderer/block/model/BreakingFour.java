// Stand-in for the host game's class BreakingFour: a quad of the block-breaking overlay.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

public class BreakingFour extends BakedQuad {
    public BreakingFour(int[] vertexData, int tintIndex, EnumFacing face) {
        // Keeps the data as given; the game's takes a quad and a sprite and remaps each corner to
        // the breaking texture.
        super(vertexData, tintIndex, face);
    }
}
