// Stand-in for the host game's class C03PacketPlayer: the player's movement for a tick (the stand-in's player stands still).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C03PacketPlayer implements Packet<Object> {
}
