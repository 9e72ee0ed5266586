/*
 * Wraps one outgoing network packet as an event; handlers can read it or replace it.
 */
package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import net.minecraft.network.Packet;

public final class PacketSendEvent extends Event {
    private Packet<?> packet;

    public Packet<?> getPacket() {
        return packet;
    }

    /**
     * Accepts null without a check.
     */
    public void setPacket(Packet<?> packet) {
        this.packet = packet;
    }

    public PacketSendEvent(Packet<?> packet) {
        this.packet = packet;
    }
}
