// Stand-in for the host game's class C01PacketChatMessage: a chat line the player sends.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet<Object> {
    private final String message;

    public C01PacketChatMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
