/*
 * Immutable double-precision point offering getters, offset and add arithmetic, flooring and
 * squared distance, plus mc() to pass the same coordinates to Minecraft's Vec3. Unlike Vec3d, it
 * does not rewrite negative zero and defines no equals or hashCode, so instances compare by
 * reference. Its static initializer fills CONSTANTS and then STRINGS, which toString reads to
 * label the coordinates.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Vector {

    /**
     * Labels for toString, filled once in the static block.
     */
    private static String[] STRINGS ;
    private static int[] CONSTANTS ;
    private final double x;
    private final double y;
    private final double z;

    /**
     * Components are stored exactly as given, so -0.0 and NaN are kept.
     */
    public Vector(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double squareDistanceTo(final Vector otherVec3D) {
        // Math.pow squares each difference; for example, (1,1,1) to (2,3,3) gives 1+4+4 = 9, with
        // no square root taken.
        return Math.pow(otherVec3D.x - this.x, 2) + Math.pow(otherVec3D.y - this.y, 2) + Math.pow(otherVec3D.z - this.z, 2);
    }

    public Vector addVector(final double x, final double y, final double z) {
        return new Vector(this.x + x, this.y + y, this.z + z);
    }

    public Vector floor() {
        // Each component rounds toward negative infinity, so -0.5 becomes -1.0 and 2.7 becomes
        // 2.0.
        return new Vector(Math.floor(this.x), Math.floor(this.y),  Math.floor(this.z));
    }

    public Vector add(final Vector vec3) {
        // Goes through the getters and addVector, so the result is a new Vector.
        return this.addVector(vec3.getX(), vec3.getY(), vec3.getZ());
    }

    public net.minecraft.util.Vec3 mc() {
        // Builds a new Minecraft Vec3 on every call; nothing is cached.
        return new net.minecraft.util.Vec3(this.x, this.y, this.z);
    }

    public double getZ() {
        return this.z;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    @Override
    public String toString() {
        // Slots 1, 2 and 3 of CONSTANTS hold 1, 2 and 3, so the labels at those STRINGS positions
        // separate x, y and z.
        return String.valueOf(new StringBuilder(Vector.STRINGS[Vector.CONSTANTS[0]]).append(this.x).append(Vector.STRINGS[Vector.CONSTANTS[1]]).append(this.y).append(Vector.STRINGS[Vector.CONSTANTS[2]]).append(this.z).append(Vector.STRINGS[Vector.CONSTANTS[3]]));
    }

    private static void initConstants() {
        (Vector.CONSTANTS = new int[6])[0] = (0x44 ^ 0x48) & ~(0xcc ^ 0xc0);
        Vector.CONSTANTS[1] = " ".length();
        Vector.CONSTANTS[2] = "  ".length();
        Vector.CONSTANTS[3] = "   ".length();
        Vector.CONSTANTS[4] = 0x42 ^ 0x46;
        Vector.CONSTANTS[5] = 0x60 ^ 0x68;
    }

    private static void initStrings() {
        (Vector.STRINGS = new String[Vector.CONSTANTS[4]])[Vector.CONSTANTS[0]] = decryptCipher("", "");
        Vector.STRINGS[Vector.CONSTANTS[1]] = decryptCipher("", "");
        Vector.STRINGS[Vector.CONSTANTS[2]] = decryptDes("", "");
        Vector.STRINGS[Vector.CONSTANTS[3]] = decryptXor("", "");
    }

    private static String decryptDes(final String encoded, final String key) {
        try {
            // The digest is truncated to CONSTANTS[5] bytes for DES; mode CONSTANTS[2] equals 2,
            // which is Cipher.DECRYPT_MODE.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Vector.CONSTANTS[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Vector.CONSTANTS[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Failures are printed and become null rather than propagating.
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(final String encoded, final String key) {
        try {
            // Here the full digest is the key, without the truncation used for DES.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Vector.CONSTANTS[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        // CONSTANTS must be filled before initStrings reads its indexes.
        initConstants();
        initStrings();
    }

    private static String decryptXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = Vector.CONSTANTS[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = Vector.CONSTANTS[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // Each decoded character is XORed with the key character at the same position,
            // wrapping around the key through the modulo.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(int n, final int n2) {
        return n < n2;
    }
}
