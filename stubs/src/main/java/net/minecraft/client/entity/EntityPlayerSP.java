// Stand-in for the host game's class EntityPlayerSP: the client's own player.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    protected Minecraft mc;

    public EntityPlayerSP(Minecraft mcIn, World worldIn) {
        super(worldIn);
        this.mc = mcIn;
    }
}
