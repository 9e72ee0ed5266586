package optifine;

/** A class looked up by name once, when first asked for; it may not exist. */
public class ReflectorClass {
    private final String targetClassName;
    private boolean checked;
    private Class targetClass;

    public ReflectorClass(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public Class getTargetClass() {
        if (!checked) {
            // Set before the lookup, so a missing class is looked up and logged only once.
            checked = true;
            try {
                // forName also runs the class's static initialisers, and an error thrown there is
                // not caught.
                targetClass = Class.forName(targetClassName);
            } catch (ClassNotFoundException e) {
                Config.log("Class not present: " + targetClassName);
            }
        }
        return targetClass;
    }

    public boolean exists() {
        return getTargetClass() != null;
    }
}
