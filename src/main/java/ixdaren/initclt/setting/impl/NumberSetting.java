package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.Arrays;
import java.util.List;

public final class NumberSetting extends Setting {
    /**
     * Buffers containing the value, percentage, renderPercentage,
     * minimum, maximum, and increment of the number setting.
     */
    public double value, percentage, renderPercentage,
            minimum, maximum, increment;

    List<String> replacements;

    /**
     * Constructor for the NumberSetting class.
     *
     * @param name       the name
     * @param owner      the hack owning this setting
     * @param value      the value
     * @param minimum    the minimum value
     * @param maximum    the maximum value
     * @param increment  the increment value
     * @param replacements the list of replacements for a display value if they are necessary
     */
    public NumberSetting(String name, Hack owner, double value,
                         double minimum, double maximum, double increment, String... replacements) {
        this.setName(name);
        owner.settings.add(this);
        this.value = value;
        this.minimum = minimum;
        this.maximum = maximum;
        this.increment = increment;
        this.replacements = Arrays.asList(replacements);

    }

    /**
     * Constructor for the NumberSetting class.
     *
     * @param name       the name
     * @param owner      the hack owning this setting
     * @param value      the value
     * @param minimum    the minimum value
     * @param maximum    the maximum value
     * @param increment  the increment value
     */
    public NumberSetting(String name, Hack owner, double value,
                         double minimum, double maximum, double increment) {
        this.setName(name);
        owner.settings.add(this);
        this.value = value;
        this.minimum = minimum;
        this.maximum = maximum;
        this.increment = increment;
    }

    /**
     * Sets the value of the number setting,
     * clamped between the minimum and maximum.
     *
     * @param value the new value for the setting
     */
    public void setValue(double value) {
        this.value = value;
        if (compareDescending(this.value, maximum) > 0) {
            this.value = maximum;
        }
        if (compareAscending(this.value, minimum) < 0) {
            this.value = minimum;
        }
    }

    /**
     * Sets the minimum for the setting.
     *
     * @param minimum the minimum
     */
    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    /**
     * Returns the minimum.
     *
     * @return the minimum
     */
    public double getMinimum() {
        return this.minimum;
    }

    /**
     * Sets the maximum for the setting.
     *
     * @param maximum the maximum
     */
    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    /**
     * Returns the maximum.
     *
     * @return the maximum
     */
    public double getMaximum() {
        return this.maximum;
    }


    /** setReplacements - set the list of replacements for the number value if necessary
     *
     * @param replacements the replacements
     */
    public void setReplacements(List<String> replacements) {
        this.replacements = replacements;
    }

    /** getReplacements - get the list of replacements for the number value if necessary
     *
     * @return replacements
     */
    public List<String> getReplacements() {
        return this.replacements;
    }
    /**
     * Sets the increment for the setting.
     *
     * @param increment the increment
     */
    public void setIncrement(double increment) {
        this.increment = increment;
    }

    /**
     * Returns the increment.
     *
     * @return the increment
     */
    public double getIncrement() {
        return this.increment;
    }

    /**
     * Returns the current value.
     *
     * @return the value
     */
    public double getValue() {
        return this.value;
    }

    /**
     * Sets the percentage value of the current state
     * of the setting.
     *
     * @param percentage the percentage value
     */
    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    /**
     * Returns the percentage of the setting.
     *
     * @return the percentage
     */
    public double getPercentage() {
        return this.percentage;
    }

    /**
     * Sets the render percentage/width of the setting.
     *
     * @param renderPercentage the render percentage/width
     */
    public void setRenderPercentage(double renderPercentage) {
        this.renderPercentage = renderPercentage;
    }

    /**
     * Returns the render percentage/width.
     *
     * @return the render percentage/width
     */
    public double getRenderPercentage() {
        return this.renderPercentage;
    }

    /**
     * Returns a compareTo value.
     *
     * @param value1 the first value
     * @param value2 the second value
     * @return the value
     */
    private static int compareDescending(double value1, double value2) {
        return value1 > value2 ? 1 : (value1 == value2 ? 0 : -1);
    }

    /**
     * Returns a compareTo value.
     *
     * @param value1 the first value
     * @param value2 the second value
     * @return the value
     */
    private static int compareAscending(double value1, double value2) {
        return value1 < value2 ? -1 : (value1 == value2 ? 0 : 1);
    }
}
