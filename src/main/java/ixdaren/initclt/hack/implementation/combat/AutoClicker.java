package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.MathUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

@ModuleInfo(name = "AutoClicker",
        description = "Automatically Click",
        category = Category.COMBAT,
        enabled = true)
public class AutoClicker extends Hack {
    
    private static int[] intConstants;
    private final NumberSetting maxCps;
    
    private final NumberSetting minCps = new NumberSetting(AutoClicker.stringConstants[AutoClicker.intConstants[0]], this, 8.0, 1.0, 20.0, 1.0);
    private static String[] stringConstants;
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static void initStringConstants() {
        stringConstants = new String[AutoClicker.intConstants[2]];
        AutoClicker.stringConstants[AutoClicker.intConstants[0]] = decryptCipher("", "");
        AutoClicker.stringConstants[AutoClicker.intConstants[1]] = decryptDes("", "");
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private void sendClick(final int button, final boolean pressed) {
        final Minecraft mc = Minecraft.getMinecraft();
        KeyBinding.setKeyBindState(isZero(button) ? mc.gameSettings.keyBindAttack.getKeyCode() : mc.gameSettings.keyBindUseItem.getKeyCode(), pressed);
        if (isNonZero(pressed ? 1 : 0)) {
            KeyBinding.onTick(isZero(button) ? mc.gameSettings.keyBindAttack.getKeyCode() : mc.gameSettings.keyBindUseItem.getKeyCode());
        }
    }
    
    public AutoClicker() {
        this.maxCps = new NumberSetting(AutoClicker.stringConstants[AutoClicker.intConstants[1]], this, 18.0, 1.0, 20.0, 1.0);
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static String decryptDes(final String encrypted, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), AutoClicker.intConstants[3]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(AutoClicker.intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        initIntConstants();
        initStringConstants();
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    @Override
    public void onRender3DEvent(final Render3DEvent render3DEvent) {
        if (isNonZero(Mouse.isButtonDown(AutoClicker.intConstants[0]) ? 1 : 0) && isNotNull(AutoClicker.mc.objectMouseOver) && isSame(AutoClicker.mc.objectMouseOver.typeOfHit, MovingObjectPosition.MovingObjectType.BLOCK)) {
            AutoClicker.mc.gameSettings.keyBindAttack.setKeyPressed(AutoClicker.intConstants[1] != 0);
            return;
        }
        if (isNull(AutoClicker.mc.currentScreen) && isZero(AutoClicker.mc.thePlayer.isBlocking() ? 1 : 0)) {
            Mouse.poll();
            // a chance for each frame in proportion to its length (delta3DFrameTime is in tens of ms), so the
            // clicks a second stay in the range at any frame rate
            if (isNonZero(Mouse.isButtonDown(AutoClicker.intConstants[0]) ? 1 : 0) && isNonPositive(compareDoubles(Math.random() * 100.0 / RenderUtil.delta3DFrameTime, this.minCps.getValue() + MathUtil.RANDOM.nextDouble() * (this.maxCps.getValue() - this.minCps.getValue())))) {
                this.sendClick(AutoClicker.intConstants[0], AutoClicker.intConstants[1] != 0);
                this.sendClick(AutoClicker.intConstants[0], AutoClicker.intConstants[0] != 0);
            }
        }
    }
    
    private static int compareDoubles(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static String decryptCipher(final String encrypted, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(AutoClicker.intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static void initIntConstants() {
        (intConstants = new int[4])[0] = ((0x48 ^ 0x56) & ~(0x75 ^ 0x6B));
        AutoClicker.intConstants[1] = " ".length();
        AutoClicker.intConstants[2] = "  ".length();
        AutoClicker.intConstants[3] = (0x1C ^ 0x3D ^ (0xEC ^ 0xC5));
    }
}
