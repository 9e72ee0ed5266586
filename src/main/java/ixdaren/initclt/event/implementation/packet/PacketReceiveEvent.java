/*
 * Wraps one received network packet as an event that handlers can inspect or swap.
 */
package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import net.minecraft.network.Packet;

public final class PacketReceiveEvent extends Event {
    private Packet packet;

    public PacketReceiveEvent(Packet packet) {
        this.packet = packet;
    }

    public Packet getPacket() {
        return this.packet;
    }

    /**
     * No null check; a null is stored as given.
     */
    public void setPacket(Packet packet) {
        this.packet = packet;
    }
}
