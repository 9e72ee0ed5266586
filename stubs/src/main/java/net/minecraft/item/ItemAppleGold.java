// Stand-in for the host game's class ItemAppleGold: the golden apple, an item that is eaten.
package net.minecraft.item;

public class ItemAppleGold extends Item {
}
