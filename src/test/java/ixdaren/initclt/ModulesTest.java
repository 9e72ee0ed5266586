package ixdaren.initclt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import host.Game;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.hack.implementation.combat.AutoGap;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.item.ItemAppleGold;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S40PacketDisconnect;

class ModulesTest {
    private static Hack module(String name) {
        return ClientTest.module(name);
    }

    private static NumberSetting number(String module, int index) {
        return (NumberSetting) module(module).settings.get(index);
    }

    /** Runs the call on the game's thread, then waits the given number of the player's ticks. */
    private static <T> T callAndWait(int ticks, Callable<T> call) throws Exception {
        Minecraft mc = Game.start();
        T result = Game.call(call);
        int end = mc.thePlayer.ticksExisted + ticks;
        Game.waitFor(() -> mc.thePlayer.ticksExisted >= end);
        return result;
    }

    private static List<Packet<?>> sentSince(int from) {
        List<Packet<?>> sent = Minecraft.getMinecraft().getNetHandler().getNetworkManager().sentPackets;
        return new ArrayList<>(sent.subList(from, sent.size()));
    }

    private static int sentCount() {
        return Minecraft.getMinecraft().getNetHandler().getNetworkManager().sentPackets.size();
    }

    private static long count(List<Packet<?>> packets, Class<?> type) {
        return packets.stream().filter(type::isInstance).count();
    }

    /** The modules act in the world with no screen open. */
    @BeforeEach
    void closeTheScreen() throws Exception {
        Game.call(() -> {
            Minecraft.getMinecraft().displayGuiScreen(null);
            return null;
        });
    }

    @Test
    void autoClickerClicksWhileTheLeftButtonIsHeld() throws Exception {
        Minecraft mc = Game.start();
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + mc.displayWidth / 2, Display.getY() + mc.displayHeight / 2);
        int from = sentCount();
        long start = System.currentTimeMillis();
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        Thread.sleep(3000);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        double seconds = (System.currentTimeMillis() - start) / 1000.0;
        double cps = count(sentSince(from), C0APacketAnimation.class) / seconds;
        assertTrue(cps >= 8 * 0.5 && cps <= 18 * 1.5, "clicks a second: " + cps);
    }

    @Test
    void autoGapSendsItsSequenceBelowItsHealth() throws Exception {
        Minecraft mc = Game.start();
        Hack autoGap = module("AutoGap");
        int from = Game.call(() -> {
            mc.thePlayer.inventory.mainInventory[3] = new ItemStack(new ItemAppleGold(), 1);
            mc.thePlayer.setHealth(5.0F);
            autoGap.toggleModule();
            return sentCount();
        });
        Game.waitFor(() -> count(sentSince(from), C07PacketPlayerDigging.class) >= 2);
        List<Packet<?>> sent = Game.call(() -> {
            AutoGap.gap = 3;
            mc.thePlayer.swingItem();
            autoGap.toggleModule();
            mc.thePlayer.setHealth(20.0F);
            mc.thePlayer.inventory.mainInventory[3] = null;
            return sentSince(from);
        });
        assertEquals(37, sent.size(), sent.toString());
        assertEquals(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, ((C07PacketPlayerDigging) sent.get(0)).getStatus());
        assertEquals(3, ((C09PacketHeldItemChange) sent.get(1)).getSlotId());
        assertTrue(((C08PacketPlayerBlockPlacement) sent.get(2)).getStack().getItem() instanceof ItemAppleGold);
        assertEquals(32, count(sent.subList(3, 35), C03PacketPlayer.class));
        assertEquals(0, ((C09PacketHeldItemChange) sent.get(35)).getSlotId());
        assertTrue(sent.get(36) instanceof C07PacketPlayerDigging);
    }

    @Test
    void fastplaceUsesTheHeldItemAsOftenAsItsSpeedSays() throws Exception {
        Minecraft mc = Game.start();
        int from = callAndWait(20, () -> {
            mc.pressKey(-99, true);
            return sentCount();
        });
        long everyTick = count(sentSince(from), C08PacketPlayerBlockPlacement.class);
        int from2 = callAndWait(20, () -> {
            number("Fastplace", 0).setValue(2.0);
            return sentCount();
        });
        long everySecondTick = count(sentSince(from2), C08PacketPlayerBlockPlacement.class);
        Game.call(() -> {
            mc.pressKey(-99, false);
            number("Fastplace", 0).setValue(0.0);
            return null;
        });
        assertTrue(everyTick >= 18, "uses in 20 ticks at speed 0: " + everyTick);
        assertTrue(everySecondTick >= 9 && everySecondTick <= 12, "uses in 20 ticks at speed 2: " + everySecondTick);
    }

    @Test
    void hitColorSetsTheDamageColourAndRestoresItOnDisable() throws Exception {
        callAndWait(2, () -> {
            number("HitColor", 0).setValue(100.0);
            return null;
        });
        assertEquals(100.0F / 255.0F, RendererLivingEntity.dmgRed);
        assertEquals(76.0F / 255.0F, RendererLivingEntity.dmgAlpha);
        Game.call(() -> {
            module("HitColor").toggleModule();
            number("HitColor", 0).setValue(255.0);
            return null;
        });
        assertEquals(1.0F, RendererLivingEntity.dmgRed);
        assertEquals(0.29803923F, RendererLivingEntity.dmgAlpha);
        Game.call(() -> {
            module("HitColor").toggleModule();
            return null;
        });
    }

    @Test
    void noWeatherKeepsRainAndThunderAtZero() throws Exception {
        Minecraft mc = Game.start();
        callAndWait(2, () -> {
            module("AntiWeather").toggleModule();
            mc.theWorld.rainingStrength = 1.0F;
            mc.theWorld.thunderingStrength = 1.0F;
            return null;
        });
        assertEquals(0.0F, mc.theWorld.rainingStrength);
        assertEquals(0.0F, mc.theWorld.thunderingStrength);
        Game.call(() -> {
            module("AntiWeather").toggleModule();
            return null;
        });
    }

    @Test
    void timeChangerSetsTheTimeAndDropsTheServersTime() throws Exception {
        Minecraft mc = Game.start();
        callAndWait(2, () -> {
            number("TimeChanger", 0).setValue(6000.0);
            module("TimeChanger").toggleModule();
            return null;
        });
        assertEquals(6000L, mc.theWorld.worldTime);
        long withModule = Game.call(() -> {
            mc.getNetHandler().handlePacket(new S03PacketTimeUpdate(1000L));
            return mc.theWorld.worldTime;
        });
        long withoutModule = Game.call(() -> {
            module("TimeChanger").toggleModule();
            mc.getNetHandler().handlePacket(new S03PacketTimeUpdate(1000L));
            return mc.theWorld.worldTime;
        });
        assertEquals(6000L, withModule);
        assertEquals(1000L, withoutModule);
    }

    @Test
    void timerHackSetsTheTimerSpeedAndResetsItOnDisable() throws Exception {
        Minecraft mc = Game.start();
        ModeSetting mode = (ModeSetting) module("Timer").settings.get(1);
        callAndWait(2, () -> {
            mode.cycle(true);
            number("Timer", 0).setValue(2.0);
            module("Timer").toggleModule();
            return null;
        });
        assertEquals(2.0F, mc.timer.timerSpeed);
        Game.call(() -> {
            module("Timer").toggleModule();
            mode.cycle(false);
            number("Timer", 0).setValue(1.0);
            return null;
        });
        assertEquals(1.0F, mc.timer.timerSpeed);
    }

    @Test
    void timerHackBalanceStartsAfreshAfterADisableOrAKick() throws Exception {
        Minecraft mc = Game.start();
        Hack timer = module("Timer"); // in its balance mode
        // At speed 2 with no time to make up it stops on its hidden message (TimerHack.java:87), the timer left at 1
        callAndWait(2, () -> {
            number("Timer", 0).setValue(2.0);
            timer.toggleModule();
            return null;
        });
        Game.call(() -> {
            timer.toggleModule();
            return null;
        });
        Thread.sleep(1500);
        callAndWait(2, () -> {
            timer.toggleModule();
            return null;
        });
        float afterDisable = mc.timer.timerSpeed;
        // the game's thread held for 1.5 s after a kick stands for the time away: no ticks meanwhile
        callAndWait(2, () -> {
            mc.getNetHandler().handlePacket(new S40PacketDisconnect());
            Thread.sleep(1500);
            return null;
        });
        float afterKick = mc.timer.timerSpeed;
        Game.call(() -> {
            timer.toggleModule();
            number("Timer", 0).setValue(1.0);
            return null;
        });
        assertEquals(1.0F, afterDisable);
        assertEquals(1.0F, afterKick);
    }

    @Test
    void postMotionReachesTheEnabledModulesWhileThePlayerLives() throws Exception {
        @ModuleInfo(name = "PostMotionProbe", description = "", category = Category.WORLD, enabled = true)
        class Probe extends Hack {
            int calls;

            @Override
            public void onPostMotion(PostMotionEvent event) {
                calls++;
            }
        }
        Probe probe = new Probe();
        List<Hack> modules = Client.INSTANCE.moduleManager.moduleList;
        callAndWait(3, () -> modules.add(probe));
        Game.call(() -> modules.remove(probe));
        assertTrue(probe.calls >= 2, "post-motion calls in 3 ticks: " + probe.calls);
    }

    /** The colour of a pixel of the last frame, counted from the top left in the window's pixels. */
    private static int pixel(int x, int y) throws Exception {
        Minecraft mc = Game.start();
        long frames = mc.frames;
        Game.waitFor(() -> mc.frames > frames + 2);
        return Game.call(() -> {
            ByteBuffer rgb = BufferUtils.createByteBuffer(3);
            GL11.glReadBuffer(GL11.GL_BACK);
            GL11.glReadPixels(x, mc.displayHeight - 1 - y, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
            return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
        });
    }

    @Test
    void keyStrokesDrawTheMovementKeysOnTheHud() throws Exception {
        Minecraft mc = Game.start();
        int sky = pixel(mc.displayWidth / 2, 10);
        int wUp = pixel(110, 80);
        Game.call(() -> {
            mc.pressKey(Keyboard.KEY_W, true);
            return null;
        });
        int wDown = pixel(110, 80);
        Game.call(() -> {
            mc.pressKey(Keyboard.KEY_W, false);
            return null;
        });
        assertNotEquals(sky, wUp);
        assertNotEquals(wUp, wDown);
    }
}
