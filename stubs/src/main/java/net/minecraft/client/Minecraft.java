// Stand-in for the host game's class Minecraft: a real LWJGL window running the tick and frame loop over a plain world.
package net.minecraft.client;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Proxy;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.Event;
import ixdaren.initclt.event.EventHandler;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hud.GuiCMenu;
import ixdaren.initclt.hud.IngameGUI;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.util.Timer;
import net.minecraft.util.Vec3;

public class Minecraft {
    private static Minecraft theMinecraft;
    public final File mcDataDir;
    private final String serverName;
    public final Timer timer = new Timer(20.0F);
    public WorldClient theWorld;
    public EntityPlayerSP thePlayer;
    public PlayerControllerMP playerController;
    public final GameSettings gameSettings;
    public GuiScreen currentScreen;
    public FontRenderer fontRendererObj;
    public GuiIngame ingameGUI;
    public final EntityRenderer entityRenderer = new EntityRenderer();
    private final RenderManager renderManager = new RenderManager();
    public final Session session = new Session("Player");
    private NetHandlerPlayClient netHandler;
    /** What the player's look hits, found each tick. */
    public MovingObjectPosition objectMouseOver;
    /** Ticks until holding the use key uses the held item again. */
    public int rightClickDelayTimer;
    /** A render setting; the field after it is the F3 action key's flag, as client code finds it by reflection. */
    public boolean renderChunksMany = true;
    private boolean actionKeyF3;
    private Entity renderViewEntity;
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureMap textureMapBlocks = new TextureMap();
    /** Serves the resources under assets/ of the class path. */
    private final IResourceManager resourceManager = location -> {
        InputStream in = Minecraft.class.getResourceAsStream(
                "/assets/" + location.getResourceDomain() + "/" + location.getResourcePath());
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return () -> in;
    };
    private final TextureManager renderEngine = new TextureManager(resourceManager);
    private final Proxy proxy = Proxy.NO_PROXY;
    private Thread mcThread;
    public int displayWidth = 854;
    public int displayHeight = 480;
    /** Frames rendered since the start. */
    public volatile long frames;
    private volatile boolean running = true;
    private final Queue<FutureTask<?>> scheduledTasks = new ConcurrentLinkedQueue<>();
    private final Set<String> reportedTraces = new HashSet<>();

    public interface Step {
        void run() throws Exception;
    }

    public Minecraft(File gameDir, String serverName) {
        theMinecraft = this;
        this.mcDataDir = gameDir;
        this.serverName = serverName;
        this.gameSettings = new GameSettings(this, gameDir);
    }

    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    /** Opens the window and runs the loop until {@link #shutdown()} or the window is closed. */
    public void run() {
        mcThread = Thread.currentThread();
        try {
            startGame();
            while (running) {
                runGameLoop();
            }
        } catch (LWJGLException e) {
            throw new IllegalStateException(e);
        } finally {
            Display.destroy();
        }
    }

    private void startGame() throws LWJGLException {
        mcDataDir.mkdirs();
        Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
        Display.setTitle("Minecraft 1.8.9");
        Display.create();
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        fontRendererObj = new FontRenderer();
        ingameGUI = new IngameGUI(this);
        Client.INSTANCE.start();
        // A server name only loads a local world here, where the host connects to that server.
        if (serverName != null) {
            loadWorld(new WorldClient());
        } else {
            displayGuiScreen(null);
        }
    }

    private void runGameLoop() {
        for (FutureTask<?> task; (task = scheduledTasks.poll()) != null;) {
            task.run();
        }
        timer.updateTimer();
        for (int i = 0; i < timer.elapsedTicks; i++) {
            guarded(this::runTick);
        }
        guarded(this::renderFrame);
        Display.update();
        frames++;
        // Capped at 60 frames here; the host's cap follows the frame rate setting.
        Display.sync(60);
        if (Display.isCloseRequested()) {
            shutdown();
        }
    }

    /** Client code that throws is reported once for each distinct stack trace; the loop goes on. */
    public void guarded(Step step) {
        try {
            step.run();
        } catch (Throwable t) {
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            if (reportedTraces.add(trace.toString())) {
                System.err.print(trace);
            }
        }
    }

    /** Hands the event to the client (the patched host's hook); the client's exceptions are reported as the loop's. */
    public static <E extends Event> E post(E event) {
        theMinecraft.guarded(() -> EventHandler.handle(event));
        return event;
    }

    /**
     * Only input, screens and the player are updated here; the host also ticks the world and its
     * other entities.
     */
    public void runTick() throws Exception {
        if (rightClickDelayTimer > 0) {
            rightClickDelayTimer--;
        }
        if (currentScreen != null) {
            currentScreen.handleInput();
        } else {
            while (currentScreen == null && Mouse.next()) {
                if (Mouse.getEventButton() >= 0) {
                    pressKey(Mouse.getEventButton() - 100, Mouse.getEventButtonState());
                }
            }
            while (currentScreen == null && Keyboard.next()) {
                pressKey(Keyboard.getEventKey(), Keyboard.getEventKeyState());
            }
        }
        if (currentScreen != null) {
            currentScreen.updateScreen();
        }
        if (theWorld != null) {
            if (currentScreen == null) {
                while (gameSettings.keyBindAttack.isPressed()) {
                    clickMouse();
                }
                while (gameSettings.keyBindUseItem.isPressed()) {
                    rightClickMouse();
                }
            }
            if (gameSettings.keyBindUseItem.isKeyDown() && rightClickDelayTimer == 0) {
                rightClickMouse();
            }
            objectMouseOver = getMouseOver();
            thePlayer.onUpdate();
        }
    }

    /** A key (a mouse button is its number minus 100) goes down or up in game, with no screen open. */
    public void pressKey(int key, boolean down) {
        KeyBinding.setKeyBindState(key, down);
        if (!down) {
            return;
        }
        KeyBinding.onTick(key);
        if (theWorld == null) {
            return;
        }
        if (key > 0) {
            post(new KeyEvent(key));
        }
        if (key == Keyboard.KEY_ESCAPE) {
            displayGuiScreen(new GuiIngameMenu());
        } else if (key == gameSettings.keyBindChat.getKeyCode()) {
            displayGuiScreen(new GuiChat());
        } else if (key == Keyboard.KEY_RSHIFT) {
            displayGuiScreen(Client.cgui);
        }
    }

    /** The attack key: the arm swings, and an entity in reach is attacked. */
    public void clickMouse() {
        thePlayer.swingItem();
        // Only an entity hit does anything here; the host also starts breaking a hit block.
        if (objectMouseOver.typeOfHit == MovingObjectPosition.MovingObjectType.ENTITY) {
            playerController.attackEntity(thePlayer, objectMouseOver.entityHit);
        }
    }

    /** The use key: the held item is used, and the key is held for four ticks before the next use. */
    public void rightClickMouse() {
        rightClickDelayTimer = 4;
        // Always the held item's use here; the host first tries the entity or block being looked
        // at.
        playerController.sendUseItem(thePlayer, theWorld, thePlayer.inventory.getCurrentItem());
    }

    /** The nearest other living entity within 3 blocks on the look's line, else a block in reach, else nothing. */
    private MovingObjectPosition getMouseOver() {
        double yaw = Math.toRadians(thePlayer.rotationYaw);
        double pitch = Math.toRadians(thePlayer.rotationPitch);
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        double eyeY = thePlayer.posY + thePlayer.getEyeHeight();
        for (Entity entity : theWorld.loadedEntityList) {
            double x = entity.posX - thePlayer.posX;
            double y = entity.posY + entity.height / 2.0D - eyeY;
            double z = entity.posZ - thePlayer.posZ;
            double along = x * dx + y * dy + z * dz;
            double off = Math.sqrt(Math.max(0.0D, x * x + y * y + z * z - along * along));
            // The line is tested against the entity's middle here; the host tests it against each
            // entity's box.
            if (entity != thePlayer && entity instanceof EntityLivingBase && along > 0.0D && along <= 3.0D
                    && off <= entity.height / 2.0D) {
                return new MovingObjectPosition(MovingObjectPosition.MovingObjectType.ENTITY,
                        new Vec3(entity.posX, entity.posY, entity.posZ), entity);
            }
        }
        MovingObjectPosition block = thePlayer.rayTraceCustom(playerController.getBlockReachDistance(), 1.0F,
                thePlayer.rotationYaw, thePlayer.rotationPitch);
        return block != null ? block : new MovingObjectPosition(MovingObjectPosition.MovingObjectType.MISS, null, null);
    }

    private void renderFrame() {
        GL11.glViewport(0, 0, displayWidth, displayHeight);
        GL11.glClearColor(0.55F, 0.7F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (theWorld != null) {
            renderWorld();
            post(new Render3DEvent(timer.renderPartialTicks));
            GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        }
        ScaledResolution resolution = new ScaledResolution(this);
        int width = resolution.getScaledWidth();
        int height = resolution.getScaledHeight();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, width, height, 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        if (theWorld != null) {
            guarded(() -> ingameGUI.renderGameOverlay(timer.renderPartialTicks));
        }
        if (currentScreen != null) {
            int mouseX = Mouse.getX() * width / displayWidth;
            int mouseY = height - Mouse.getY() * height / displayHeight - 1;
            currentScreen.drawScreen(mouseX, mouseY, timer.renderPartialTicks);
        }
    }

    /**
     * The world pass: the camera at the player's eyes over a flat floor at height 0. As in the host, the view
     * turns and lifts to the eyes, and what is drawn is placed relative to the render manager's position.
     */
    private void renderWorld() {
        renderManager.cacheActiveRenderInfo(thePlayer, timer.renderPartialTicks);
        double y = -renderManager.renderPosY;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GLU.gluPerspective(70.0F, (float) displayWidth / displayHeight, 0.05F, 256.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(thePlayer.rotationPitch, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(thePlayer.rotationYaw + 180.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslated(0.0D, -thePlayer.getEyeHeight(), 0.0D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(0.35F, 0.55F, 0.25F, 1.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(-200, y, -200);
        GL11.glVertex3d(-200, y, 200);
        GL11.glVertex3d(200, y, 200);
        GL11.glVertex3d(200, y, -200);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Enters the world with a new player standing on its floor. */
    public void loadWorld(WorldClient world) {
        theWorld = world;
        netHandler = new NetHandlerPlayClient(this);
        playerController = new PlayerControllerMP(this, netHandler);
        thePlayer = new EntityPlayerSP(this, world, netHandler);
        renderViewEntity = thePlayer;
        world.spawnEntityInWorld(thePlayer);
        objectMouseOver = getMouseOver();
        displayGuiScreen(null);
        post(new WorldChangedEvent());
    }

    public NetHandlerPlayClient getNetHandler() {
        return netHandler;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public Session getSession() {
        return session;
    }

    /** Opens a screen; null closes the open one, and shows the main menu when no world is loaded. */
    public void displayGuiScreen(GuiScreen screen) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        if (screen == null && theWorld == null) {
            screen = new GuiCMenu();
        }
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    /** Runs the task on the game's thread before the next ticks. */
    public Future<Object> addScheduledTask(Runnable task) {
        return addScheduledTask(Executors.callable(task));
    }

    /** Runs the call on the game's thread before the next ticks; the future gives its result. */
    public <V> Future<V> addScheduledTask(Callable<V> task) {
        // Always queued here, even from the game's thread, where the host runs the call at once.
        FutureTask<V> future = new FutureTask<>(task);
        scheduledTasks.add(future);
        return future;
    }

    public SoundHandler getSoundHandler() {
        return soundHandler;
    }

    public Entity getRenderViewEntity() {
        return renderViewEntity;
    }

    public TextureMap getTextureMapBlocks() {
        return textureMapBlocks;
    }

    public IResourceManager getResourceManager() {
        return resourceManager;
    }

    public TextureManager getTextureManager() {
        return renderEngine;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public boolean isCallingFromMinecraftThread() {
        return Thread.currentThread() == mcThread;
    }

    public void shutdown() {
        running = false;
    }
}
