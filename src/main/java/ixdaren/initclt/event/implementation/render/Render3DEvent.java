/*
 * Carries the partial-tick fraction to 3D render handlers; it is final, so handlers can only read
 * it.
 */
package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

/**
 * Events for Rendering
 */
public final class Render3DEvent extends Event {
    private final float partialTicks;

    public float getPartialTicks() {
        return partialTicks;
    }

    public Render3DEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
