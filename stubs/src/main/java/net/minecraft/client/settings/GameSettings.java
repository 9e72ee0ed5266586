// Stand-in for the host game's class GameSettings: the player's options; the key bindings at their default keys; the video options, each cycling or sliding through its values, saved to options.txt in the game folder and loaded at start.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import optifine.ClearWater;

public class GameSettings {
    private static final String[] OFF_ON = {"OFF", "ON"};
    private static final String[] OFF_FAST_FANCY = {"OFF", "Fast", "Fancy"};
    private static final String[] DEFAULT_FAST_FANCY = {"Default", "Fast", "Fancy"};
    private static final String[] DEFAULT_FAST_FANCY_OFF = {"Default", "Fast", "Fancy", "OFF"};
    public float mouseSensitivity = 0.5F;
    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W);
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A);
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S);
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D);
    public KeyBinding keyBindAttack = new KeyBinding("key.attack", -100);
    public KeyBinding keyBindUseItem = new KeyBinding("key.use", -99);
    public KeyBinding keyBindChat = new KeyBinding("key.chat", Keyboard.KEY_T);
    /** 0 in first person, 1 behind the player, 2 in front. */
    public int thirdPersonView;
    public boolean ofClearWater;
    public boolean ofCustomFonts;
    /** Whether the game may send data about itself (as the version check does). */
    public boolean snooperEnabled = true;
    private final Minecraft mc;
    private final File optionsFile;
    /** By option ordinal: a slider's value, or the index of a cycling option's value. */
    private final float[] values = new float[Options.values().length];

    public enum Options {
        MIPMAP_LEVELS("Mipmap Levels", 4, "OFF", "1", "2", "3", "4"),
        MIPMAP_TYPE("Mipmap Type", 0, "Nearest", "Linear"),
        AF_LEVEL("Anisotropic Filtering", 0, "OFF", "2", "4", "8", "16"),
        AA_LEVEL("Antialiasing", 0.0F, 16.0F, 2.0F),
        CLEAR_WATER("Clear Water", 0, OFF_ON),
        RANDOM_MOBS("Random Mobs", 1, OFF_ON),
        BETTER_GRASS("Better Grass", 0, OFF_FAST_FANCY),
        BETTER_SNOW("Better Snow", 0, OFF_ON),
        CUSTOM_FONTS("Custom Fonts", 1, OFF_ON),
        CUSTOM_COLORS("Custom Colors", 1, OFF_ON),
        SWAMP_COLORS("Swamp Colors", 1, OFF_ON),
        SMOOTH_BIOMES("Smooth Biomes", 1, OFF_ON),
        CONNECTED_TEXTURES("Connected Textures", 1, OFF_FAST_FANCY),
        NATURAL_TEXTURES("Natural Textures", 0, OFF_ON),
        CUSTOM_SKY("Custom Sky", 1, OFF_ON),
        CUSTOM_ITEMS("Custom Items", 1, OFF_ON),
        DYNAMIC_LIGHTS("Dynamic Lights", 0, OFF_FAST_FANCY),
        CLOUDS("Clouds", 0, DEFAULT_FAST_FANCY_OFF),
        CLOUD_HEIGHT("Cloud Height", 0.0F, 1.0F, 0.0F),
        TREES("Trees", 0, DEFAULT_FAST_FANCY),
        RAIN("Rain & Snow", 0, DEFAULT_FAST_FANCY_OFF),
        SKY("Sky", 1, OFF_ON),
        STARS("Stars", 1, OFF_ON),
        SUN_MOON("Sun & Moon", 1, OFF_ON),
        SHOW_CAPES("Show Capes", 1, OFF_ON),
        TRANSLUCENT_BLOCKS("Translucent Blocks", 0, DEFAULT_FAST_FANCY),
        HELD_ITEM_TOOLTIPS("Held Item Tooltips", 1, OFF_ON),
        DROPPED_ITEMS("Dropped Items", 0, DEFAULT_FAST_FANCY),
        ENTITY_SHADOWS("Entity Shadows", 1, OFF_ON),
        VIGNETTE("Vignette", 0, DEFAULT_FAST_FANCY),
        DYNAMIC_FOV("Dynamic FOV", 1, OFF_ON),
        SMOOTH_FPS("Smooth FPS", 0, OFF_ON),
        SMOOTH_WORLD("Smooth World", 1, OFF_ON),
        FAST_RENDER("Fast Render", 1, OFF_ON),
        FAST_MATH("Fast Math", 0, OFF_ON),
        CHUNK_UPDATES("Chunk Updates", 0, "1", "2", "3", "4", "5"),
        CHUNK_UPDATES_DYNAMIC("Dynamic Updates", 0, OFF_ON),
        LAZY_CHUNK_LOADING("Lazy Chunk Loading", 1, OFF_ON),
        LAGOMETER("Lagometer", 0, OFF_ON),
        PROFILER("Debug Profiler", 0, OFF_ON),
        WEATHER("Weather", 1, OFF_ON),
        TIME("Time", 0, "Default", "Day Only", "Night Only"),
        USE_FULLSCREEN("Fullscreen", 0, OFF_ON),
        FULLSCREEN_MODE("Fullscreen Mode", 0, "Default", "854x480"),
        SHOW_FPS("Show FPS", 0, OFF_ON),
        AUTOSAVE_TICKS("Autosave", 0, "2s", "20s", "3min", "30min"),
        ANAGLYPH("3D Anaglyph", 0, OFF_ON),
        // The animation options, from OFF to all on: setAllAnimations takes their first or last value.
        ANIMATED_WATER("Water Animated", 1, OFF_ON),
        ANIMATED_LAVA("Lava Animated", 1, OFF_ON),
        ANIMATED_FIRE("Fire Animated", 1, OFF_ON),
        ANIMATED_PORTAL("Portal Animated", 1, OFF_ON),
        ANIMATED_REDSTONE("Redstone Animated", 1, OFF_ON),
        ANIMATED_EXPLOSION("Explosion Animated", 1, OFF_ON),
        ANIMATED_FLAME("Flame Animated", 1, OFF_ON),
        ANIMATED_SMOKE("Smoke Animated", 1, OFF_ON),
        VOID_PARTICLES("Void Particles", 1, OFF_ON),
        WATER_PARTICLES("Water Particles", 1, OFF_ON),
        RAIN_SPLASH("Rain Splash", 1, OFF_ON),
        PORTAL_PARTICLES("Portal Particles", 1, OFF_ON),
        POTION_PARTICLES("Potion Particles", 1, OFF_ON),
        DRIPPING_WATER_LAVA("Dripping Water/Lava", 1, OFF_ON),
        ANIMATED_TERRAIN("Terrain Animated", 1, OFF_ON),
        ANIMATED_TEXTURES("Textures Animated", 1, OFF_ON),
        FIREWORK_PARTICLES("Firework Particles", 1, OFF_ON),
        PARTICLES("Particles", 2, "Minimal", "Decreased", "All");

        private final String enumString;
        /** A cycling option's values; null for a slider. */
        private final String[] valueNames;
        private final float defaultValue;
        private final float valueMin;
        private final float valueMax;
        private final float valueStep;

        Options(String enumString, int defaultIndex, String... valueNames) {
            this(enumString, valueNames, defaultIndex, 0.0F, valueNames.length - 1, 1.0F);
        }

        Options(String enumString, float valueMin, float valueMax, float valueStep) {
            this(enumString, null, valueMin, valueMin, valueMax, valueStep);
        }

        Options(String enumString, String[] valueNames, float defaultValue, float valueMin, float valueMax,
                float valueStep) {
            this.enumString = enumString;
            this.valueNames = valueNames;
            this.defaultValue = defaultValue;
            this.valueMin = valueMin;
            this.valueMax = valueMax;
            this.valueStep = valueStep;
        }

        /**
         * Unlike the game's class, which returns null for an ordinal that no option has, this stub
         * throws ArrayIndexOutOfBoundsException.
         */
        public static Options getEnumOptions(int ordinal) {
            return values()[ordinal];
        }

        public boolean getEnumFloat() {
            return valueNames == null;
        }

        public int returnEnumOrdinal() {
            return ordinal();
        }

        public String getEnumString() {
            return enumString;
        }

        /** The value's place from 0 to 1 between the least and the greatest. */
        public float normalizeValue(float value) {
            return (snapToStep(value) - valueMin) / (valueMax - valueMin);
        }

        public float denormalizeValue(float normalized) {
            return snapToStep(valueMin + (valueMax - valueMin) * Math.max(0.0F, Math.min(1.0F, normalized)));
        }

        private float snapToStep(float value) {
            if (valueStep > 0.0F) {
                value = valueStep * Math.round(value / valueStep);
            }
            return Math.max(valueMin, Math.min(valueMax, value));
        }
    }

    public GameSettings(Minecraft mc, File dataDir) {
        this.mc = mc;
        this.optionsFile = new File(dataDir, "options.txt");
        setDefaults();
        loadOptions();
    }

    /** Steps a cycling option on by the given number of values, round to the first. */
    public void setOptionValue(Options option, int step) {
        // Unlike the game's class, which saves the options at the end of each change, this stub
        // saves nothing here, so a change survives a restart only after saveOptions runs.
        values[option.ordinal()] = (values[option.ordinal()] + step) % option.valueNames.length;
        valuesChanged();
    }

    public float getOptionFloatValue(Options option) {
        return values[option.ordinal()];
    }

    public void setOptionFloatValue(Options option, float value) {
        values[option.ordinal()] = value;
    }

    /** The option's label: its name and its value. */
    public String getKeyBinding(Options option) {
        float value = values[option.ordinal()];
        String text = !option.getEnumFloat() ? option.valueNames[(int) value]
                : option.valueStep >= 1.0F ? String.valueOf((int) value) : (int) (value * 100.0F) + "%";
        return I18n.format(option.getEnumString()) + ": " + text;
    }

    public void setAllAnimations(boolean on) {
        for (Options option : EnumSet.range(Options.ANIMATED_WATER, Options.PARTICLES)) {
            values[option.ordinal()] = on ? option.valueNames.length - 1 : 0;
        }
    }

    /** Puts every option back to its default and saves. */
    public void resetSettings() {
        setDefaults();
        valuesChanged();
        saveOptions();
    }

    /**
     * Unlike the game's class, which writes each setting under its own key along with a line for
     * every key binding, this stub writes only one NAME:value line for each Options constant.
     */
    public void saveOptions() {
        List<String> lines = new ArrayList<>();
        for (Options option : Options.values()) {
            lines.add(option.name() + ":" + values[option.ordinal()]);
        }
        try {
            Files.write(optionsFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Failed to save options: " + e);
        }
    }

    /** Reads the lines NAME:value that the file holds; others are passed over. */
    private void loadOptions() {
        // Unlike the game's class, which also reads the key bindings and its other settings from
        // the file, this stub reads only Options values, so the bindings stay at their default
        // keys.
        if (optionsFile.isFile()) {
            try {
                for (String line : Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.split(":", 2);
                    try {
                        values[Options.valueOf(parts[0]).ordinal()] = Float.parseFloat(parts[1]);
                    } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                        System.err.println("Skipping bad option: " + line);
                    }
                }
            } catch (IOException e) {
                System.err.println("Failed to load options: " + e);
            }
        }
        valuesChanged();
    }

    private void setDefaults() {
        for (Options option : Options.values()) {
            values[option.ordinal()] = option.defaultValue;
        }
    }

    /** Keeps the fields that the client reads in step; Clear Water changing updates the water as the host does. */
    private void valuesChanged() {
        ofCustomFonts = values[Options.CUSTOM_FONTS.ordinal()] != 0.0F;
        boolean clearWater = values[Options.CLEAR_WATER.ordinal()] != 0.0F;
        if (clearWater != ofClearWater) {
            ofClearWater = clearWater;
            ClearWater.updateWaterOpacity(this, mc.theWorld);
        }
    }
}
