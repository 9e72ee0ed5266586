// Stand-in for the host game's class ItemCameraTransforms: how a model is held and shown; only the default.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();
}
