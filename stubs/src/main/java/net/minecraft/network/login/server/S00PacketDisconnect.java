// Stand-in for the host game's class S00PacketDisconnect: the server ends the connection.
package net.minecraft.network.login.server;

import net.minecraft.network.Packet;

public class S00PacketDisconnect implements Packet<Object> {
}
