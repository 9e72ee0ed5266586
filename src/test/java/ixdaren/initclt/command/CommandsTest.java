/*
 * Checks that start-up registers exactly seven commands in alphabetical name order, then sends a
 * dot-prefixed chat line and expects no chat packet queued for it.
 */
package ixdaren.initclt.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.C01PacketChatMessage;

class CommandsTest {
    @Test
    void startUpRegistersTheCommandsAndACommandLineNeverReachesTheServer() throws Exception {
        Minecraft mc = Game.start();
        assertEquals(List.of("Friend", "Help", "Info", "Panic", "Rule", "Say", "Toggle"),
                Arrays.stream(CommandManager.COMMANDS).map(command -> command.getCommandInfo().name())
                        .collect(Collectors.toList()));
        List<?> sent = mc.getNetHandler().getNetworkManager().sentPackets;
        // Only packets added after this count are checked, because the shared game may already
        // have sent others.
        int before = sent.size();
        Game.call(() -> {
            mc.thePlayer.sendChatMessage(".say hello");
            return null;
        });
        assertEquals(0, sent.subList(before, sent.size()).stream().filter(p -> p instanceof C01PacketChatMessage).count());
    }
}
