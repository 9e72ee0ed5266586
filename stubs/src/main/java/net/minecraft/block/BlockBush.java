// Stand-in for the host game's class BlockBush: a plant that does not stop what moves.
package net.minecraft.block;

public class BlockBush extends Block {
    public BlockBush() {
        // Material is null here; the host's bush is made of plants.
        super(false);
    }
}
