package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;

@ModuleInfo(name = "Combo Display", description = "Shows the amount of hits you got into an opponent", category = Category.RENDER)

public class ComboDisplay extends Hack {

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    NumberSetting x;
    NumberSetting y;

    int hits = intConstants[0];
    int ticks = intConstants[0];

    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (!isNotPositive(mc.thePlayer.hurtTime) || ComboDisplay.isPositive(mc.thePlayer.deathTime)) {
            hits = intConstants[0];
        }
        // the combo expires after too many ticks without a hit
        ticks += intConstants[1];
        if (ComboDisplay.isGreater(ticks, intConstants[2])) {
            hits = intConstants[0];
            ticks = intConstants[0];
        }
    }

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        if (isPositive(hits)) {
            Gui.drawRect(
                    x.value - 1.0,
                    y.value - 1.0,
                    x.value + 1.0 + fontRenderer.getWidth(
                            String.valueOf(hits + stringConstants[intConstants[3]])
                    ),
                    y.value + 1.0 + fontRenderer.getHeight(),
                    Client.BACKGROUND
            );

            fontRenderer.drawString(String.valueOf(hits + stringConstants[intConstants[4]]), (float) x.value, (float) y.value, Client.CLIENT_THEME_COLOR);
        } else {
            Gui.drawRect(
                    x.value - 1.0,
                    y.value - 1.0,
                    x.value + 1.0 + fontRenderer.getWidth(
                            stringConstants[intConstants[5]]
                    ),
                    y.value + 1.0 + fontRenderer.getHeight(),
                    Client.BACKGROUND
            );
            fontRenderer.drawString(stringConstants[intConstants[6]], (float) x.value, (float) y.value, Client.CLIENT_THEME_COLOR);

        }
    }

    @Override
    public void onAttackEvent(AttackEvent event) {
        if (ComboDisplay.isNotSame(event.getTarget(), mc.thePlayer)) {
            hits += intConstants[1];
            ticks = intConstants[0];
        }
    }

    public ComboDisplay() {
        x = new NumberSetting(stringConstants[intConstants[0]], this, 2.0, 0.0, 300.0, 10.0);
        y = new NumberSetting(stringConstants[intConstants[1]], this, 300.0, 0.0, 600.0, 10.0);
    }




    private static String xorDecode(String source, final String keyString) {
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sbuilder = new StringBuilder();
        char[] key = keyString.toCharArray();
        int j = intConstants[0];
        for (char c : source.toCharArray()) {
            sbuilder.append((char) (c ^ key[j % key.length]));
            "".length();
            ++j;
        }
        return String.valueOf(sbuilder);
    }

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static void initIntConstants() {
        (intConstants = new int[9])[0] = (0xF1 ^ 0x84 ^ (0x82 ^ 0xB8)) & (0x17 ^ 0x45 ^ (0x4A ^ 0x57) ^ -" ".length());
        ComboDisplay.intConstants[1] = " ".length();
        ComboDisplay.intConstants[2] = 0x64 ^ 0x7A;
        ComboDisplay.intConstants[3] = "  ".length();
        ComboDisplay.intConstants[4] = "   ".length();
        ComboDisplay.intConstants[5] = 0x38 ^ 0x3C;
        ComboDisplay.intConstants[6] = (0x72 ^ 0x15 ^ (0x4E ^ 0x2C));
        ComboDisplay.intConstants[7] = (0xF ^ 0x4C ^ (0xF0 ^ 0xB5));
        ComboDisplay.intConstants[8] = 92 + 45 - 20 + 72 ^ 88 + 151 - 141 + 83;
    }

    private static void initStringConstants() {
        (stringConstants = new String[ComboDisplay.intConstants[7]])[ComboDisplay.intConstants[0]] = decryptDes("", "");
        ComboDisplay.stringConstants[ComboDisplay.intConstants[1]] = xorDecode("", "");
        ComboDisplay.stringConstants[ComboDisplay.intConstants[3]] = decryptDes("", "");
        ComboDisplay.stringConstants[ComboDisplay.intConstants[4]] = xorDecode("", "");
        ComboDisplay.stringConstants[ComboDisplay.intConstants[5]] = decryptDes("", "");
        ComboDisplay.stringConstants[ComboDisplay.intConstants[6]] = decryptCipher("", "");
    }

    private static String decryptDes(final String data, final String key) {
        try {
            String result = null;
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ComboDisplay.intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ComboDisplay.intConstants[3], secretKey);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(final String data, final String key) {
        try {
            String result = null;
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ComboDisplay.intConstants[3], secretKey);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
