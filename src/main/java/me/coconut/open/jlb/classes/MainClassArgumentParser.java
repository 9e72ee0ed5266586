/*
 * Collects declared option names, then scans a command-line array in pairs, where each element
 * that follows a registered name becomes that option's value. accepts and required store names in
 * parsedargs and requiredargs, each with a prefix taken from the static strings table, while
 * defaults puts a Value straight into values. parse appends to that same values Group and removes
 * matched names from requiredargs, so a second call keeps earlier results and sees a shorter
 * required list. The static initializer must fill the constants before the strings table, because
 * every table index comes from the constants.
 */
package me.coconut.open.jlb.classes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;
import me.coconut.open.jlb.lang.Obj;

/**
 * Main class argument parser
 */
public class MainClassArgumentParser extends Obj {
    /**
     * Pairs a value with the option name as stored, prefix included; getName strips the leading
     * characters again.
     */
    public class Value {
        private static int[] intConstants;

        static {
            initIntConstants();
        }

        private String value;
        private String name;

        public String getName() {
            // Drops the first two characters of the stored name; a stored name shorter than that
            // makes substring throw.
            return name.substring(intConstants[0]);
        }

        private static void initIntConstants() {
            intConstants = new int[1];
            intConstants[0] = "  ".length();
        }

        public String getValue() {
            return value;
        }

        public Value(String value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    /**
     * Names still unmatched; parse removes each one it finds and throws if any remain.
     */
    public ArrayList<String> requiredargs;
    private static int[] intConstants10;
    
    /**
     * Shared result collection filled by defaults and parse; parse returns this same object.
     */
    public Group<Value> values;
    public ArrayList<String> parsedargs;
    private static String strings[];

    static {
        initIntConstants();
        initStrings();
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static void initStrings() {
        // Each entry later serves as a name prefix or as a regex pattern and replacement in parse.
        strings = new String[intConstants10[7]];
        strings[intConstants10[0]] = decryptXor("", "");
        strings[intConstants10[1]] = decryptAes("", "");
        strings[intConstants10[2]] = decryptDes("", "");
        strings[intConstants10[3]] = decryptAes("", "");
        strings[intConstants10[4]] = decryptXor("", "");
        strings[intConstants10[5]] = decryptDes("", "");
        strings[intConstants10[6]] = decryptDes("", "");
    }

    public Group<Value> parse(final String[] args) throws RequiredParameterNotSpecified {
        final ArrayList<String> found = new ArrayList<String>();
        // Starts at index one because each candidate value is paired with the element just before
        // it, which must hold the option name.
        int i = intConstants10[1];
        "".length();
        if (-" ".length() >= (0x4D ^ 0x49)) {
            return null;
        }
        while (!isAtLeast(i, args.length)) {
            final String value = args[i];
            // An element counts as a value when its predecessor equals a registered accepted name,
            // prefix included, so for args [n, v] with n registered, v is stored under n.
            if (isNonZero(this.parsedargs.contains(args[i - intConstants10[1]]) ? 1 : 0)) {
                // replaceAll treats the stored pattern as a regular expression, so matching parts
                // of the value are rewritten before it is kept.
                this.values.add(new Value(value.replaceAll(strings[intConstants10[3]], strings[intConstants10[4]]),
                        args[i - intConstants10[1]]));
                "".length();
            }
            ++i;
            "".length();
        }
        // Second pass over the same pairs for required names; a name registered both as accepted
        // and as required yields two Value entries.
        int requiredIndex = intConstants10[1];
        "".length();
        if ("   ".length() <= -" ".length()) {
            return null;
        }
        while (!isAtLeast(requiredIndex, args.length)) {
            final String requiredValue = args[requiredIndex];
            if (isNonZero(this.requiredargs.contains(args[requiredIndex - intConstants10[1]]) ? 1 : 0)) {
                // Removal is deferred until after the loop, so a required name given twice is
                // recorded on both occurrences.
                found.add(args[requiredIndex - intConstants10[1]]);
                "".length();
                this.values.add(new Value(requiredValue.replaceAll(strings[intConstants10[5]], strings[intConstants10[6]]),
                        args[requiredIndex - intConstants10[1]]));
                "".length();
            }
            ++requiredIndex;
            "".length();
        }
        final Iterator iterator = found.iterator();
        "".length();
        if (-"  ".length() > 0) {
            return null;
        }
        // remove deletes only the first equal entry, so a name registered twice as required but
        // found once still remains and fails the check below.
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final String foundName = (String) iterator.next();
            this.requiredargs.remove(foundName);
            "".length();
        }
        // Reports the first unmatched name; Values added during this call stay in the Group even
        // when this throws.
        if (isPositive(this.requiredargs.size())) {
            throw new RequiredParameterNotSpecified(this.requiredargs.get(intConstants10[0]));
        }
        return this.values;
    }

    /**
     * Hashes the seed with the named digest to form the key, Base64-decodes the input and decrypts
     * it in mode 2, which is Cipher.DECRYPT_MODE; any failure prints the stack trace and yields
     * null.
     */
    private static String decryptAes(final String encryptedString, final String seed) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(seed.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants10[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void accepts(final String name) {
        // Stores the name with the first table entry prepended; parse compares arguments against
        // this exact combined form.
        this.parsedargs.add(String.valueOf(new StringBuilder(strings[intConstants10[0]]).append(name)));
        "".length();
    }

    public MainClassArgumentParser() {
        this.requiredargs = new ArrayList<String>();
        this.parsedargs = new ArrayList<String>();
        this.values = new Group<Value>();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    public String required(final String name) {
        // Returns the bare name while storing the prefixed form, so callers keep the unprefixed
        // key.
        this.requiredargs.add(String.valueOf(new StringBuilder(strings[intConstants10[1]]).append(name)));
        "".length();
        return name;
    }

    public String defaults(final String value, final String name) {
        // Seeds values before parsing; since parse only appends, a parsed value for the same name
        // lands after this default instead of replacing it.
        this.values.add(new Value(value, String.valueOf(new StringBuilder(strings[intConstants10[2]]).append(name))));
        "".length();
        return name;
    }

    /**
     * Works like decryptAes, except that Arrays.copyOf truncates or zero-pads the digest to the
     * length in the table's last entry before it is used as a DES key.
     */
    private static String decryptDes(final String encryptedString, final String seed) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(seed.getBytes(StandardCharsets.UTF_8)),
                            intConstants10[8]),
                    "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants10[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static void initIntConstants() {
        intConstants10 = new int[9];
        intConstants10[0] = (128 + 115 - 130 + 85 ^ 113 + 98 - 98 + 24) & (0x8d ^ 0xb4 ^ (0x46 ^ 0x30) ^ -" ".length());
        intConstants10[1] = " ".length();
        intConstants10[2] = "  ".length();
        intConstants10[3] = "   ".length();
        intConstants10[4] = 0x64 ^ 0x60;
        intConstants10[5] = 0x7a ^ 0x7f;
        intConstants10[6] = 0x82 ^ 0xb3 ^ (0x45 ^ 0x72);
        intConstants10[7] = 0xa8 ^ 0xaf;
        intConstants10[8] = 43 + 3 - 36 + 125 ^ 135 + 109 - 175 + 74;
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with the key character at
     * the same position modulo the key length, so a two-character key ab applied to three
     * characters uses a, b, a.
     */
    private static String decryptXor(String s, final String k) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder b = new StringBuilder();
        final char[] keyArr = k.toCharArray();
        int keyPointer = intConstants10[0];
        final char[] charArray;
        final int length = (charArray = s.toCharArray()).length;
        int i = intConstants10[0];
        while (isLess(i, length)) {
            final char c = charArray[i];
            b.append((char) (c ^ keyArr[keyPointer % keyArr.length]));
            "".length();
            ++keyPointer;
            ++i;
            "".length();
            if ((138 + 94 - 68 + 21 ^ 24 + 11 - 0 + 142) == 0) {
                return null;
            }
        }
        return String.valueOf(b);
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
}
