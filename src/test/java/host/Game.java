package host;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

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

    /** Opens a screen that draws with the given code, reads the colours at the given GUI points of its frame, and closes it. */
    public static int[][] drawAndRead(Runnable draw, int[]... guiPoints) throws Exception {
        Minecraft mc = start();
        int[][] pixels = new int[guiPoints.length][];
        call(() -> {
            mc.displayGuiScreen(new GuiScreen() {
                @Override
                public void drawScreen(int mouseX, int mouseY, float partialTicks) {
                    draw.run();
                    int scale = new ScaledResolution(mc).getScaleFactor();
                    for (int i = 0; i < guiPoints.length; i++) {
                        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
                        GL11.glReadPixels(guiPoints[i][0] * scale, mc.displayHeight - guiPoints[i][1] * scale, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
                        pixels[i] = new int[] {rgb.get(0) & 255, rgb.get(1) & 255, rgb.get(2) & 255};
                    }
                }
            });
            return null;
        });
        waitFor(() -> pixels[pixels.length - 1] != null);
        call(() -> {
            mc.displayGuiScreen(null);
            return null;
        });
        return pixels;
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
