// Stand-in for the host game's class RenderManager: the camera's place and view for the frame; it draws no entities.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;
    public float playerViewX;
    public float playerViewY;

    /** Puts the camera at the entity's place and look between its last tick and this one. */
    public void cacheActiveRenderInfo(Entity entity, float partialTicks) {
        renderPosX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks;
        renderPosY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks;
        renderPosZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks;
        // The look is not blended between ticks, as the game's is.
        playerViewX = entity.rotationPitch;
        playerViewY = entity.rotationYaw;
    }

    public void setPlayerViewY(float playerViewY) {
        this.playerViewY = playerViewY;
    }

    public void setRenderShadow(boolean renderShadow) {
    }

    public boolean renderEntityWithPosYaw(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        return false;
    }
}
