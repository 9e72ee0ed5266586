/*
 * On each pre-motion event, the right-click delay timer is lowered to the speed setting whenever
 * it is at or above that value, so the wait before the next right-click action never exceeds the
 * setting. The setting's label is the single string decoded in the static block.
 */
package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@ModuleInfo(
        name = "Fastplace",
        category = Category.PLAYER,
        description = "Place blocks faster",
        enabled = true
)
public class Fastplace extends Hack {

    NumberSetting speed;

    public Fastplace() {
        // Reads strings[0], which the static block has already filled before any instance is
        // built.
        speed = new NumberSetting(strings[0], this, 0.0, 0.0, 4.0, 1.0);
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        // compareDoubles gives 1, 0 or -1, so isNonNegative is true when the timer is greater than
        // or equal to speed. For example, timer 4 with speed 1 is lowered to 1, while timer 0 with
        // speed 1 is left alone.
        if (isNonNegative(compareDoubles(mc.rightClickDelayTimer, speed.getValue()))) {
            // The int cast drops any fraction, so a speed of 1.5 sets the timer to 1.
            mc.rightClickDelayTimer = (int) speed.getValue();
        }
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static int compareDoubles(double n, double n2) {
        // A NaN operand fails both tests and yields -1, which leaves the timer untouched.
        return n > n2 ? 1 : (n == n2 ? 0 : -1);
    }

    private static String[] strings;
    private static int[] constants;

    static {
        initIntConstants();
        initStrings();
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String xorDecode(String encoded, String key) {
        int keyIndex = 0;
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int start = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = start;
        while (isLessThan(i, length)) {
            char c = chars[i];
            builder.append((char) (c ^ keyChars[(keyIndex++) % keyChars.length]));
            ++i;
        }
        return String.valueOf(builder);
    }

    private static void initIntConstants() {
        constants = new int[2];
        // Both sides reduce to 25, giving 25 & ~25 = 0, so the single label goes in slot 0.
        constants[0] = (142 + 20 - 50 + 45 ^ 119 + 11 - 27 + 29) & (37 + 0 - 30 + 161 ^ 114 + 37 - -16 + 10 ^ -" ".length());
        constants[1] = " ".length();
    }

    private static void initStrings() {
        // constants[1] is 1, one slot for the label.
        strings = new String[constants[1]];
        strings[constants[0]] = xorDecode("", "");
    }
}
