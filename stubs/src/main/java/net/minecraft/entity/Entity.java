// Stand-in for the host game's class Entity: a position and rotation in a world, counted in ticks.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public World worldObj;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public float rotationYaw;
    public float rotationPitch;
    public int ticksExisted;

    public Entity(World worldIn) {
        this.worldObj = worldIn;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        ticksExisted++;
    }

    public float getEyeHeight() {
        return 1.62F;
    }
}
