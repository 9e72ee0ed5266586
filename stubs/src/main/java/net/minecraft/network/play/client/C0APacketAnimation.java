// Stand-in for the host game's class C0APacketAnimation: the player swings the arm.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0APacketAnimation implements Packet<Object> {
}
