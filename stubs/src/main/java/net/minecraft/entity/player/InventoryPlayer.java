// Stand-in for the host game's class InventoryPlayer: the player's 36 places, the hotbar first, and the held one.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public int currentItem;

    public int getSizeInventory() {
        // The game's count also adds its 4 armour places.
        return mainInventory.length;
    }

    public ItemStack getStackInSlot(int index) {
        return mainInventory[index];
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        mainInventory[index] = stack;
    }

    public ItemStack getCurrentItem() {
        return mainInventory[currentItem];
    }
}
