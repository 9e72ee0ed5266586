// Stand-in for the host game's class S02PacketChat: a chat line from the server.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S02PacketChat implements Packet<Object> {
    private final String message;

    public S02PacketChat(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
