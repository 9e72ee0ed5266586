// Stand-in for the host game's class ItemStack: a number of one item.
package net.minecraft.item;

public class ItemStack {
    private final Item item;
    public int stackSize;

    public ItemStack(Item item, int stackSize) {
        this.item = item;
        this.stackSize = stackSize;
    }

    public Item getItem() {
        return item;
    }
}
