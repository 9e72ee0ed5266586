// Stand-in for the host game's class S40PacketDisconnect: the server ends the connection during play (a kick).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S40PacketDisconnect implements Packet<Object> {
}
