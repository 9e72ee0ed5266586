/*
 * Abstract base for settings that stores a name and a hidden flag; each subclass constructor sets
 * the name and adds itself to its owner's settings.
 */
package ixdaren.initclt.setting;

public abstract class Setting {
    public String name;

    public boolean hidden;

    public void setName(String name) {
        this.name = name;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getName() {
        return name;
    }
}
