// Stand-in for the host game's class InventoryBasic: an inventory of a fixed size, such as a chest's.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] stacks;

    public InventoryBasic(int slotCount) {
        this.stacks = new ItemStack[slotCount];
    }

    public int getSizeInventory() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int index) {
        return stacks[index];
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        // Uncapped here; the game trims the stack to its limit.
        stacks[index] = stack;
    }
}
