/*
 * Immutable three-component double vector whose arithmetic methods (add, subtract, scale, mul,
 * normalize) each return a new Vec3d and leave the receiver unchanged. The constructor rewrites
 * signed zero so that equals, which compares with Double.compare, and hashCode, which hashes raw
 * bit patterns, agree for numerically equal vectors. The static initializer fills CONSTANTS first
 * and then STRINGS, because initStrings and the decode helpers index into CONSTANTS, and it builds
 * ZERO last. toString reads both arrays to put labels around the coordinates.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.Vec3i;

public class Vec3d
{
    /**
     * Coordinate fields are final and set only in the constructor, after the zero check.
     */
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;
    /**
     * Labels that toString places around the coordinates, filled once by initStrings.
     */
    private static String[] STRINGS;
    /**
     * Index and parameter table filled by initConstants; equals, hashCode, toString and the decode
     * helpers all read it, so it must be set before anything else in the static block.
     */
    private static int[] CONSTANTS;
    public static final Vec3d ZERO;
    
    /**
     * Squared Euclidean distance with no square root, so callers can compare distances cheaply;
     * for example, (0,0,0) to (1,2,2) gives 1+4+4 = 9.
     */
    public double squareDistanceTo(final Vec3d vec) {
        final double dx = vec.xCoord - this.xCoord;
        final double dy = vec.yCoord - this.yCoord;
        final double dz = vec.zCoord - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }
    
    public double squareDistanceTo(final double x, final double y, final double z) {
        final double dx = x - this.xCoord;
        final double dy = y - this.yCoord;
        final double dz = z - this.zCoord;
        return dx * dx + dy * dy + dz * dz;
    }
    
    public Vec3d addVector(final double x, final double y, final double z) {
        return new Vec3d(this.xCoord + x, this.yCoord + y, this.zCoord + z);
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The UTF-8 key is hashed and the digest is cut to CONSTANTS[7] bytes to form the DES
            // key; mode CONSTANTS[4] is 2, which is Cipher.DECRYPT_MODE.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Vec3d.CONSTANTS[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Vec3d.CONSTANTS[4], secretKeySpec);
            // The input is Base64 text: it is decoded to bytes, decrypted, and the plaintext is
            // read back as UTF-8.
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as bad Base64, an unknown algorithm or bad padding, is printed and
            // turned into a null result instead of an exception.
            ex.printStackTrace();
            return null;
        }
    }
    
    @Override
    public String toString() {
        return String.valueOf(new StringBuilder(Vec3d.STRINGS[Vec3d.CONSTANTS[1]]).append(this.xCoord).append(Vec3d.STRINGS[Vec3d.CONSTANTS[0]]).append(this.yCoord).append(Vec3d.STRINGS[Vec3d.CONSTANTS[4]]).append(this.zCoord).append(Vec3d.STRINGS[Vec3d.CONSTANTS[5]]));
    }
    
    // Negative zero is stored as positive zero.
    public Vec3d(double xCoord, double yCoord, double zCoord) {
        // compareNanLow returns 0 for both 0.0 and -0.0, because primitive == treats them as
        // equal, so either one is stored as 0.0; NaN compares as -1 and is kept. Without this
        // step, Double.compare and doubleToLongBits would treat -0.0 and 0.0 as different.
        if (isZero(compareNanLow(xCoord, -0.0))) {
            xCoord = 0.0;
        }
        if (isZero(compareNanLow(yCoord, -0.0))) {
            yCoord = 0.0;
        }
        if (isZero(compareNanLow(zCoord, -0.0))) {
            zCoord = 0.0;
        }
        this.xCoord = xCoord;
        this.yCoord = yCoord;
        this.zCoord = zCoord;
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static String decryptCipher(final String encoded, final String key) {
        try {
            // Unlike decryptDes, the whole digest is used as key material with no truncation; the
            // Base64, decrypt and UTF-8 steps are the same.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Vec3d.CONSTANTS[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * The float factor is widened to double before multiplying, so the result matches scale called
     * with the same value.
     */
    public Vec3d mul(final float factor) {
        return new Vec3d(this.xCoord * factor, this.yCoord * factor, this.zCoord * factor);
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        // A same-reference call returns CONSTANTS[0] != 0, which is true because index 0 holds 1.
        if (isSame(this, o)) {
            return Vec3d.CONSTANTS[0] != 0;
        }
        // A null argument fails instanceof just like any other non-Vec3d, so the cast below never
        // sees it.
        if (isZero(o instanceof Vec3d ? 1 : 0)) {
            return Vec3d.CONSTANTS[1] != 0;
        }
        final Vec3d vec3d = (Vec3d)o;
        // Double.compare treats NaN as equal to NaN, so vectors with NaN components can equal each
        // other, which stays consistent with hashCode.
        if (isZero(Double.compare(vec3d.xCoord, this.xCoord)) && isZero(Double.compare(vec3d.yCoord, this.yCoord)) && isZero(Double.compare(vec3d.zCoord, this.zCoord))) {
            return Vec3d.CONSTANTS[0] != 0;
        }
        return Vec3d.CONSTANTS[1] != 0;
    }
    
    /**
     * Returns -1 whenever either side is NaN, since both > and == are false; the constructor
     * relies on this to leave NaN untouched.
     */
    private static int compareNanLow(final double n, final double n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }
    
    public Vec3d scale(final double factor) {
        return new Vec3d(this.xCoord * factor, this.yCoord * factor, this.zCoord * factor);
    }
    
    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(this.xCoord);
        // Each component's 64-bit pattern is folded into an int by XOR with a shifted copy of
        // itself. The three parts are then combined as multiplier*hash + next, using the same bits
        // that Double.compare inspects in equals.
        int hash = (int)(bits ^ bits >>> Vec3d.CONSTANTS[2]);
        bits = Double.doubleToLongBits(this.yCoord);
        hash = Vec3d.CONSTANTS[3] * hash + (int)(bits ^ bits >>> Vec3d.CONSTANTS[2]);
        bits = Double.doubleToLongBits(this.zCoord);
        hash = Vec3d.CONSTANTS[3] * hash + (int)(bits ^ bits >>> Vec3d.CONSTANTS[2]);
        return hash;
    }
    
    static {
        // The order matters: initStrings indexes STRINGS through CONSTANTS, so initConstants must
        // run first.
        initConstants();
        initStrings();
        ZERO = new Vec3d(0.0, 0.0, 0.0);
    }
    
    private static void initConstants() {
        (CONSTANTS = new int[8])[0] = " ".length();
        Vec3d.CONSTANTS[1] = (0x6d ^ 0x49 ^ (0x84 ^ 0x8d)) & (0x16 ^ 0x26 ^ (0x76 ^ 0x6b) ^ -" ".length());
        Vec3d.CONSTANTS[2] = 0xfa ^ 0xb1 ^ (0x5c ^ 0x37);
        Vec3d.CONSTANTS[3] = 25 + 73 - 37 + 118 ^ 64 + 42 - -66 + 0;
        Vec3d.CONSTANTS[4] = "  ".length();
        Vec3d.CONSTANTS[5] = "   ".length();
        Vec3d.CONSTANTS[6] = 0xbf ^ 0x92 ^ (0x7a ^ 0x53);
        Vec3d.CONSTANTS[7] = 113 + 84 - 57 + 4 ^ 101 + 24 - 34 + 61;
    }
    
    public Vec3d subtract(final double x, final double y, final double z) {
        return this.addVector(-x, -y, -z);
    }
    
    public Vec3d normalize() {
        final double length = Math.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord + this.zCoord * this.zCoord);
        Vec3d vec3d;
        // Vectors shorter than 1.0E-4 map to ZERO instead of dividing by a near-zero length; for
        // example, (3,4,0) has length 5 and becomes (0.6,0.8,0). compareNanHigh returns 1 for a
        // NaN length, so NaN input takes the division branch.
        if (isNegative(compareNanHigh(length, 1.0E-4))) {
            vec3d = Vec3d.ZERO;
            "".length();
            if (((8 ^ 0x34) & ~(0x8c ^ 0xb0)) < 0) {
                return null;
            }
        }
        else {
            vec3d = new Vec3d(this.xCoord / length, this.yCoord / length, this.zCoord / length);
        }
        return vec3d;
    }
    
    public Vec3d(final Vec3i vec3i) {
        // The integer components of Vec3i are widened to double and still pass through the zero
        // check.
        this(vec3i.getX(), vec3i.getY(), vec3i.getZ());
    }
    
    /**
     * Negation happens in the three-argument overload, which delegates to addVector.
     */
    public Vec3d subtract(final Vec3d vec3d) {
        return this.subtract(vec3d.xCoord, vec3d.yCoord, vec3d.zCoord);
    }
    
    private static void initStrings() {
        (STRINGS = new String[Vec3d.CONSTANTS[6]])[Vec3d.CONSTANTS[1]] = decryptDes("", "");
        Vec3d.STRINGS[Vec3d.CONSTANTS[0]] = decryptCipher("", "");
        Vec3d.STRINGS[Vec3d.CONSTANTS[4]] = decryptDes("", "");
        Vec3d.STRINGS[Vec3d.CONSTANTS[5]] = decryptXor("", "");
    }
    
    public Vec3d add(final Vec3d vec3d) {
        return this.addVector(vec3d.xCoord, vec3d.yCoord, vec3d.zCoord);
    }
    
    /**
     * Mirror of compareNanLow: here NaN yields 1, never a negative result.
     */
    private static int compareNanHigh(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static String decryptXor(String encoded, final String key) {
        // The Base64 text is first decoded and read as UTF-8, and only then XORed character by
        // character.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = Vec3d.CONSTANTS[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = Vec3d.CONSTANTS[1];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // keyIndex and i start from the same constant and step together, and the modulo wraps
            // the key; with a two-character key, consecutive characters alternate between the two
            // key characters.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
