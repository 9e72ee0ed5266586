// Stand-in for the host game's class RendererLivingEntity: the colour over a hurt entity (the stand-in draws no entities).
package net.minecraft.client.renderer.entity;

public class RendererLivingEntity {
    public static float dmgRed = 1.0F;
    public static float dmgGreen = 0.0F;
    public static float dmgBlue = 0.0F;
    public static float dmgAlpha = 0.3F;
}
