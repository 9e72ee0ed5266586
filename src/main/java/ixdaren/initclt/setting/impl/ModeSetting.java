package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.Arrays;
import java.util.List;

public final class ModeSetting extends Setting {
    /**
     * Buffer for the index of the selected mode in the list of modes.
     */
    public int index;

    /**
     * Buffer for all the mode names.
     */
    public List<String> modes;

    /**
     * Constructor for the ModeSetting class.
     *
     * @param name  the name
     * @param owner the hack owning this setting
     * @param mode  the default mode in the list of modes
     * @param modes the modes
     */
    public ModeSetting(String name, Hack owner, String mode, String... modes) {
        this.setName(name);
        owner.settings.add(this);
        this.modes = Arrays.asList(modes);
        this.index = this.modes.indexOf(mode);
    }

    /**
     * Sets the index of the currently selected mode.
     *
     * @param index the index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Sets the mode if it exists.
     *
     * @param mode the mode
     */
    public void set(String mode) {
        if (this.modes.contains(mode)) {
            this.index = this.modes.indexOf(mode);
        }
    }

    /**
     * Returns whether the given mode is selected.
     *
     * @param mode the mode
     * @return whether the mode is selected
     */
    public boolean is(String mode) {
        return this.index == this.modes.indexOf(mode);
    }

    /**
     * Returns the index of the selected mode.
     *
     * @return the index
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Returns the current mode.
     *
     * @return the current mode
     */
    public String getMode() {
        return this.modes.get(this.index);
    }

    /**
     * Sets all of the modes in the setting.
     *
     * @param modes the modes
     */
    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    /**
     * Returns all modes in the setting.
     *
     * @return all modes
     */
    public List<String> getModes() {
        return this.modes;
    }

    /**
     * Moves to the next or previous mode in the list of modes, wrapping around.
     *
     * @param forward whether to move forward rather than backward
     */
    public void cycle(boolean forward) {
        if (forward) {
            if (this.index < this.modes.size() - 1) {
                ++this.index;
            } else {
                this.index = 0;
            }
        }
        if (!forward) {
            if (this.index > 0) {
                --this.index;
            } else {
                this.index = this.modes.size() - 1;
            }
        }
    }
}
