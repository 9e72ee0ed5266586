package ixdaren.initclt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import host.Game;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.misc.FileUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.C01PacketChatMessage;

class ClientTest {
    static Hack module(String name) {
        return Client.INSTANCE.moduleManager.getModule(name);
    }

    @Test
    void startUpRegistersEveryModuleWithSixOn() throws Exception {
        Game.start();
        List<Hack> modules = Client.INSTANCE.moduleManager.getModuleList();
        assertEquals(18, modules.size());
        assertEquals(List.of("AutoClicker", "Fastplace", "ChestESP", "Keystrokes", "NoHurtCam", "HitColor"),
                Game.call(() -> Client.INSTANCE.moduleManager.getEnabledModules().stream()
                        .map(hack -> hack.getModuleInfo().name()).collect(Collectors.toList())));
    }

    @Test
    void aKeyBindPressedInGameTogglesItsModule() throws Exception {
        Minecraft mc = Game.start();
        Hack hotbar = module("Hotbar");
        hotbar.setKeyBind(Keyboard.KEY_H);
        Game.call(() -> {
            mc.pressKey(Keyboard.KEY_H, true);
            return null;
        });
        assertTrue(hotbar.isEnabled());
        Game.call(() -> {
            mc.pressKey(Keyboard.KEY_H, true);
            return null;
        });
        assertFalse(hotbar.isEnabled());
        hotbar.setKeyBind(0);
    }

    @Test
    void settingsToggleClampAndCycle() throws Exception {
        Game.start();
        BooleanSetting switchSlot = (BooleanSetting) module("AutoGap").settings.get(1);
        switchSlot.toggle();
        assertFalse(switchSlot.isEnabled());
        switchSlot.toggle();
        NumberSetting speed = (NumberSetting) module("Timer").settings.get(0);
        speed.setValue(50.0);
        assertEquals(10.0, speed.getValue());
        speed.setValue(-1.0);
        assertEquals(0.1, speed.getValue());
        speed.setValue(1.0);
        ModeSetting mode = (ModeSetting) module("Timer").settings.get(1);
        assertEquals(1, mode.getIndex());
        mode.cycle(true);
        assertEquals(0, mode.getIndex());
        mode.cycle(false);
        assertEquals(1, mode.getIndex());
    }

    @Test
    void loadConfigAppliesOnOffKeyAndSettings() throws Exception {
        Game.start();
        FileUtil.saveFile(Client.CONFIG, true, "Hotbar:on:35\nnot a module\nAutoGap:off:0:7.5:false\n");
        Game.call(() -> {
            Client.INSTANCE.loadConfig();
            return null;
        });
        Hack hotbar = module("Hotbar");
        assertTrue(hotbar.isEnabled());
        assertEquals(35, hotbar.getKeyBind());
        assertEquals(7.5, ((NumberSetting) module("AutoGap").settings.get(0)).getValue());
        assertFalse(((BooleanSetting) module("AutoGap").settings.get(1)).isEnabled());
        FileUtil.saveFile(Client.CONFIG, true, "Hotbar:off:0\nAutoGap:off:0:10:true\n");
        Game.call(() -> {
            Client.INSTANCE.loadConfig();
            return null;
        });
    }

    @Test
    void chatLinesGoToTheServerAndFromItToTheScreen() throws Exception {
        Minecraft mc = Game.start();
        List<?> sent = mc.getNetHandler().getNetworkManager().sentPackets;
        int before = sent.size();
        Game.call(() -> {
            mc.thePlayer.sendChatMessage("hello there");
            mc.thePlayer.sendChatMessage(".help");
            return null;
        });
        List<String> lines = sent.subList(before, sent.size()).stream().filter(p -> p instanceof C01PacketChatMessage)
                .map(p -> ((C01PacketChatMessage) p).getMessage()).collect(Collectors.toList());
        assertEquals(List.of("hello there"), lines);
        mc.getNetHandler().getNetworkManager().sendChatToClient("welcome");
        Game.waitFor(() -> mc.ingameGUI.chatLines.contains("welcome"));
    }
}
