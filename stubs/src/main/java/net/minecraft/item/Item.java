// Stand-in for the host game's class Item: a kind of item.
package net.minecraft.item;

public class Item {
}
