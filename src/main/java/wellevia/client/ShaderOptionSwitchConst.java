/*
 * Represents a shader switch option read from a constant declaration line in shader source. A
 * static block builds an int table, then five decoded strings, then compiles string slot 0 into
 * PATTERN_CONST; the order matters because each step reads the one before it. parseOption matches
 * a whole line against that pattern and, for a non-empty name, creates a hidden option from the
 * captured value and comment. matchesLine reuses the pattern to recognise the line of an existing
 * option, and getSourceLine rebuilds a line from its name and value.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionSwitchConst extends ShaderOptionSwitch
{
    /**
     * Index and parameter table; slots 1 to 3 also serve as the regex group numbers.
     */
    private static int[] intConstants;
    private static final Pattern PATTERN_CONST;
    /**
     * Five strings: slot 0 is the line pattern, slots 1 to 3 surround name and value in
     * getSourceLine, and slot 4 is the prefix removed from paths.
     */
    private static String[] decodedStrings;
    
    static {
        initIntConstants();
        initStrings();
        PATTERN_CONST = Pattern.compile(ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[0]]);
    }
    
    private static String decryptDes(final String data, final String key) {
        try {
            // The digest is cut to intConstants[6] = 8 bytes for the DES key, and mode 2 is
            // Cipher.DECRYPT_MODE.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ShaderOptionSwitchConst.intConstants[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ShaderOptionSwitchConst.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public static ShaderOption parseOption(final String line, String path) {
        final Matcher matcher = ShaderOptionSwitchConst.PATTERN_CONST.matcher(line);
        // matches() requires the whole line to fit the pattern, so a partial match yields null.
        if (isZero(matcher.matches() ? 1 : 0)) {
            return null;
        }
        final String name = matcher.group(ShaderOptionSwitchConst.intConstants[1]);
        final String value = matcher.group(ShaderOptionSwitchConst.intConstants[2]);
        // Group 1 is the name, 2 the value and 3 the comment. A group that took no part in the
        // match returns null, which is why the name is checked below.
        final String comment = matcher.group(ShaderOptionSwitchConst.intConstants[3]);
        if (isNotNull(name) && isPositive(name.length())) {
            // The path is passed through StrUtils.removePrefix with string slot 4 before it is
            // stored.
            path = StrUtils.removePrefix(path, ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[4]]);
            // The captured comment becomes the description argument of the constructor.
            final ShaderOption shaderOptionSwitchConst = new ShaderOptionSwitchConst(name, comment, value, path);
            // intConstants[0] is 0, so every parsed option starts hidden.
            shaderOptionSwitchConst.setVisible(ShaderOptionSwitchConst.intConstants[0] != 0);
            return shaderOptionSwitchConst;
        }
        return null;
    }
    
    private static String decryptWithCipher(final String data, final String key) {
        try {
            // Unlike decryptDes, the whole digest is used as the key without truncation.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(ShaderOptionSwitchConst.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    @Override
    public boolean checkUsed() {
        // Always false, since intConstants[0] is 0.
        return ShaderOptionSwitchConst.intConstants[0] != 0;
    }
    
    @Override
    public boolean matchesLine(final String line) {
        final Matcher matcher = ShaderOptionSwitchConst.PATTERN_CONST.matcher(line);
        if (isZero(matcher.matches() ? 1 : 0)) {
            // A line that does not fit the pattern never matches any option.
            return ShaderOptionSwitchConst.intConstants[0] != 0;
        }
        // The option's own name is used as the regex here and is tested against the captured name,
        // so a name containing metacharacters such as a dot can match other names.
        return matcher.group(ShaderOptionSwitchConst.intConstants[1]).matches(this.getName());
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    // Base64-decodes the source and XORs each char with the repeating key
    private static String decodeXor(String source, final String key) {
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ShaderOptionSwitchConst.intConstants[0];
        final char[] chars = source.toCharArray();
        final int length = chars.length;
        for (int i = ShaderOptionSwitchConst.intConstants[0]; isLessThan(i, length); ++i) {
            // The key index wraps by modulo, so with key "ab" the decoded chars are XORed with a,
            // b, a, b.
            sb.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    public ShaderOptionSwitchConst(final String name, final String description, final String value, final String path) {
        super(name, description, value, path);
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static void initStrings() {
        ShaderOptionSwitchConst.decodedStrings = new String[ShaderOptionSwitchConst.intConstants[5]];
        ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[0]] = decodeXor("", "");
        ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[1]] = decryptWithCipher("", "");
        ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[2]] = decryptDes("", "");
        ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[3]] = decodeXor("", "");
        ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[4]] = decryptDes("", "");
    }
    
    @Override
    public String getSourceLine() {
        // Produces slot 1 + name + slot 2 + value + slot 3 + value, so the value is written twice.
        return new StringBuilder(ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[1]]).append(this.getName()).append(ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[2]]).append(this.getValue()).append(ShaderOptionSwitchConst.decodedStrings[ShaderOptionSwitchConst.intConstants[3]]).append(this.getValue()).toString();
    }
    
    /**
     * Worked values: slot 0 is 0x4d & ~0x4d = 0, slot 4 is 0x7d ^ 0x79 = 4, slot 5 is 182 ^ 179 =
     * 5, and slot 6 is 201 ^ 193 = 8.
     */
    private static void initIntConstants() {
        (ShaderOptionSwitchConst.intConstants = new int[7])[0] = (0xf1 ^ 0xbc) & ~(0xf9 ^ 0xb4);
        ShaderOptionSwitchConst.intConstants[1] = " ".length();
        ShaderOptionSwitchConst.intConstants[2] = "  ".length();
        ShaderOptionSwitchConst.intConstants[3] = "   ".length();
        ShaderOptionSwitchConst.intConstants[4] = 0xb9 ^ 0xc4 ^ (0x17 ^ 0x6e);
        ShaderOptionSwitchConst.intConstants[5] = 110 + 1 - 78 + 149 ^ 109 + 35 - 130 + 165;
        ShaderOptionSwitchConst.intConstants[6] = 89 + 66 - 89 + 135 ^ 128 + 121 - 225 + 169;
    }
}
