// Stand-in for the host game's class C02PacketUseEntity: the player attacks an entity.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet<Object> {
    private final Entity entity;

    public C02PacketUseEntity(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
