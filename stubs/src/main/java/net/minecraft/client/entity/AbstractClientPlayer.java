// Stand-in for the host game's class AbstractClientPlayer: a player as the client knows it.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World worldIn) {
        super(worldIn);
    }

    public AbstractClientPlayer(World worldIn, String name) {
        super(worldIn, name);
    }
}
