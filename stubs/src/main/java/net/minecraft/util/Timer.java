// Stand-in for the host game's class Timer: counts the ticks that are due at ticksPerSecond times timerSpeed.
package net.minecraft.util;

public class Timer {
    private final float ticksPerSecond;
    private long lastSyncMillis = System.currentTimeMillis();
    public int elapsedTicks;
    public float renderPartialTicks;
    public float timerSpeed = 1.0F;
    public float elapsedPartialTicks;

    public Timer(float ticksPerSecond) {
        this.ticksPerSecond = ticksPerSecond;
    }

    public void updateTimer() {
        long now = System.currentTimeMillis();
        // The game's timer also clamps a backward clock step to zero; this one clamps only above
        // one second.
        double seconds = Math.min(1.0D, (now - lastSyncMillis) / 1000.0D);
        lastSyncMillis = now;
        elapsedPartialTicks += (float) (seconds * timerSpeed * ticksPerSecond);
        elapsedTicks = (int) elapsedPartialTicks;
        elapsedPartialTicks -= elapsedTicks;
        elapsedTicks = Math.min(elapsedTicks, 10);
        renderPartialTicks = elapsedPartialTicks;
    }
}
