// Stand-in for the host game's class InventoryPlayer: the player's 36 places, the hotbar first, and the held one.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] mainInventory = new ItemStack[36];
    public int currentItem;

    public ItemStack getStackInSlot(int index) {
        return mainInventory[index];
    }

    public ItemStack getCurrentItem() {
        return mainInventory[currentItem];
    }
}
