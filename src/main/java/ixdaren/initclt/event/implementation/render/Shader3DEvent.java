/*
 * Carries a final partial-tick fraction, set once in the constructor, to handlers of this event
 * type.
 */
package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

public final class Shader3DEvent extends Event {
    private final float partialTicks;

    public Shader3DEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
