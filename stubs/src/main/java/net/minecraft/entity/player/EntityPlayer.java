// Stand-in for the host game's class EntityPlayer: a player in a world, with a name and an inventory.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer inventory = new InventoryPlayer();
    private final String name;

    public EntityPlayer(World worldIn) {
        this(worldIn, "Player");
    }

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
