package ixdaren.initclt.util.math;

/**
 * A stopwatch in milliseconds, running from its making or its last reset.
 */
public class TimeUtil {
    private long start = System.currentTimeMillis();

    /**
     * Wall-clock time: setting the system clock back can make the reading negative.
     */
    public void reset() {
        start = System.currentTimeMillis();
    }

    public long getElapsedTime() {
        return System.currentTimeMillis() - start;
    }
}
