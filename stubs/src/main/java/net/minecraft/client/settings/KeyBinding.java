// Stand-in for the host game's class KeyBinding: a key (a mouse button is its number minus 100) with its held state and the presses not yet handled.
package net.minecraft.client.settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyBinding {
    private static final List<KeyBinding> KEYBINDS = new CopyOnWriteArrayList<>();
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode) {
        this.keyCode = keyCode;
        KEYBINDS.add(this);
    }

    /** One more press of every binding on the key. */
    public static void onTick(int keyCode) {
        // All bindings on the key count it; the game's finds only one per key.
        for (KeyBinding binding : KEYBINDS) {
            if (keyCode != 0 && binding.keyCode == keyCode) {
                binding.pressTime++;
            }
        }
    }

    public static void setKeyBindState(int keyCode, boolean pressed) {
        for (KeyBinding binding : KEYBINDS) {
            if (keyCode != 0 && binding.keyCode == keyCode) {
                binding.pressed = pressed;
            }
        }
    }

    public int getKeyCode() {
        return keyCode;
    }

    public boolean isKeyDown() {
        return pressed;
    }

    public void setKeyPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /** Takes one press not yet handled, if there is one. */
    public boolean isPressed() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }
}
