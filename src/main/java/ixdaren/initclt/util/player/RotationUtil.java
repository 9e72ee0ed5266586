package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public final class RotationUtil
{
    public static int uwu;
    public static float serverPitch;
    public static float serverYaw;
    private static int[] intConstants;
    private static String[] errorMessages;
    
    private static void initIntConstants() {
        (RotationUtil.intConstants = new int[5])[0] = (0xC0 ^ 0xC5);
        RotationUtil.intConstants[1] = ((0x16 ^ 0x77) & ~(0x6F ^ 0xE));
        RotationUtil.intConstants[2] = " ".length();
        RotationUtil.intConstants[3] = "  ".length();
        RotationUtil.intConstants[4] = 0x38 ^ 0x15 ^ (0xE ^ 0x2B);
    }
    
    private static int compareAngles(final float a1, final float a2) {
        // Any NaN argument yields -1, so a NaN difference falls through to Math.max and
        // propagates.
        return (a1 > a2) ? 1 : ((a1 == a2) ? 0 : -1);
    }
    
    // Decodes a Base64 DES ciphertext using the first bytes of the key's MD5 digest
    private static String decryptDes(final String encrypted, final String key) {
        try {
            // DES takes an 8-byte key, so only the first 8 of the 16 MD5 bytes are kept.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), RotationUtil.intConstants[4]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(RotationUtil.intConstants[3], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static void initStrings() {
        (RotationUtil.errorMessages = new String[RotationUtil.intConstants[2]])[RotationUtil.intConstants[1]] = decryptDes("fTB9sjlwcM5Qy49LsXHh/vC84z/y+H69SmfiZlnJWaVEjC110Y73Rc91wPLFD8jXaGS663Ly9vE=", "JiitE");
    }
    
    /**
     * Yaw is at index 0 and pitch at index 1. Each axis moves along the shorter arc by at most
     * maxIncrement either way. The result is not wrapped or clamped, so yaw can leave 0..360 and
     * pitch can pass ±90. For example, yaw 350 toward 10 with a max of 5 gives 355.
     */
    public static float[] limitAngleChange(final float[] currentAngle, final float[] targetAngle, final float maxIncrement) {
        final float currentYaw = currentAngle[RotationUtil.intConstants[1]];
        final float currentPitch = currentAngle[RotationUtil.intConstants[2]];
        final float targetYaw = targetAngle[RotationUtil.intConstants[1]];
        final float targetPitch = targetAngle[RotationUtil.intConstants[2]];
        final float yawDifference = getAngleDifference(targetYaw, currentYaw);
        final float pitchDifference = getAngleDifference(targetPitch, currentPitch);
        float boundedYawIncrement;
        if (isPositive(compareAngles(yawDifference, maxIncrement))) {
            boundedYawIncrement = maxIncrement;
        }
        else {
            boundedYawIncrement = Math.max(yawDifference, -maxIncrement);
        }
        final float newYaw = currentYaw + boundedYawIncrement;
        float boundedPitchIncrement;
        if (isPositive(compareAngles(pitchDifference, maxIncrement))) {
            boundedPitchIncrement = maxIncrement;
        }
        else {
            boundedPitchIncrement = Math.max(pitchDifference, -maxIncrement);
        }
        final float newPitch = currentPitch + boundedPitchIncrement;
        return new float[] { newYaw, newPitch };
    }
    
    // Snaps the rotation change to a multiple of the mouse sensitivity step
    public static float[] getFixedRotation(final float[] targetRotation, final float[] currentRotation) {
        final Minecraft mc = Minecraft.getMinecraft();
        // Angles come from the first argument and are rebased on the second. Only the delta is
        // snapped.
        final float currentYaw = targetRotation[RotationUtil.intConstants[1]];
        final float currentPitch = targetRotation[RotationUtil.intConstants[2]];
        final float previousYaw = currentRotation[RotationUtil.intConstants[1]];
        final float previousPitch = currentRotation[RotationUtil.intConstants[2]];
        final float sensitivityFactor = mc.gameSettings.mouseSensitivity * 0.6f + 0.2f;
        // Sensitivity 0.5 gives a factor of 0.5 and a step of 0.5³ × 1.2 = 0.15.
        final float gcd = sensitivityFactor * sensitivityFactor * sensitivityFactor * 1.2f;
        final float yawDiff = currentYaw - previousYaw;
        final float pitchDiff = currentPitch - previousPitch;
        // Java's % keeps the dividend's sign, so deltas truncate toward zero. With a 0.15 step, a
        // delta of 1.0 becomes 0.9.
        final float fixedYaw = yawDiff - yawDiff % gcd;
        final float fixedPitch = pitchDiff - pitchDiff % gcd;
        final float fixedYawValue = previousYaw + fixedYaw;
        final float fixedPitchValue = previousPitch + fixedPitch;
        return new float[] { fixedYawValue, fixedPitchValue };
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    public static float getAngleDifference(final float a, final float b) {
        // The result lies in [-180, 180). For example, a=10 and b=350 go -340, then 200, then 20.
        // Adding 540 keeps the second modulo's operand positive.
        return ((a - b) % 360.0f + 540.0f) % 360.0f - 180.0f;
    }
    
    private RotationUtil() {
        throw new UnsupportedOperationException(RotationUtil.errorMessages[RotationUtil.intConstants[1]]);
    }
    
    static {
        // initIntConstants must run first, because decryption and the message index depend on it.
        initIntConstants();
        initStrings();
        RotationUtil.uwu = RotationUtil.intConstants[0];
    }
}
