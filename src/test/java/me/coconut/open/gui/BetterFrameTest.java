/*
 * Presses the mouse at (30, 10) on the frame's title panel and drags it to (50, 20), expecting the
 * window to move by the same 20 and 10 so the grabbed point stays under the pointer.
 */
package me.coconut.open.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class BetterFrameTest {
    @Test
    void draggingTheTitleBarKeepsTheGrabbedPointUnderTheCursor() {
        BetterFrame frame = new BetterFrame(400, 300, "Test") {
            public void start() {}
        };
        int x = frame.getX(), y = frame.getY();
        frame.bpanel.dispatchEvent(new MouseEvent(frame.bpanel, MouseEvent.MOUSE_PRESSED, 0, 0, 30, 10, x + 30, y + 10, 1, false, MouseEvent.BUTTON1));
        frame.bpanel.dispatchEvent(new MouseEvent(frame.bpanel, MouseEvent.MOUSE_DRAGGED, 0, 0, 50, 20, x + 50, y + 20, 0, false, MouseEvent.BUTTON1));
        assertEquals(new Point(x + 20, y + 10), frame.getLocation());
        frame.dispose();
    }
}
