/*
 * Models one configurable shader option: a name, description, current value, default, list of
 * allowed values, source paths, and enabled and visible flags. A value is accepted only if it is
 * in the allowed list: setValue and isValidValue find it with a linear search, and nextValue and
 * prevValue step through the list with wraparound. Display text for the name, value and
 * description is built by joining entries of a static string table with the option name and
 * passing the result to Shaders.translate. The static initializer fills that table once by
 * decoding stored strings, and the red, green and blue color constants are read from it.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.StrUtils;

/**
 * Abstract, so the matching and usage methods below give default answers that a subclass can
 * replace.
 */
public abstract class ShaderOption
{
    /**
     * Decoded text table, always indexed through intConstants; an entry is null if its decoding
     * failed.
     */
    private static String[] stringConstants;
    /**
     * Index table: most entries pick a slot of stringConstants, and some also serve as a length or
     * a cipher mode.
     */
    private static int[] intConstants;
    public static final String COLOR_RED;
    public static final String COLOR_GREEN;
    public static final String COLOR_BLUE;
    private String name;
    private String description;
    private String value;
    private String[] values;
    private String valueDefault;
    private String[] paths;
    private boolean enabled;
    private boolean visible;
    static {
        // Order matters: initStringConstants reads slot numbers from intConstants, and the color
        // fields read from the finished string table, so intConstants must be built first.
        initIntConstants();
        initStringConstants();
        COLOR_RED = ShaderOption.stringConstants[ShaderOption.intConstants[11]];
        COLOR_GREEN = ShaderOption.stringConstants[ShaderOption.intConstants[12]];
        COLOR_BLUE = ShaderOption.stringConstants[ShaderOption.intConstants[13]];
    }
    
    /**
     * Stores the arguments as given. paths gets a one-element array only when path is non-null;
     * otherwise it stays null. Both flags start true.
     */
    public ShaderOption(final String name, final String description, final String value, final String[] values, final String valueDefault, final String path) {
        this.name = null;
        this.description = null;
        this.value = null;
        this.values = null;
        this.valueDefault = null;
        this.paths = null;
        this.enabled = (1 != 0);
        this.visible = (1 != 0);
        this.name = name;
        this.description = description;
        this.value = value;
        this.values = values;
        this.valueDefault = valueDefault;
        if (isNotNull(path)) {
            this.paths = new String[1];
            this.paths[0 + 0 - 0 + 0] = path;
        }
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getDescription() {
        return this.description;
    }
    
    public String getValue() {
        return this.value;
    }
    
    public String[] getValues() {
        // Returns a copy, so callers cannot reorder or replace the allowed values.
        return this.values.clone();
    }
    
    /**
     * Ignores its argument and returns one fixed table entry.
     */
    public String getValueColor(final String value) {
        return ShaderOption.stringConstants[ShaderOption.intConstants[7]];
    }
    
    /**
     * Default answer of no match: matchesLine, checkUsed and isUsedInLine return false here, and
     * getSourceLine returns null.
     */
    public boolean matchesLine(final String line) {
        return 0 != 0;
    }
    
    public boolean checkUsed() {
        return 0 != 0;
    }
    
    public boolean isUsedInLine(final String line) {
        return 0 != 0;
    }
    
    public String getSourceLine() {
        return null;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public boolean isVisible() {
        return this.visible;
    }
    
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
    
    public String getValueDefault() {
        return this.valueDefault;
    }
    
    /**
     * True exactly when getIndex finds the value in the allowed list.
     */
    public boolean isValidValue(final String value) {
        if (isNonNegative(getIndex(value, this.values))) {
            return 1 != 0;
        }
        return 0 != 0;
    }
    
    public void resetValue() {
        // Assigns the default without checking it against the allowed list.
        this.value = this.valueDefault;
    }
    
    /**
     * Returns false and keeps the current value when the new value is not allowed; with values
     * {"A","B"}, "C" gives index -1.
     */
    public boolean setValue(final String value) {
        final int index = getIndex(value, this.values);
        if (isNegative(index)) {
            return 0 != 0;
        }
        this.value = value;
        return 1 != 0;
    }
    
    public String getNameText() {
        // The lookup key is a table prefix followed by the name, and the name itself is the second
        // argument to Shaders.translate.
        return Shaders.translate(String.valueOf(new StringBuilder(ShaderOption.stringConstants[ShaderOption.intConstants[4]]).append(this.name)), this.name);
    }
    
    public String getValueText(final String value) {
        // The key joins a prefix, the option name, a separator and the value; the raw value is the
        // second argument.
        return Shaders.translate(String.valueOf(new StringBuilder(ShaderOption.stringConstants[ShaderOption.intConstants[5]]).append(this.name).append(ShaderOption.stringConstants[ShaderOption.intConstants[6]]).append(value)), value);
    }
    
    public String getDescriptionText() {
        // The description is normalized and has one table prefix removed. It then becomes the
        // second argument to translate, whose key is a prefix, the name and a suffix.
        String text = Config.normalize(this.description);
        text = StrUtils.removePrefix(text, ShaderOption.stringConstants[ShaderOption.intConstants[1]]);
        text = Shaders.translate(String.valueOf(new StringBuilder(ShaderOption.stringConstants[ShaderOption.intConstants[0]]).append(this.getName()).append(ShaderOption.stringConstants[ShaderOption.intConstants[2]])), text);
        return text;
    }
    
    public boolean isChanged() {
        // True when Config.equals reports that the value and the default differ.
        return !isNonZero(Config.equals(this.value, this.valueDefault) ? 1 : 0);
    }
    
    public void nextValue() {
        // A current value that is not in the list is left unchanged.
        final int index = getIndex(this.value, this.values);
        if (isNonNegative(index)) {
            // Wraps to the start: with three values, index 2 gives (2 + 1) % 3 = 0.
            final int nextIndex = (index + (0 + 0 - 0 + 1)) % this.values.length;
            this.value = this.values[nextIndex];
        }
    }
    
    public void prevValue() {
        final int index = getIndex(this.value, this.values);
        if (isNonNegative(index)) {
            // Adding the length keeps the operand non-negative before the modulo: index 0 of three
            // gives (0 - 1 + 3) % 3 = 2.
            final int prevIndex = (index - (0 + 0 - 0 + 1) + this.values.length) % this.values.length;
            this.value = this.values[prevIndex];
        }
    }
    
    /**
     * Linear search that returns the first index whose entry equals the value, or -1. A null value
     * never matches, because String.equals(null) is false.
     */
    private static int getIndex(final String value, final String[] values) {
        int i = 0 + 0 - 0 + 0;
        "".length();
        if (-" ".length() > 2 + 144 - 123 + 34) {
            return (121 + 87 - 110 + 57 & (93 + 38 - 16 + 22 ^ 13 + 79 + 53 - 91 ^ -" ".length())) & ((49 + 160 - 169 + 124 ^ 51 + 105 - 26 + 103 ^ -" ".length()) ^ (174 + 13 - 111 + 139 ^ 107 + 46 - 149 + 115 ^ -" ".length()));
        }
        while (!isAtLeast(i, values.length)) {
            final String candidate = values[i];
            if (isNonZero(candidate.equals(value) ? 1 : 0)) {
                return i;
            }
            ++i;
        }
        return -" ".length();
    }
    
    public void addPaths(final String[] newPaths) {
        // The list is a view of the paths array as it was before the loop. Paths appended in this
        // call are not seen by contains, so a path repeated within newPaths is appended each time.
        final List<String> asList = Arrays.asList(this.paths);
        int i = 0 + 0 - 0 + 0;
        "".length();
        if (-" ".length() == " ".length()) {
            return;
        }
        while (!isAtLeast(i, newPaths.length)) {
            final String path = newPaths[i];
            if (isZero(asList.contains(path) ? 1 : 0)) {
                // The array returned by Config.addObjectToArray replaces the field after each
                // addition.
                this.paths = (String[])Config.addObjectToArray(this.paths, path);
            }
            ++i;
        }
    }
    
    public String[] getPaths() {
        // Returns the stored array itself, unlike getValues, so changes a caller makes to it reach
        // this option.
        return this.paths;
    }
    
    public void setDescription(final String description) {
        this.description = description;
    }
    
    @Override
    public String toString() {
        // Joins the name, value, default and paths array, with separators taken from the table.
        return String.valueOf(new StringBuilder().append(this.name).append(ShaderOption.stringConstants[ShaderOption.intConstants[8]]).append(this.value).append(ShaderOption.stringConstants[ShaderOption.intConstants[9]]).append(this.valueDefault).append(ShaderOption.stringConstants[ShaderOption.intConstants[10]]).append(Config.arrayToString(this.paths)));
    }
    
    // Base64-decodes the text, then XORs it with the repeated key characters
    private static String decodeXorString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int i = 0 + 0 - 0 + 0;
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int j = 0 + 0 - 0 + 0;
        while (isLessThan(j, length)) {
            final char c = chars[j];
            // The key index cycles by modulo: with a three-character key, characters 0 to 3 use
            // key characters 0, 1, 2, 0.
            sb.append((char)(c ^ keyChars[i++ % keyChars.length]));
            ++j;
            "".length();
            if (" ".length() != " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    // Decrypts with a DES key built from the first bytes of the key digest
    private static String decryptDesPrefixKey(final String encrypted, final String keyText) {
        try {
            // The digest is cut to intConstants[9] bytes, which is 8, the key length DES takes.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), ShaderOption.intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ShaderOption.intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed and yields null, so the matching table slot holds null.
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decrypts with a key made from the whole key digest
    private static String decryptDesFullKey(final String encrypted, final String keyText) {
        try {
            // Unlike the prefix variant, the whole digest is used as the key bytes.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(ShaderOption.intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Builds the index table. Entry 10's expression evaluates to 163 ^ 170 = 9, and entry 14,
     * which is 13, sets the string table's length. Entry 9 doubles as the DES key length and entry
     * 2 as the cipher mode.
     */
    private static void initIntConstants() {
        (ShaderOption.intConstants = new int[15])[0] = " ".length();
        ShaderOption.intConstants[1] = 0;
        ShaderOption.intConstants[2] = "  ".length();
        ShaderOption.intConstants[3] = -" ".length();
        ShaderOption.intConstants[4] = "   ".length();
        ShaderOption.intConstants[5] = 4;
        ShaderOption.intConstants[6] = 5;
        ShaderOption.intConstants[7] = 6;
        ShaderOption.intConstants[8] = 7;
        ShaderOption.intConstants[9] = 8;
        ShaderOption.intConstants[10] = 69 + 46 - -23 + 25 ^ 70 + 9 - -2 + 89;
        ShaderOption.intConstants[11] = 10;
        ShaderOption.intConstants[12] = 11;
        ShaderOption.intConstants[13] = 12;
        ShaderOption.intConstants[14] = 13;
    }
    
    /**
     * Fills each of the 13 slots, 0 to 12, once by decoding stored text with one of the three
     * decoders. It reads slot numbers from intConstants, so initIntConstants must have run first.
     */
    private static void initStringConstants() {
        (ShaderOption.stringConstants = new String[ShaderOption.intConstants[14]])[ShaderOption.intConstants[1]] = decryptDesFullKey("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[0]] = decryptDesFullKey("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[2]] = decryptDesFullKey("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[4]] = decryptDesPrefixKey("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[5]] = decryptDesFullKey("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[6]] = decodeXorString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[7]] = decryptDesFullKey("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[8]] = decodeXorString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[9]] = decodeXorString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[10]] = decryptDesPrefixKey("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[11]] = decodeXorString("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[12]] = decryptDesFullKey("", "");
        ShaderOption.stringConstants[ShaderOption.intConstants[13]] = decryptDesPrefixKey("", "");
    }
}
