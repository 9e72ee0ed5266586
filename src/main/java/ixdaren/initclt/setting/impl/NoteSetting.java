package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

public final class NoteSetting extends Setting {
    /**
     * Default constructor for the NoteSetting class.
     *
     * @param name  the name
     * @param owner the hack owning this setting
     */
    public NoteSetting(String name, Hack owner) {
        this.setName(name);
        owner.settings.add(this);
    }
}
