/*
 * Defines a three-state setting (default, true, false) on Property, where the stored integer
 * indexes parallel arrays of stored names and display names. A static initializer fills an int
 * table of indices and sizes, then decodes a six-entry string table, then copies its entries into
 * the public arrays. That order matters because string decoding reads the int table. The is...
 * queries compare getValue() with fixed indices, and getUserValue uses them to pick a localized
 * label from Lang, falling back to the parent for any other value.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Lang;

public class PropertyDefaultTrueFalse extends Property
{
    /**
     * Stored names for indices 0, 1 and 2, taken from string-table slots 0 to 2.
     */
    public static final String[] PROPERTY_VALUES;
    /**
     * Display names for the same indices, taken from slots 3, 4 and 5.
     */
    public static final String[] USER_VALUES;
    private static String[] stringTable;
    /**
     * initConstants fills slots 0 to 7 with 3, 0, 1, 2, 4, 5, 6, 8; constants[2] != 0 is true and
     * constants[1] != 0 is false.
     */
    private static int[] constants;
    
    public PropertyDefaultTrueFalse(final String propertyName, final String userName, final int defaultValue) {
        super(propertyName, PropertyDefaultTrueFalse.PROPERTY_VALUES, userName, PropertyDefaultTrueFalse.USER_VALUES, defaultValue);
    }
    
    /**
     * True only for value 0; any other value returns false through constants[1], which is 0.
     */
    public boolean isDefault() {
        if (isZero(this.getValue())) {
            return PropertyDefaultTrueFalse.constants[2] != 0;
        }
        return PropertyDefaultTrueFalse.constants[1] != 0;
    }
    
    /**
     * True maps to index 1 and false to index 2, so a value of 1 makes isTrue true and isFalse
     * false.
     */
    public boolean isTrue() {
        if (isEqual(this.getValue(), PropertyDefaultTrueFalse.constants[2])) {
            return PropertyDefaultTrueFalse.constants[2] != 0;
        }
        return PropertyDefaultTrueFalse.constants[1] != 0;
    }
    
    public boolean isFalse() {
        if (isEqual(this.getValue(), PropertyDefaultTrueFalse.constants[3])) {
            return PropertyDefaultTrueFalse.constants[2] != 0;
        }
        return PropertyDefaultTrueFalse.constants[1] != 0;
    }
    
    @Override
    public String getUserValue() {
        String userValue;
        // Default is tested first, so value 0 shows Lang's default label rather than its
        // USER_VALUES entry; only values outside 0 to 2 reach the parent's getUserValue.
        if (isNonZero(this.isDefault() ? 1 : 0)) {
            userValue = Lang.getDefault();
        }
        else if (isNonZero(this.isTrue() ? 1 : 0)) {
            userValue = Lang.getOn();
        }
        else if (isNonZero(this.isFalse() ? 1 : 0)) {
            userValue = Lang.getOff();
        }
        else {
            userValue = super.getUserValue();
        }
        return userValue;
    }
    
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }
    
    private static boolean isLessThan(final int first, final int second) {
        return first < second;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    static {
        initConstants();
        initStrings();
        // Both arrays get constants[0] = 3 entries.
        final String[] propertyValues = new String[PropertyDefaultTrueFalse.constants[0]];
        propertyValues[PropertyDefaultTrueFalse.constants[1]] = PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[1]];
        propertyValues[PropertyDefaultTrueFalse.constants[2]] = PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[2]];
        propertyValues[PropertyDefaultTrueFalse.constants[3]] = PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[3]];
        PROPERTY_VALUES = propertyValues;
        final String[] userValues = new String[PropertyDefaultTrueFalse.constants[0]];
        // constants[0] doubles as slot 3 here, giving display names from slots 3, 4 and 5.
        userValues[PropertyDefaultTrueFalse.constants[1]] = PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[0]];
        userValues[PropertyDefaultTrueFalse.constants[2]] = PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[4]];
        userValues[PropertyDefaultTrueFalse.constants[3]] = PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[5]];
        USER_VALUES = userValues;
    }
    
    private static void initStrings() {
        // Six slots: three stored names, then three display names.
        PropertyDefaultTrueFalse.stringTable = new String[PropertyDefaultTrueFalse.constants[6]];
        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[1]] = xorDecode("", "");
        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[2]] = decryptKeyed("", "");
        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[3]] = xorDecode("", "");
        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[0]] = decryptDes("", "");
        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[4]] = xorDecode("", "");
        PropertyDefaultTrueFalse.stringTable[PropertyDefaultTrueFalse.constants[5]] = decryptDes("", "");
    }
    
    private static void initConstants() {
        (PropertyDefaultTrueFalse.constants = new int[8])[0] = ("   ".length());
        // Works out to 0, since 0xBD ^ 0x95 and 0xB2 ^ 0x9A are both 0x28, and x & ~x is 0.
        PropertyDefaultTrueFalse.constants[1] = ((0xBD ^ 0x95) & ~(0xB2 ^ 0x9A));
        PropertyDefaultTrueFalse.constants[2] = " ".length();
        PropertyDefaultTrueFalse.constants[3] = "  ".length();
        PropertyDefaultTrueFalse.constants[4] = (0x70 ^ 0x74);
        PropertyDefaultTrueFalse.constants[5] = (0x93 ^ 0x96);
        PropertyDefaultTrueFalse.constants[6] = (0xE8 ^ 0xC3 ^ (0x9C ^ 0xB1));
        PropertyDefaultTrueFalse.constants[7] = (0x27 ^ 0x2F);
    }
    
    // Base64-decodes the text and XORs it with the repeating key.
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = PropertyDefaultTrueFalse.constants[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        // Both the key position and the loop start at constants[1], which is 0, and the key
        // position wraps by modulo.
        for (int i = PropertyDefaultTrueFalse.constants[1]; isLessThan(i, length); ++i) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            // Only the first 8 bytes (constants[7]) of the key digest are kept, the DES key size.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), PropertyDefaultTrueFalse.constants[7]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(PropertyDefaultTrueFalse.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // On any exception the trace is printed and null is returned, leaving that table slot
            // null.
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptKeyed(final String encoded, final String key) {
        try {
            // Here the full digest is the key, with no truncation as in decryptDes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(PropertyDefaultTrueFalse.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
