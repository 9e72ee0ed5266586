// Stand-in for the host game's class PlayerControllerMP: what the player may reach and do.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
    public float getBlockReachDistance() {
        return 4.5F;
    }
}
