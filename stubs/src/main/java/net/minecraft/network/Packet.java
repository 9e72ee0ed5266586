// Stand-in for the host game's class Packet: a message between client and server, handled by a T.
package net.minecraft.network;

public interface Packet<T> {
}
