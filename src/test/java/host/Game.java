package host;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;

/** The one game of the test JVM: started through Start.main with --server, driven on its own thread. */
public final class Game {
    private static Thread thread;

    private Game() {
    }

    /** Starts the game unless it runs, and waits until it is in the world and has rendered frames. */
    public static synchronized Minecraft start() {
        if (thread == null || !thread.isAlive()) {
            Minecraft before = Minecraft.getMinecraft();
            thread = new Thread(() -> {
                try {
                    Class.forName("Start").getMethod("main", String[].class)
                            .invoke(null, (Object) new String[] {"--server", "x", "--gameDir", "target/game"});
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }, "game");
            thread.start();
            waitFor(() -> Minecraft.getMinecraft() != before && Minecraft.getMinecraft().theWorld != null
                    && Minecraft.getMinecraft().frames > 2);
        }
        return Minecraft.getMinecraft();
    }

    /** Runs the call on the game's thread between two frames and returns its result. */
    public static <T> T call(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        start().addScheduledTask(task);
        return task.get(20, TimeUnit.SECONDS);
    }

    /** Shuts the game down and waits for its loop to end. */
    public static synchronized boolean stop() throws InterruptedException {
        Minecraft.getMinecraft().shutdown();
        thread.join(20000);
        return !thread.isAlive();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
