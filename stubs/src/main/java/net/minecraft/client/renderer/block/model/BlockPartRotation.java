// Stand-in for the host game's class BlockPartRotation: a model part's rotation (the client passes none).
package net.minecraft.client.renderer.block.model;

public class BlockPartRotation {
}
