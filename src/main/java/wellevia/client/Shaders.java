package wellevia.client;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

import optifine.Config;
import optifine.Lang;

/** The shaders' settings and the shared calls of the shader parts. */
public class Shaders {
    public static final String packNameNone = "OFF";
    public static final String packNameDefault = "Default";
    public static int configAntialiasingLevel = 0;
    public static boolean configNormalMap = true;
    public static boolean configSpecularMap = true;
    public static float configRenderResMul = 1.0f;
    public static float configShadowResMul = 1.0f;
    public static float configHandDepthMul = 1.0f;
    public static boolean configCloudShadow = true;
    public static PropertyDefaultTrueFalse configOldHandLight = new PropertyDefaultTrueFalse("oldHandLight", "Classic Hand Light", 0);
    public static PropertyDefaultTrueFalse configOldLighting = new PropertyDefaultTrueFalse("oldLighting", "Classic Lighting", 0);
    public static boolean configTweakBlockDamage = false;
    public static boolean configShadowClipFrustrum = true;
    /** The sun's path tilt in degrees, from the pack. */
    public static float sunPathRotation = 0.0f;
    /** How far the shadow pass reaches, in blocks; 0 or less: as far as the view. */
    public static float shadowRenderDistance = 0.0f;

    /** The translation of the key, or the default where there is none. */
    public static String translate(String key, String defaultValue) {
        return Lang.get(key, defaultValue);
    }

    /** Warns of a pending GL error, with where it was found; returns the error (0 for none). */
    public static int checkGLError(String location) {
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) {
            Config.warn("OpenGL error: " + error + " (" + GLU.gluErrorString(error) + "), at: " + location);
        }
        return error;
    }

    public static float getShadowRenderDistance() {
        return shadowRenderDistance;
    }

    /** The option's current value as text. */
    public static String getEnumShaderOption(EnumShaderOption option) {
        switch (option) {
            case ANTIALIASING:
                return Integer.toString(configAntialiasingLevel);
            case NORMAL_MAP:
                return Boolean.toString(configNormalMap);
            case SPECULAR_MAP:
                return Boolean.toString(configSpecularMap);
            case RENDER_RES_MUL:
                return Float.toString(configRenderResMul);
            case SHADOW_RES_MUL:
                return Float.toString(configShadowResMul);
            case HAND_DEPTH_MUL:
                return Float.toString(configHandDepthMul);
            case CLOUD_SHADOW:
                return Boolean.toString(configCloudShadow);
            case OLD_HAND_LIGHT:
                return configOldHandLight.getUserValue();
            case OLD_LIGHTING:
                return configOldLighting.getUserValue();
            case TWEAK_BLOCK_DAMAGE:
                return Boolean.toString(configTweakBlockDamage);
            case SHADOW_CLIP_FRUSTRUM:
                return Boolean.toString(configShadowClipFrustrum);
            default:
                return null;
        }
    }
}
