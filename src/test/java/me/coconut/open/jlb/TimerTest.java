/*
 * Expects timePassed to be false before 200 ms, true after a 250 ms sleep, and false again
 * straight away, since a true result restarts the timer.
 */
package me.coconut.open.jlb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.system.Timer;

class TimerTest {
    @Test
    void timePassedOnceTheDurationHasGoneByAndRestartsThen() throws Exception {
        Timer timer = new Timer();
        timer.reset();
        assertFalse(timer.timePassed(200));
        Thread.sleep(250);
        assertTrue(timer.timePassed(200));
        assertFalse(timer.timePassed(200));
    }
}
