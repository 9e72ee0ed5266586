/*
 * Overrides the client world's time with a value from two settings. The first setting is a start
 * time from 0 to 22999, and the second is a speed from 0 to 20. The five motion, update and render
 * hooks all set the world time to start + timer elapsed × speed. The timer is created in the
 * constructor. Time-update packets are cancelled, so the server's time cannot replace this value.
 * The static initializer builds indices before decoding setting names, because the decoders read
 * that table.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.TimeUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.server.S03PacketTimeUpdate;

@ModuleInfo(category = Category.WORLD, description = "Change the world time (client-side)", name = "TimeChanger")
public class TimeChanger extends Hack {

    private final TimeUtil timer;
    /**
     * The start time setting takes its name from slot 0 and the speed setting from slot 1.
     */
    private final NumberSetting time = new NumberSetting(this.decodedStrings[this.indices[" ".length() ^ " ".length()]], this, 0.0, 0.0, 22999.0, 1.0);
    private final NumberSetting timeSpeed = new NumberSetting(this.decodedStrings[this.indices[" ".length()]], this, 0.0, 0.0, 20.0, 0.1);
    // Small integer constants used as array indices, sizes and cipher modes
    private static int[] indices;
    // Setting names, filled by the string decoders when the class loads
    private static String[] decodedStrings;

    public TimeChanger() {
        this.timer = new TimeUtil();
    }

    /**
     * Fills the table {0, 1, 2}, used as zero, one and the array size or cipher mode.
     */
    private static void initIndices() {
        TimeChanger.indices = new int[3];
        TimeChanger.indices[0x21 ^ 0x21] = 0;
        TimeChanger.indices[0x3 ^ 0x2] = " ".length();
        TimeChanger.indices[0x2D ^ 0x2F] = "  ".length();
    }

    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex advances with i. keyIndex % keyChars.length wraps the key, e.g. with a
        // 4-character key the sixth character uses key index 1.
        int keyIndex = TimeChanger.indices[0x11 ^ 0x11];
        final char[] chars = encoded.toCharArray();
        final int count = chars.length;
        int i = TimeChanger.indices[0];
        while (isLessThan(i, count)) {
            sb.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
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

    @Override
    public void onPacketReceive(final PacketReceiveEvent event) {
        // The instanceof test becomes 1 or 0 and is turned back into a boolean by isNonZero.
        if (isNonZero(event.getPacket() instanceof S03PacketTimeUpdate ? 1 : 0)) {
            // indices[1] is 1, so every S03PacketTimeUpdate is cancelled, and the world time set
            // by the hooks stays in place.
            event.setCancelled(TimeChanger.indices[" ".length()] != 0);
        }
    }

    @Override
    public void onPostMotion(final PostMotionEvent e) {
        // The (long) cast truncates, e.g. start 6000, elapsed 2000 and speed 0.5 give 7000.0,
        // which becomes 7000.
        mc.theWorld.setWorldTime((long) (this.time.getValue() + this.timer.getElapsedTime() * this.timeSpeed.getValue()));
    }

    @Override
    public void onRender3DEvent(final Render3DEvent event) {
        // The same formula runs in every hook, so each of these points in the tick puts back the
        // chosen time.
        mc.theWorld.setWorldTime((long) (this.time.getValue() + this.timer.getElapsedTime() * this.timeSpeed.getValue()));
    }

    @Override
    public void onPostUpdate(final PostUpdateEvent e) {
        mc.theWorld.setWorldTime((long) (this.time.getValue() + this.timer.getElapsedTime() * this.timeSpeed.getValue()));
    }

    @Override
    public void onPacketSend(final PacketSendEvent event) {
        // Applies the same time-update check to outgoing packets.
        if (isNonZero(event.getPacket() instanceof S03PacketTimeUpdate ? 1 : 0)) {
            event.setCancelled(TimeChanger.indices[" ".length()] != 0);
        }
    }

    @Override
    public void onPreMotion(final PreMotionEvent e) {
        mc.theWorld.setWorldTime((long) (this.time.getValue() + this.timer.getElapsedTime() * this.timeSpeed.getValue()));
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Override
    public void onUpdate(final UpdateEvent e) {
        mc.theWorld.setWorldTime((long) (this.time.getValue() + this.timer.getElapsedTime() * this.timeSpeed.getValue()));
    }

    private static String decryptBlowfish(final String encoded, final String key) {
        try {
            // The digest of the key becomes the Blowfish key. indices[2] = 2 is
            // Cipher.DECRYPT_MODE. On any exception the trace is printed and null is returned.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(TimeChanger.indices["  ".length()], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int i, final int n) {
        return i < n;
    }

    private static void initStrings() {
        // The array size indices[2] = 2 holds one name for each setting.
        TimeChanger.decodedStrings = new String[TimeChanger.indices["  ".length()]];
        TimeChanger.decodedStrings[TimeChanger.indices[0x3F ^ 0x3F]] = decryptBlowfish("", "WegaF");
        TimeChanger.decodedStrings[TimeChanger.indices[" ".length()]] = xorDecode("", "");
    }

    static {
        initIndices();
        initStrings();
    }
}
