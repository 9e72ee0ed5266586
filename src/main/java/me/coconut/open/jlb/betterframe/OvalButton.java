package me.coconut.open.jlb.betterframe;

import java.awt.Color;

/**
 * JLFrame's title-bar button: the same filled oval as BetterFrame's.
 */
public class OvalButton extends me.coconut.open.gui.OvalButton {

    /**
     * Adds nothing; painting and rollover come from the parent.
     */
    public OvalButton(Color color, int inset) {
        super(color, inset);
    }
}
