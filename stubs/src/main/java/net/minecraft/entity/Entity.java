// Stand-in for the host game's class Entity: a position and rotation in a world, counted in ticks.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Entity {
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    /** Where the entity was at the start of its last tick. */
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public float rotationYaw;
    public float rotationPitch;
    public int ticksExisted;
    public float width = 0.6F;
    public float height = 1.8F;
    public boolean isDead;
    public boolean ignoreFrustumCheck;

    public Entity(World worldIn) {
        this.worldObj = worldIn;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void onUpdate() {
        lastTickPosX = prevPosX = posX;
        lastTickPosY = prevPosY = posY;
        lastTickPosZ = prevPosZ = posZ;
        ticksExisted++;
    }

    public float getEyeHeight() {
        return 1.62F;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public boolean isEntityAlive() {
        return !isDead;
    }

    public AxisAlignedBB getEntityBoundingBox() {
        return new AxisAlignedBB(posX - width / 2.0D, posY, posZ - width / 2.0D, posX + width / 2.0D, posY + height,
                posZ + width / 2.0D);
    }

    public double getDistanceSq(double x, double y, double z) {
        return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
    }

    public double getDistance(double x, double y, double z) {
        return Math.sqrt(getDistanceSq(x, y, z));
    }
}
