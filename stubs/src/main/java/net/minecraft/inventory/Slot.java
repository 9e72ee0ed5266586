// Stand-in for the host game's class Slot: one place of an inventory as a container shows it.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    private final IInventory inventory;
    private final int slotIndex;
    public int slotNumber;

    public Slot(IInventory inventory, int index) {
        this.inventory = inventory;
        this.slotIndex = index;
    }

    public ItemStack getStack() {
        return inventory.getStackInSlot(slotIndex);
    }

    public void putStack(ItemStack stack) {
        inventory.setInventorySlotContents(slotIndex, stack);
    }
}
