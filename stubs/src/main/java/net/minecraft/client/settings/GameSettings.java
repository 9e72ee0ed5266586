// Stand-in for the host game's class GameSettings: the player's options.
package net.minecraft.client.settings;

public class GameSettings {
    public float mouseSensitivity = 0.5F;
}
