/*
 * A single moving circle: init sets its state, each updatePosition call moves it, slows it and
 * fades it, and render2D draws it with the current opacity as alpha.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

public class Particles {
    public double x;
    public double y;
    public double deltaX;
    public double deltaY;

    public double size;

    public double opacity;

    public Color color;

    public void init(double x, double y, double deltaX, double deltaY, double size, Color color) {
        this.x = x;
        this.y = y;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.size = size;
        // Opacity starts at 254 and is used as the alpha in render2D, so it must stay within the 0
        // to 255 range that Color accepts.
        this.opacity = 254.0;
        this.color = color;
    }

    /**
     * Call once per tick or frame: it moves by twice the velocity, then damps velocity by 5%; a
     * particle with deltaX 1 moves 2, then 1.9, then 1.805.
     */
    public void updatePosition() {
        this.x += this.deltaX * 2.0;
        this.y += this.deltaY * 2.0;
        this.deltaY *= 0.95;
        this.deltaX *= 0.95;
        this.opacity -= 2.0;
        // Fading 2 per call from 254 reaches 2 after 126 calls and would reach 0 on the next, so
        // it stops at 1 and the particle never fully vanishes.
        if (isNegative(Double.compare(this.opacity, 1.0))){
            this.opacity = 1.0;
        }
    }

    public void render2D() {
        // Reads color, so init must run before the first render; the alpha is the opacity
        // truncated to an int.
        RenderUtil.circle(this.x, this.y, this.size, new Color(this.color.getRed(), this.color.getGreen(), this.color.getBlue(), (int) this.opacity));
    }

    private static boolean isNegative(int x) {
        return x < 0;
    }
}
