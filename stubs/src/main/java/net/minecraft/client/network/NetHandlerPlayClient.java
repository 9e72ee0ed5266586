// Stand-in for the host game's class NetHandlerPlayClient: the client's end of the connection; packets go out through PacketSendEvent and come in through PacketReceiveEvent.
package net.minecraft.client.network;

import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;

public class NetHandlerPlayClient {
    private final Minecraft gameController;
    private final NetworkManager netManager = new NetworkManager(this);

    public NetHandlerPlayClient(Minecraft gameController) {
        this.gameController = gameController;
    }

    public NetworkManager getNetworkManager() {
        return netManager;
    }

    /** Sends the packet that the client's listeners leave, unless they cancel it. */
    public void addToSendQueue(Packet<?> packet) {
        PacketSendEvent event = Minecraft.post(new PacketSendEvent(packet));
        if (!event.isCancelled()) {
            netManager.sendPacket(event.getPacket());
        }
    }

    public void addToSendQueueWithoutEvent(Packet<?> packet) {
        netManager.sendPacket(packet);
    }

    /** A packet from the server: chat is shown, the world takes the server's time; the rest changes nothing. */
    public void handlePacket(Packet<?> packet) {
        PacketReceiveEvent event = Minecraft.post(new PacketReceiveEvent(packet));
        if (event.isCancelled()) {
            return;
        }
        packet = event.getPacket();
        // Every chat packet lands in chat here; the host shows type 2 above the hotbar instead.
        if (packet instanceof S02PacketChat) {
            EventReceiveChat chat = Minecraft.post(new EventReceiveChat(((S02PacketChat) packet).getMessage()));
            if (!chat.isCancelled()) {
                gameController.thePlayer.addChatMessage(chat.getMessage());
            }
        } else if (packet instanceof S03PacketTimeUpdate) {
            gameController.theWorld.setWorldTime(((S03PacketTimeUpdate) packet).getWorldTime());
        }
    }
}
