/*
 * Exercises shader options as cycling values that keep a default. Also covers the lookup and
 * profile detection that compare a set of options against named profiles of values. Options are
 * changed in place, so each assertion depends on the calls made before it.
 */
package wellevia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ShaderOptionsTest {
    @Test
    void optionsCycleResetAndReportChanges() {
        ShaderOption shadows = new ShaderOptionSwitch("SHADOWS", "Shadows", "true", "/shaders/final.fsh");
        // A switch flips between true and false, and isChanged compares against the default, so
        // resetValue clears the change.
        shadows.nextValue();
        assertEquals("false", shadows.getValue());
        assertTrue(shadows.isChanged());
        shadows.resetValue();
        assertFalse(shadows.isChanged());
        ShaderOption sun = new ShaderOptionVariable("SUN", "Sun", "1.0", new String[] {"0.5", "1.0", "2.0"}, null);
        // The values run 0.5, 1.0, 2.0 from a start of 1.0. Two steps forward wrap to 0.5, and one
        // step back wraps to 2.0. A value not in the list is refused and the current one is kept.
        sun.nextValue();
        sun.nextValue();
        assertEquals("0.5", sun.getValue());
        sun.prevValue();
        assertEquals("2.0", sun.getValue());
        assertFalse(sun.setValue("3.0"));
        assertEquals("2.0", sun.getValue());
    }

    @Test
    void shaderUtilsFindOptionsAndDetectTheMatchingProfile() {
        ShaderOption shadows = new ShaderOptionSwitch("SHADOWS", null, "true", null);
        ShaderOption sun = new ShaderOptionVariable("SUN", null, "1.0", new String[] {"0.5", "1.0"}, null);
        ShaderOption[] options = {shadows, sun};
        ShaderProfile low = new ShaderProfile();
        low.addOptionValue("SHADOWS", "false");
        low.addOptionValue("SUN", "0.5");
        ShaderProfile high = new ShaderProfile();
        high.addOptionValue("SHADOWS", "true");
        high.addOptionValue("SUN", "1.0");
        ShaderProfile[] profiles = {low, high};
        assertSame(sun, ShaderUtils.getShaderOption("SUN", options));
        assertNull(ShaderUtils.getShaderOption("MOON", options));
        // A profile is found only when every value in it equals the option's current value.
        // Turning SHADOWS off matches neither profile; moving SUN from 1.0 round to 0.5 then
        // matches low. With true the answer is high, whose values are the options' defaults.
        assertSame(high, ShaderUtils.detectProfile(profiles, options, false));
        shadows.nextValue();
        assertNull(ShaderUtils.detectProfile(profiles, options, false));
        sun.nextValue();
        assertSame(low, ShaderUtils.detectProfile(profiles, options, false));
        assertSame(high, ShaderUtils.detectProfile(profiles, options, true));
    }
}
