// Stand-in for the host game's class PlayerControllerMP: what the player may reach and do; attacks and item uses are told to the server, which decides their outcome.
package net.minecraft.client.multiplayer;

import ixdaren.initclt.event.implementation.other.AttackEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.world.World;

public class PlayerControllerMP {
    private final NetHandlerPlayClient netClientHandler;

    public PlayerControllerMP(Minecraft mcIn, NetHandlerPlayClient netHandler) {
        this.netClientHandler = netHandler;
    }

    /**
     * Fixed here; the host gives 5.0 in creative mode.
     */
    public float getBlockReachDistance() {
        return 4.5F;
    }

    public void attackEntity(EntityPlayer player, Entity target) {
        Minecraft.post(new AttackEvent(target));
        netClientHandler.addToSendQueue(new C02PacketUseEntity(target));
    }

    public boolean sendUseItem(EntityPlayer player, World world, ItemStack stack) {
        netClientHandler.addToSendQueue(new C08PacketPlayerBlockPlacement(stack));
        return stack != null;
    }
}
