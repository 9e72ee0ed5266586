/*
 * Defines a four-state setting (default, fast, fancy, off) on top of Property, where the stored
 * integer value indexes two parallel arrays: stored names and display names. A static initializer
 * first fills an int table of indices and sizes. It then decodes a ten-entry string table and
 * copies entries from it into the two public arrays, so both tables must be filled in that order
 * before any instance is built. The is... queries compare getValue() with fixed indices, and
 * setPropertyValue maps one input string onto another before delegating.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;

public class PropertyDefaultFastFancyOff extends Property
{
    /**
     * Stored names for indices 0 to 3, taken from string-table slots 0 to 3; they go to the
     * Property constructor with USER_VALUES, so both arrays share indices.
     */
    public static final String[] PROPERTY_VALUES;
    /**
     * Display names for the same indices, taken from string-table slots 4, 5, 6 and 7.
     */
    public static final String[] USER_VALUES;
    private static String[] stringTable;
    /**
     * Index and size table; initConstants fills slots 0 through 10 with 4, 0, 1, 2, 3, 5, 6, 7, 8,
     * 9, 10, so constants[2] != 0 reads as true and constants[1] != 0 as false.
     */
    private static int[] constants;
    
    public PropertyDefaultFastFancyOff(final String propertyName, final String userName, final int defaultValue) {
        super(propertyName, PropertyDefaultFastFancyOff.PROPERTY_VALUES, userName, PropertyDefaultFastFancyOff.USER_VALUES, defaultValue);
    }
    
    /**
     * True only when the value is index 0: constants[2] is 1, so this branch returns true, and
     * constants[1] is 0, so any other value gives false.
     */
    public boolean isDefault() {
        if (isZero(this.getValue())) {
            return PropertyDefaultFastFancyOff.constants[2] != 0;
        }
        return PropertyDefaultFastFancyOff.constants[1] != 0;
    }
    
    /**
     * Fancy is index 2 (constants[3]); a value of 2 returns true and a value of 1 returns false.
     */
    public boolean isFancy() {
        if (isEqual(this.getValue(), PropertyDefaultFastFancyOff.constants[3])) {
            return PropertyDefaultFastFancyOff.constants[2] != 0;
        }
        return PropertyDefaultFastFancyOff.constants[1] != 0;
    }
    
    /**
     * Off is index 3 (constants[4]), the last slot of the four-entry arrays.
     */
    public boolean isOff() {
        if (isEqual(this.getValue(), PropertyDefaultFastFancyOff.constants[4])) {
            return PropertyDefaultFastFancyOff.constants[2] != 0;
        }
        return PropertyDefaultFastFancyOff.constants[1] != 0;
    }
    
    /**
     * Fast is index 1, the same entry constants[2] that also supplies the true result.
     */
    public boolean isFast() {
        if (isEqual(this.getValue(), PropertyDefaultFastFancyOff.constants[2])) {
            return PropertyDefaultFastFancyOff.constants[2] != 0;
        }
        return PropertyDefaultFastFancyOff.constants[1] != 0;
    }
    
    @Override
    public boolean setPropertyValue(String value) {
        // When the incoming text equals string-table slot 8, it is replaced by slot 9 before the
        // parent parses it, so that one alias is stored as another value.
        if (isNonZero(Config.equals(value, PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[8]]) ? 1 : 0)) {
            value = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[9]];
        }
        return super.setPropertyValue(value);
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
        // Constants must come first: initStrings sizes its table with constants[10], and every
        // decoder reads constants for its loop start, cipher mode or key length.
        initConstants();
        initStrings();
        // Both arrays get constants[0] = 4 entries, one per state.
        final String[] propertyValues = new String[PropertyDefaultFastFancyOff.constants[0]];
        propertyValues[PropertyDefaultFastFancyOff.constants[1]] = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[1]];
        propertyValues[PropertyDefaultFastFancyOff.constants[2]] = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[2]];
        propertyValues[PropertyDefaultFastFancyOff.constants[3]] = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[3]];
        propertyValues[PropertyDefaultFastFancyOff.constants[4]] = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[4]];
        PROPERTY_VALUES = propertyValues;
        final String[] userValues = new String[PropertyDefaultFastFancyOff.constants[0]];
        // The display name for index 0 comes from slot 4, with constants[0] reused as a slot
        // number, and slots 5, 6 and 7 follow for indices 1 to 3.
        userValues[PropertyDefaultFastFancyOff.constants[1]] = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[0]];
        userValues[PropertyDefaultFastFancyOff.constants[2]] = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[5]];
        userValues[PropertyDefaultFastFancyOff.constants[3]] = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[6]];
        userValues[PropertyDefaultFastFancyOff.constants[4]] = PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[7]];
        USER_VALUES = userValues;
    }
    
    private static void initStrings() {
        // Ten slots: 0 to 3 hold stored names, 4 to 7 hold display names, and 8 and 9 hold the
        // alias pair used by setPropertyValue.
        PropertyDefaultFastFancyOff.stringTable = new String[PropertyDefaultFastFancyOff.constants[10]];
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[1]] = decryptKeyed("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[2]] = xorDecode("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[3]] = decryptKeyed("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[4]] = xorDecode("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[0]] = decryptDes("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[5]] = decryptDes("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[6]] = xorDecode("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[7]] = decryptKeyed("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[8]] = decryptDes("", "");
        PropertyDefaultFastFancyOff.stringTable[PropertyDefaultFastFancyOff.constants[9]] = xorDecode("", "");
    }
    
    private static void initConstants() {
        (PropertyDefaultFastFancyOff.constants = new int[11])[0] = (0x69 ^ 0xB ^ (0x1F ^ 0x79));
        // Works out to 0: the left side is 0x72 ^ 0x3B = 73, the right side is 193 ^ 136 ^ -1 =
        // ~73, and 73 & ~73 is 0.
        PropertyDefaultFastFancyOff.constants[1] = ((0x79 ^ 0xB ^ (0x2D ^ 0x16)) & (156 + 90 - 68 + 15 ^ 3 + 124 - 41 + 50 ^ -" ".length()));
        PropertyDefaultFastFancyOff.constants[2] = " ".length();
        PropertyDefaultFastFancyOff.constants[3] = "  ".length();
        PropertyDefaultFastFancyOff.constants[4] = "   ".length();
        PropertyDefaultFastFancyOff.constants[5] = (0xA3 ^ 0xA6);
        PropertyDefaultFastFancyOff.constants[6] = (93 + 99 - 162 + 101 ^ 98 + 66 - 90 + 59);
        PropertyDefaultFastFancyOff.constants[7] = (0x9A ^ 0x9D);
        PropertyDefaultFastFancyOff.constants[8] = (0xB0 ^ 0xB8);
        PropertyDefaultFastFancyOff.constants[9] = (0x73 ^ 0x7A);
        PropertyDefaultFastFancyOff.constants[10] = (0xAA ^ 0xC4 ^ (0xFF ^ 0x9B));
    }
    
    // Base64-decodes the text and XORs it with the repeating key.
    private static String xorDecode(String encoded, final String key) {
        // The decoded bytes are read back as UTF-8 text, so the XOR works on chars rather than
        // bytes; the key index wraps by modulo, so a short key repeats over a longer text.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = PropertyDefaultFastFancyOff.constants[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        for (int i = PropertyDefaultFastFancyOff.constants[1]; isLessThan(i, length); ++i) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The key is hashed, and only the first 8 bytes of the digest (constants[8]) are kept,
            // since DES takes an 8-byte key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), PropertyDefaultFastFancyOff.constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(PropertyDefaultFastFancyOff.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as bad Base64 or a wrong key, is printed and yields null, so that
            // string-table slot holds null and class loading goes on.
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptKeyed(final String encoded, final String key) {
        try {
            // Unlike decryptDes, the whole digest is used as key material, without truncation.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(PropertyDefaultFastFancyOff.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
