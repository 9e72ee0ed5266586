// Stand-in for the host game's class EntityPlayer: a player in a world, with a name and an inventory.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer inventory = new InventoryPlayer();
    /** Its slots 0 to 8 (crafting and armour) stay empty; 9 to 35 are the main inventory, 36 to 44 the hotbar. */
    public Container inventoryContainer = new Container();
    public float speedInAir = 0.02F;
    private final String name;

    public EntityPlayer(World worldIn) {
        this(worldIn, "Player");
    }

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
        InventoryBasic craftingAndArmour = new InventoryBasic(9);
        for (int i = 0; i < 9; i++) {
            inventoryContainer.addSlotToContainer(new Slot(craftingAndArmour, i));
        }
        inventoryContainer.addPlayerSlots(inventory);
    }

    @Override
    public String getName() {
        return name;
    }
}
