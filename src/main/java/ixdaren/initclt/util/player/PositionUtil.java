package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

/**
 * Static helpers for the local player's coordinates. The private constructor throws, so the class
 * is never instantiated.
 */
public final class PositionUtil
{
    private static int[] intConstants;
    private static final Minecraft mc;
    private static String[] errorMessages;
    
    // Decodes a Base64 Blowfish ciphertext using the MD5 digest of the key
    private static String decryptBlowfish(final String encrypted, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // Index 2 holds 2, which is Cipher.DECRYPT_MODE.
            instance.init(PositionUtil.intConstants[2], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // On any failure this returns null, so the constructor's exception message can be
            // null.
            e.printStackTrace();
            return null;
        }
    }
    
    private static void initIntConstants() {
        (PositionUtil.intConstants = new int[3])[0] = ((0x77 ^ 0x4C) & ~(0x6C ^ 0x57));
        PositionUtil.intConstants[1] = " ".length();
        PositionUtil.intConstants[2] = "  ".length();
    }
    
    public static double getZ() {
        // thePlayer is read on every call, so these getters and setters throw NullPointerException
        // while no player exists.
        return PositionUtil.mc.thePlayer.posZ;
    }
    
    public static void setXZ(final double x, final double z) {
        // Y is read first, so only X and Z change.
        setXYZ(x, getY(), z);
    }
    
    private static void initStrings() {
        (PositionUtil.errorMessages = new String[PositionUtil.intConstants[1]])[PositionUtil.intConstants[0]] = decryptBlowfish("wb8do/3IVgEcYJBhZgqLBzJcMPwdTmChQBLCY8xOqZ94hQTXhrNj3oZlJpKGMcdszFJEkVdP7gk=", "AHPIH");
    }
    
    public static double getY() {
        return PositionUtil.mc.thePlayer.posY;
    }
    
    public static double getX() {
        return PositionUtil.mc.thePlayer.posX;
    }
    
    public static void setXYZ(final double x, final double y, final double z) {
        PositionUtil.mc.thePlayer.setPosition(x, y, z);
    }
    
    private PositionUtil() {
        throw new UnsupportedOperationException(PositionUtil.errorMessages[PositionUtil.intConstants[0]]);
    }
    
    public static void setY(final double y) {
        setXYZ(getX(), y, getZ());
    }
    
    static {
        // initIntConstants must run first, because its values size the message array and pick the
        // cipher mode.
        initIntConstants();
        initStrings();
        mc = Minecraft.getMinecraft();
    }
}
