// Stand-in for the host game's class GuiChest: the screen of an open chest, its rows of slots above the player's.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class GuiChest extends GuiScreen {
    public Container inventorySlots = new Container();
    public int inventoryRows;

    public GuiChest(InventoryPlayer playerInventory, IInventory chestInventory) {
        inventoryRows = chestInventory.getSizeInventory() / 9;
        for (int i = 0; i < inventoryRows * 9; i++) {
            inventorySlots.addSlotToContainer(new Slot(chestInventory, i));
        }
        inventorySlots.addPlayerSlots(playerInventory);
    }

    /**
     * A click on a slot. Only clickType 1, a shift-click, does anything: it moves the slot's stack to the first
     * empty slot on the other side, from the chest into the player's inventory or back.
     */
    public void handleMouseClick(Slot slot, int slotId, int clickedButton, int clickType) {
        if (clickType != 1 || slot == null || slot.getStack() == null) {
            return;
        }
        int chestSlots = inventoryRows * 9;
        boolean fromChest = slotId < chestSlots;
        // The host merges into like stacks first and fills the player's slots from the end.
        for (int i = fromChest ? chestSlots : 0; i < (fromChest ? inventorySlots.inventorySlots.size() : chestSlots); i++) {
            Slot target = inventorySlots.getSlot(i);
            if (target.getStack() == null) {
                target.putStack(slot.getStack());
                slot.putStack(null);
                return;
            }
        }
    }
}
