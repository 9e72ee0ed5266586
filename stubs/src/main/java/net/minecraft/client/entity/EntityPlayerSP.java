// Stand-in for the host game's class EntityPlayerSP: the client's own player, its tick, chat and arm.
package net.minecraft.client.entity;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    protected Minecraft mc;
    public final NetHandlerPlayClient sendQueue;

    public EntityPlayerSP(Minecraft mcIn, World worldIn, NetHandlerPlayClient netHandler) {
        super(worldIn, mcIn.getSession().getUsername());
        this.mc = mcIn;
        this.sendQueue = netHandler;
    }

    @Override
    public void onUpdate() {
        Minecraft.post(new UpdateEvent());
        super.onUpdate();
        onUpdateWalkingPlayer();
        Minecraft.post(new PostUpdateEvent());
    }

    /** The movement update, between the client's pre and post motion; the stand-in's player stands still. */
    public void onUpdateWalkingPlayer() {
        Minecraft.post(new PreMotionEvent());
        Minecraft.post(new PostMotionEvent());
    }

    /** Sends what the client leaves of the line, unless it cancels it. */
    public void sendChatMessage(String message) {
        EventChat event = Minecraft.post(new EventChat(message));
        if (!event.isCancelled()) {
            sendQueue.addToSendQueue(new C01PacketChatMessage(event.getMessage()));
        }
    }

    public void addChatMessage(String message) {
        mc.ingameGUI.printChatMessage(message);
    }

    public void swingItem() {
        sendQueue.addToSendQueue(new C0APacketAnimation());
    }

    /**
     * Always false here, where the host is true while a held sword blocks.
     */
    public boolean isBlocking() {
        return false;
    }
}
