// Stand-in for the host game's class net.minecraft.client.main.Main: reads the launcher's arguments and runs the game.
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.client.Minecraft;

public class Main {
    /** Understands {@code --server NAME} and {@code --gameDir DIR}; every other argument, null or not, is ignored. */
    public static void main(String[] args) {
        String server = null;
        File gameDir = new File(".");
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--server".equals(args[i])) {
                server = args[++i];
            } else if ("--gameDir".equals(args[i])) {
                gameDir = new File(args[++i]);
            }
        }
        new Minecraft(gameDir, server).run();
    }
}
