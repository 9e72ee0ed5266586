package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

public final class BooleanSetting extends Setting {
    /**
     * Buffer for whether the setting is enabled or disabled.
     */
    public boolean enabled;

    /**
     * Constructor for the BooleanSetting class.
     *
     * @param name    the name
     * @param owner   the hack owning this setting
     * @param enabled the default enabled state
     */
    public BooleanSetting(String name, Hack owner, boolean enabled) {
        this.setName(name);
        owner.settings.add(this);
        this.enabled = enabled;
    }

    /**
     * Toggles whether this setting is enabled or disabled.
     */
    public void toggle() {
        this.setEnabled(!this.isEnabled());
    }

    /**
     * Sets whether this setting is enabled or disabled.
     *
     * @param enabled the enabled state
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Whether this setting is enabled or disabled.
     *
     * @return the enabled state
     */
    public boolean isEnabled() {
        return this.enabled;
    }
}
