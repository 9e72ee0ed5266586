/*
 * Draws a Swing button as an antialiased filled oval, with a second colour used while the mouse
 * rolls over it.
 */
package me.coconut.open.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/**
 * A button drawn as a filled oval in its colour, in the highlighted colour while the mouse is over it.
 */
public class OvalButton extends JButton {
    private final Color color;
    private final int inset;
    private Color colorHighlighted;

    public OvalButton(Color color, int inset) {
        this.color = color;
        // Until setColorHighlighted is called, the rollover colour is the same as the normal one.
        this.colorHighlighted = color;
        this.inset = inset;
        // With the content area unfilled, JButton paints no rectangular background behind the
        // oval.
        setContentAreaFilled(false);
        setFocusPainted(false);
        // Rollover must be on for the model's isRollover, read in paintComponent, to change.
        setRolloverEnabled(true);
    }

    public void setColorHighlighted(Color colorHighlighted) {
        this.colorHighlighted = colorHighlighted;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(getModel().isRollover() ? colorHighlighted : color);
        // Half the inset on each side centres the oval: a 20-wide button with inset 4 gets an oval
        // from x 2, 16 wide.
        g2.fillOval(inset / 2, inset / 2, getWidth() - inset, getHeight() - inset);
    }
}
