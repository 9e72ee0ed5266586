// Stand-in for the host game's class NetworkManager: the connection, whose far end is the in-process server stand-in; it records every packet the client sends and sends packets and chat to the client when told to, and decides nothing else.
package net.minecraft.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.server.S02PacketChat;

public class NetworkManager {
    /** Every packet the client has sent, in order. */
    public final List<Packet<?>> sentPackets = new CopyOnWriteArrayList<>();
    private final NetHandlerPlayClient netHandler;

    public NetworkManager(NetHandlerPlayClient netHandler) {
        this.netHandler = netHandler;
    }

    public void sendPacket(Packet<?> packet) {
        sentPackets.add(packet);
    }

    /** The server sends the packet; the client handles it on the game's thread. */
    public void sendToClient(Packet<?> packet) {
        Minecraft.getMinecraft().addScheduledTask(() -> netHandler.handlePacket(packet));
    }

    public void sendChatToClient(String text) {
        sendToClient(new S02PacketChat(text));
    }
}
