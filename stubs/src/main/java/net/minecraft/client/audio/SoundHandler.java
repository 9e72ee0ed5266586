// Stand-in for the host game's class SoundHandler: plays the game's sounds; the stand-in has no sound.
package net.minecraft.client.audio;

public class SoundHandler {
}
