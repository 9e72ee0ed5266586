/*
 * Static helpers that match shader option profiles. detectProfile walks the profiles in order and
 * returns the first one that matchProfile accepts. matchProfile looks up each option the profile
 * names with getShaderOption, then compares that option's value with the profile's value.
 */
package wellevia.client;

import optifine.Config;

public class ShaderUtils {

    private static int[] constants;

    /**
     * Returns null when profiles is null or no profile matches. If two profiles match, the one
     * with the lower index wins.
     */
    public static ShaderProfile detectProfile(final ShaderProfile[] profiles, final ShaderOption[] options, final boolean useDefaultValues) {
        if (isNull(profiles)) {
            return null;
        }
        for (int i = ShaderUtils.constants[0]; !isGreaterOrEqual(i, profiles.length); ++i) {
            final ShaderProfile shaderProfile = profiles[i];
            if (isNonZero(matchProfile(shaderProfile, options, useDefaultValues) ? 1 : 0)) {
                return shaderProfile;
            }
        }
        return null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public static boolean matchProfile(final ShaderProfile shaderProfile, final ShaderOption[] options, final boolean useDefaultValues) {
        if (isNull(shaderProfile)) {
            // constants[0] works out to 0 and constants[1] to 1, so these returns mean false and
            // the final one means true.
            return ShaderUtils.constants[0] != 0;
        }
        if (isNull(options)) {
            return ShaderUtils.constants[0] != 0;
        }
        final String[] profileOptions = shaderProfile.getOptions();
        // A name that the profile lists but the options array lacks is skipped rather than failing
        // the match. A profile with an empty option list therefore always matches.
        for (int i = ShaderUtils.constants[0]; !isGreaterOrEqual(i, profileOptions.length); ++i) {
            final String optionName = profileOptions[i];
            final ShaderOption shaderOption = getShaderOption(optionName, options);
            if (isNotNull(shaderOption)) {
                // With useDefaultValues set, each option's default value is compared in place of
                // its current value.
                final String optionValue = ShaderUtils.isNonZero(useDefaultValues ? 1 : 0) ? shaderOption.getValueDefault() : shaderOption.getValue();
                // A single option whose value differs from the profile's value rejects the whole
                // profile.
                if (isZero(Config.equals(optionValue, shaderProfile.getValue(optionName)) ? 1 : 0)) {
                    return ShaderUtils.constants[0] != 0;
                }
            }
        }
        return ShaderUtils.constants[1] != 0;
    }

    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }

    private static void initConstants() {
        (ShaderUtils.constants = new int[2])[0] = (0x51 ^ 0x33) & ~(0x7D ^ 0x1F);
        ShaderUtils.constants[1] = " ".length();
    }

    /**
     * A linear search that returns the first option with an equal name. It returns null when
     * options is null or nothing matches.
     */
    public static ShaderOption getShaderOption(final String name, final ShaderOption[] options) {
        if (isNull(options)) {
            return null;
        }
        for (int i = ShaderUtils.constants[0]; !isGreaterOrEqual(i, options.length); ++i) {
            final ShaderOption shaderOption = options[i];
            if (isNonZero(shaderOption.getName().equals(name) ? 1 : 0)) {
                return shaderOption;
            }
        }
        return null;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    static {
        initConstants();
    }
}
