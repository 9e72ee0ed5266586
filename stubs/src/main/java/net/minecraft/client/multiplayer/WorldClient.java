// Stand-in for the host game's class WorldClient: the world the client has joined.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
}
