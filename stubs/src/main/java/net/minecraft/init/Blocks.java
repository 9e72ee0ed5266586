// Stand-in for the host game's class Blocks: the kinds of block the client names, and the floor's grass.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block air = new BlockAir();
    public static final Block flowing_water = new Block(8, Material.water, 3);
    public static final Block water = new Block(9, Material.water, 3);
    public static final Block grass = new Block(true);
    public static final Block enchanting_table = new Block(true);
    public static final Block chest = new Block(true);
    public static final Block ender_chest = new Block(true);
    public static final Block trapped_chest = new Block(true);
    public static final Block anvil = new Block(true);
    public static final Block sand = new Block(true);
    public static final Block web = new Block(true);
    public static final Block torch = new Block(true);
    public static final Block crafting_table = new Block(true);
    public static final Block furnace = new Block(true);
    public static final Block waterlily = new Block(true);
    public static final Block dispenser = new Block(true);
    public static final Block stone_pressure_plate = new Block(true);
    public static final Block wooden_pressure_plate = new Block(true);
    public static final Block noteblock = new Block(true);
    public static final Block dropper = new Block(true);
    public static final Block tnt = new Block(true);
    public static final Block standing_banner = new Block(true);
    public static final Block wall_banner = new Block(true);
    public static final Block redstone_torch = new Block(true);
}
