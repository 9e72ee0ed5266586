package wellevia.client;

import optifine.Config;

/** A setting with a fixed list of values: each has its name in the settings file and its text for the user. */
public class Property {
    private final String propertyName;
    private final String[] propertyValues;
    private final String userName;
    private final String[] userValues;
    private int value;

    public Property(String propertyName, String[] propertyValues, String userName, String[] userValues, int defaultValue) {
        this.propertyName = propertyName;
        this.propertyValues = propertyValues;
        this.userName = userName;
        this.userValues = userValues;
        this.value = defaultValue;
    }

    public int getValue() {
        return value;
    }

    /** Takes the value of that name; false, and no change, for a name the property does not have. */
    public boolean setPropertyValue(String propertyValue) {
        for (int i = 0; i < propertyValues.length; i++) {
            if (Config.equals(propertyValues[i], propertyValue)) {
                value = i;
                return true;
            }
        }
        return false;
    }

    public String getUserValue() {
        return userValues[value];
    }
}
