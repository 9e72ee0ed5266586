// Stand-in for the host game's class Container: the numbered slots that a screen shows, over one or more inventories.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;

public class Container {
    public List<Slot> inventorySlots = new ArrayList<>();

    public Slot addSlotToContainer(Slot slot) {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        return slot;
    }

    /** The player's main inventory (its places 9 to 35), then its hotbar (places 0 to 8). */
    public void addPlayerSlots(InventoryPlayer inventory) {
        for (int i = 9; i < 45; i++) {
            addSlotToContainer(new Slot(inventory, i % 36));
        }
    }

    public Slot getSlot(int slotId) {
        return inventorySlots.get(slotId);
    }
}
