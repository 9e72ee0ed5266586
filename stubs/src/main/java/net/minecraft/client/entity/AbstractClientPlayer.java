// Stand-in for the host game's class AbstractClientPlayer: a player as the client knows it, with a name and a cape.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {
    private ResourceLocation locationOfCape;

    public AbstractClientPlayer(World worldIn) {
        super(worldIn);
    }

    public AbstractClientPlayer(World worldIn, String name) {
        super(worldIn, name);
    }

    /** The name, as the cape download puts it in the cape's address. */
    public String getNameClear() {
        return getName();
    }

    public void setLocationOfCape(ResourceLocation locationOfCape) {
        this.locationOfCape = locationOfCape;
    }
}
