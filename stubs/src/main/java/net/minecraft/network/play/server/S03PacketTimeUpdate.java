// Stand-in for the host game's class S03PacketTimeUpdate: the server's world time.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S03PacketTimeUpdate implements Packet<Object> {
    private final long worldTime;

    public S03PacketTimeUpdate(long worldTime) {
        this.worldTime = worldTime;
    }

    public long getWorldTime() {
        return worldTime;
    }
}
