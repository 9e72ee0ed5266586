// Stand-in for the host game's enum ModelRotation: a model's rotation in steps of 90 degrees; only none.
package net.minecraft.client.resources.model;

public enum ModelRotation {
    X0_Y0
}
