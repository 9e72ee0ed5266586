package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.network.play.server.S40PacketDisconnect;

@ModuleInfo(category = Category.WORLD, description = "Change the game speed", name = "Timer")
public class TimerHack extends Hack {

    private final NumberSetting timerSpeed;
    private final ModeSetting mode;

    private long lastPreMotion;
    private long balance;
    private boolean sentMessage;

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    public TimerHack() {
        timerSpeed = new NumberSetting(stringConstants[intConstants[0]], this, 1.0, 0.1, 10.0, 0.1);
        String modeName = stringConstants[intConstants[1]];
        String defaultMode = stringConstants[intConstants[2]];
        String[] modes = new String[intConstants[2]];
        modes[intConstants[0]] = stringConstants[intConstants[3]];
        modes[intConstants[1]] = stringConstants[intConstants[4]];
        mode = new ModeSetting(modeName, this, defaultMode, modes);
    }

    @Override
    protected void onDisable() {
        this.mc.timer.timerSpeed = 1.0F;
        this.balance = 0L;
        this.lastPreMotion = 0L;
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (isNonZero(this.mode.is(stringConstants[5]) ? 1 : 0)) {
            this.mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
            "".length();
            if (null != null) {
                return;
            }
        } else {
            long previous = this.lastPreMotion;
            this.lastPreMotion = System.currentTimeMillis();

            // Each tick earns 50 ms of balance; the real time that passed is spent from it
            if (isNonZero(compareLongs(previous, 0L))) {
                long elapsed = System.currentTimeMillis() - previous;
                this.balance += 50L;
                this.balance -= elapsed;
            }

            if (isNegative(compareLongs(this.balance, -1000L))) {
                this.mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
                "".length();
                if (-(0x73 ^ 0x77) > 0) {
                    return;
                }
            } else {
                if (isPositive(compareDoublesReversed(this.timerSpeed.getValue(), 1.0)) && isZero(this.sentMessage ? 1 : 0)) {
                    Client.addChatMessage(stringConstants[6]);
                    this.sentMessage = intConstants[1] != 0;
                }
                this.mc.timer.timerSpeed = 1.0F;
            }

            if (isNegative(compareDoubles(this.timerSpeed.getValue(), 1.0))) {
                this.mc.timer.timerSpeed = (float) this.timerSpeed.getValue();
            }
        }
    }

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        if (isNonZero(event.getPacket() instanceof S00PacketDisconnect || event.getPacket() instanceof S40PacketDisconnect ? 1 : 0)) {
            this.balance = 0L;
            this.sentMessage = intConstants[0] != 0;
            this.lastPreMotion = 0L;
        }
    }

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        ScaledResolution sr = new ScaledResolution(mc);

        if (isNonZero(this.mode.is(stringConstants[7]) ? 1 : 0)) {
            CustomFont.drawCenteredString(String.valueOf(new StringBuilder(stringConstants[8]).append(this.balance)), sr.getScaledWidth() / 2.0D, sr.getScaledHeight() - intConstants[9], Color.WHITE.getRGB());
        }
    }

    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = (0x78 ^ 0x35 ^ (0xf1 ^ 0xad)) & (0x2d ^ 0x61 ^ (0xd4 ^ 0x89) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x73 ^ 0x1b ^ (0xd5 ^ 0xb9);
        intConstants[5] = 0x27 ^ 0x75 ^ (0xd6 ^ 0x81);
        intConstants[6] = 48 + 117 - 92 + 95 ^ 73 + 126 - 155 + 130;
        intConstants[7] = 0x4f ^ 0x17 ^ (0xf7 ^ 0xa8);
        intConstants[8] = 0x31 ^ 0x13 ^ (0x66 ^ 0x4c);
        intConstants[9] = 0xcf ^ 0x85 ^ (0x68 ^ 0x1e);
        intConstants[10] = 0x15 ^ 0x67 ^ (0x4a ^ 0x31);
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[10]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[1]] = decryptDesDigest("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decodeXor("", "");
        stringConstants[intConstants[4]] = decryptDesDigest("", "");
        stringConstants[intConstants[5]] = decodeXor("", "");
        stringConstants[intConstants[6]] = decryptDesDigest("",
                "");
        stringConstants[intConstants[7]] = decodeXor("", "");
        stringConstants[intConstants[8]] = decryptDesDigest("", "");
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];

        char[] chars = encoded.toCharArray();
        int length = chars.length;

        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char curr = chars[i];

            result.append((char) (curr ^ keyChars[keyIndex % keyChars.length]));
            "".length();

            keyIndex++;

            i++;
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String encrypted, String password) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static String decryptDesDigest(String encrypted, String password) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");

            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    private static int compareDoublesReversed(double left, double right) {
        return left > right ? 1 : left == right ? 0 : -1;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static int compareDoubles(double left, double right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    private static int compareLongs(long left, long right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

}
