/*
 * Carries 2D rendering inputs to handlers: the partial-tick fraction and the screen's scaled
 * resolution, both replaceable through the setters.
 */
package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

import net.minecraft.client.gui.ScaledResolution;

/**
 * Events for Rendering
 */
public final class Render2DEvent extends Event {
    /**
     * Fraction of the way between game ticks, normally 0 to 1, used to interpolate positions.
     */
    private float partialTicks;
    private ScaledResolution scaledResolution;

    public void setScaledResolution(ScaledResolution scaledResolution) {
        this.scaledResolution = scaledResolution;
    }

    public void setPartialTicks(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public ScaledResolution getScaledResolution() {
        return scaledResolution;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public Render2DEvent(float partialTicks, ScaledResolution scaledResolution) {
        this.partialTicks = partialTicks;
        this.scaledResolution = scaledResolution;
    }
}
