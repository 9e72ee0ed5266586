package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.PlayerUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

@ModuleInfo(name = "AutoGap",
            description = "Eats Golden Apples when your health is getting low",
            category = Category.COMBAT)
public class AutoGap extends Hack {
    
    private final BooleanSetting switchSlot;
    
    public static int gap;
    
    private int ticks;
    private final NumberSetting health;
    private static int[] intConstants;
    private static String[] stringConstants;
    
    static {
        initIntConstants();
        initStringConstants();
        AutoGap.gap = AutoGap.intConstants[0];
    }
    
    private static String decodeXor(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = AutoGap.intConstants[1];
        for (final char c : decoded.toCharArray()) {
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    @Override
    public void onPacketSend(final PacketSendEvent packetSendEvent) {
        if (isNonZero((packetSendEvent.getPacket() instanceof C0APacketAnimation) ? 1 : 0) && isNotEqual(AutoGap.gap, AutoGap.intConstants[0])) {
            packetSendEvent.setCancelled(AutoGap.intConstants[2] != 0);
        }
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    public AutoGap() {
        this.health = new NumberSetting(AutoGap.stringConstants[AutoGap.intConstants[1]], this, 10.0, 0.0, 20.0, 0.1);
        this.switchSlot = new BooleanSetting(AutoGap.stringConstants[AutoGap.intConstants[2]], this, AutoGap.intConstants[2] != 0);
        
    }
    
    private static void initIntConstants() {
        (intConstants = new int[8])[0] = -(0x5B ^ 0x7E);
        AutoGap.intConstants[1] = ((92 + 5 - -119 + 16 ^ 130 + 137 - 127 + 25) & (0xE1 ^ 0x8A ^ (0x99 ^ 0xBF) ^ -" ".length()));
        AutoGap.intConstants[2] = " ".length();
        AutoGap.intConstants[3] = (0x44 ^ 0x4E);
        AutoGap.intConstants[4] = (54 + 36 - -31 + 62 ^ 65 + 10 - -36 + 36);
        AutoGap.intConstants[5] = (0xA6 ^ 0xB9);
        AutoGap.intConstants[6] = "  ".length();
        AutoGap.intConstants[7] = (0xB7 ^ 0x84 ^ (0xA4 ^ 0x9F));
    }
    
    private static void initStringConstants() {
        stringConstants = new String[AutoGap.intConstants[6]];
        AutoGap.stringConstants[AutoGap.intConstants[1]] = decodeXor("", "");
        AutoGap.stringConstants[AutoGap.intConstants[2]] = decryptDes("", "");
    }
    
    @Override
    public void onPreMotion(final PreMotionEvent preMotionEvent) {
        ++this.ticks;
        if (isGreaterThan(this.ticks, AutoGap.intConstants[3]) && isNegative(compareDoubles(AutoGap.mc.thePlayer.getHealth(), this.health.getValue()))) {
            AutoGap.gap = PlayerUtil.findGap() - AutoGap.intConstants[4];
            if (isNotEqual(AutoGap.gap, AutoGap.intConstants[0])) {
                AutoGap.mc.getNetHandler().addToSendQueueWithoutEvent(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
                if (isNonZero(this.switchSlot.isEnabled() ? 1 : 0)) {
                    AutoGap.mc.getNetHandler().addToSendQueue(new C09PacketHeldItemChange(AutoGap.gap));
                }
                AutoGap.mc.getNetHandler().addToSendQueue(new C08PacketPlayerBlockPlacement(AutoGap.mc.thePlayer.inventory.getStackInSlot(AutoGap.gap)));
                for (int i = AutoGap.intConstants[1]; !isGreaterThan(i, AutoGap.intConstants[5]); ++i) {
                    AutoGap.mc.getNetHandler().addToSendQueue(new C03PacketPlayer());
                }
                if (isNonZero(this.switchSlot.isEnabled() ? 1 : 0)) {
                    AutoGap.mc.getNetHandler().addToSendQueue(new C09PacketHeldItemChange(AutoGap.mc.thePlayer.inventory.currentItem));
                }
                AutoGap.mc.getNetHandler().addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
                this.ticks = AutoGap.intConstants[1];
            }
        }
        AutoGap.gap = AutoGap.intConstants[0];
    }
    
    private static String decryptDes(final String encrypted, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), AutoGap.intConstants[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(AutoGap.intConstants[6], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static int compareDoubles(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    @Override
    protected void onDisable() {
        AutoGap.gap = AutoGap.intConstants[0];
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
