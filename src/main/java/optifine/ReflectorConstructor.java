/*
 * Looks up a constructor of a reflected class by its parameter types and caches the outcome of
 * that one lookup. The constructor runs the lookup right away, and every later call reads the
 * cached result, whether it found a constructor or not. exists reports whether a constructor was
 * found, and deactivate clears the cached constructor without permitting another lookup. Two
 * decoded strings make up the debug message logged when no constructor matches.
 */
package optifine;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ReflectorConstructor {
    private ReflectorClass reflectorClass;
    private Class[] parameterTypes;
    /**
     * Becomes true on the first lookup attempt and never goes back to false, so each instance
     * searches at most once.
     */
    private boolean checked;
    private Constructor targetConstructor;
    private static String[] stringConstants;
    private static int[] intConstants;

    public ReflectorConstructor(final ReflectorClass reflectorClass, final Class[] parameterTypes) {
        this.reflectorClass = null;
        this.parameterTypes = null;
        // intConstants[0] is 0, so the lookup has not run yet.
        this.checked = (ReflectorConstructor.intConstants[0] != 0);
        this.targetConstructor = null;
        this.reflectorClass = reflectorClass;
        this.parameterTypes = parameterTypes;
        this.getTargetConstructor();
    }

    public Constructor getTargetConstructor() {
        if (this.checked) {
            return this.targetConstructor;
        }
        // The flag is set before the search, so a missing class, a missing match or an exception
        // is never retried.
        this.checked = (ReflectorConstructor.intConstants[1] != 0);
        final Class targetClass = this.reflectorClass.getTargetClass();
        // When the class cannot be resolved, targetConstructor stays null and later calls also
        // return null.
        if (targetClass == null) {
            return null;
        }
        try {
            this.targetConstructor = findConstructor(targetClass, this.parameterTypes);
            if (this.targetConstructor == null) {
                // The message is made of the first decoded string, the class name, the second
                // decoded string and the parameter type list.
                Config.dbg(new StringBuilder(ReflectorConstructor.stringConstants[ReflectorConstructor.intConstants[0]]).append(targetClass.getName()).append(ReflectorConstructor.stringConstants[ReflectorConstructor.intConstants[1]]).append(Config.arrayToString(this.parameterTypes)).toString());
            }
            if (this.targetConstructor != null) {
                // Makes non-public constructors usable through this object.
                this.targetConstructor.setAccessible(ReflectorConstructor.intConstants[1] != 0);
            }
        }
        catch (Throwable t) {
            // If setAccessible throws after a match was found, the match is still stored and
            // returned.
            t.printStackTrace();
            "".length();
            if (null != null) {
                return null;
            }
        }
        return this.targetConstructor;
    }

    /**
     * When the lookup has already run, the answer comes from the cached constructor. Otherwise the
     * lookup runs now. Either way n ends up 1 for a found constructor and 0 for none, and the low
     * bit of n is returned.
     */
    public boolean exists() {
        int n;
        if (this.checked) {
            if (this.targetConstructor != null) {
                n = ReflectorConstructor.intConstants[1];
                "".length();
                if (" ".length() >= "  ".length()) {
                    return ((0xAE ^ 0x8B) & ~(0x4E ^ 0x6B) & 1) != 0x0;
                }
            }
            else {
                n = ReflectorConstructor.intConstants[0];
                "".length();
                if (null != null) {
                    return ((0x76 ^ 0x14) & ~(0x42 ^ 0x20) & 1) != 0x0;
                }
            }
        }
        else if (this.getTargetConstructor() != null) {
            n = ReflectorConstructor.intConstants[1];
            "".length();
            if ("   ".length() <= 0) {
                return ((75 + 35 - 81 + 215 ^ 126 + 4 - -32 + 14) & (0x66 ^ 0x49 ^ (0xD3 ^ 0xB8) ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            n = ReflectorConstructor.intConstants[0];
        }
        return (n & 0x1) != 0x0;
    }

    /**
     * Setting checked without clearing it later makes the object report a missing constructor for
     * good; the lookup will not run again.
     */
    public void deactivate() {
        this.checked = (ReflectorConstructor.intConstants[1] != 0);
        this.targetConstructor = null;
    }

    /**
     * Returns the first declared constructor, public or not, whose parameter types pass
     * Reflector.matchesTypes. getDeclaredConstructors returns them in no set order, so if several
     * match, which one is picked is not fixed. Inherited constructors are not searched.
     */
    private static Constructor findConstructor(final Class clazz, final Class[] parameterTypes) {
        final Constructor[] declaredConstructors = clazz.getDeclaredConstructors();
        int i = ReflectorConstructor.intConstants[0];
        "".length();
        if (-" ".length() != -" ".length()) {
            return null;
        }
        while (i < declaredConstructors.length) {
            final Constructor constructor = declaredConstructors[i];
            if (Reflector.matchesTypes(parameterTypes, constructor.getParameterTypes())) {
                return constructor;
            }
            ++i;
        }
        return null;
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    // Table of small integers: 0 and 1
    private static void initIntConstants() {
        (ReflectorConstructor.intConstants = new int[2])[0] = (0x96 ^ 0x85) & ~(0xD5 ^ 0xC6);
        ReflectorConstructor.intConstants[1] = " ".length();
    }

    private static void initStringConstants() {
        (ReflectorConstructor.stringConstants = new String[" ".length() + " ".length()])[ReflectorConstructor.intConstants[0]] = decryptString("", "");
        ReflectorConstructor.stringConstants[ReflectorConstructor.intConstants[1]] = decryptString("", "");
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decryptString(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ReflectorConstructor.intConstants[0];
        final char[] chars = decoded.toCharArray();
        final int length = chars.length;
        int i = ReflectorConstructor.intConstants[0];
        while (i < length) {
            final char c = chars[i];
            // With a key of length k, char i is XORed with key char i mod k.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
