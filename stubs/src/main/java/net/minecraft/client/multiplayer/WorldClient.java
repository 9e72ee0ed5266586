// Stand-in for the host game's class WorldClient: the world the client has joined, with a chest near where the player stands.
package net.minecraft.client.multiplayer;

import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        loadedTileEntityList.add(new TileEntityChest(new BlockPos(2, 0, 4)));
    }
}
