// Stand-in for the host game's class Entity: a position and rotation in a world, counted in ticks.
package net.minecraft.entity;

import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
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
        // Only records the tick's start; the game's update also moves the entity and handles its
        // state.
        lastTickPosX = prevPosX = posX;
        lastTickPosY = prevPosY = posY;
        lastTickPosZ = prevPosZ = posZ;
        ticksExisted++;
    }

    public float getEyeHeight() {
        // Fixed at 1.62 whatever the height; the game's Entity gives height × 0.85 (1.53 at 1.8),
        // players 1.62.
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

    /**
     * The first block that is not air on the line of sight from the eyes toward yaw and pitch, within reach: the
     * point where the line enters it and the side it enters by; null when there is none. Yaw 0 looks along +Z and
     * yaw 90 along -X; a positive pitch looks down.
     */
    public MovingObjectPosition rayTraceCustom(double reach, float partialTicks, float yaw, float pitch) {
        double lookX = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double lookY = -Math.sin(Math.toRadians(pitch));
        double lookZ = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
        double eyeY = posY + getEyeHeight();
        BlockPos last = new BlockPos(posX, eyeY, posZ);
        for (double d = 0.0D; d <= reach; d += 0.01D) {
            BlockPos pos = new BlockPos(posX + lookX * d, eyeY + lookY * d, posZ + lookZ * d);
            if (!pos.equals(last) && worldObj.getBlockState(pos).getBlock() != Blocks.air) {
                EnumFacing side;
                double t;
                if (pos.getY() != last.getY()) {
                    side = last.getY() > pos.getY() ? EnumFacing.UP : EnumFacing.DOWN;
                    t = (Math.max(pos.getY(), last.getY()) - eyeY) / lookY;
                } else if (pos.getX() != last.getX()) {
                    side = last.getX() > pos.getX() ? EnumFacing.EAST : EnumFacing.WEST;
                    t = (Math.max(pos.getX(), last.getX()) - posX) / lookX;
                } else {
                    side = last.getZ() > pos.getZ() ? EnumFacing.SOUTH : EnumFacing.NORTH;
                    t = (Math.max(pos.getZ(), last.getZ()) - posZ) / lookZ;
                }
                return new MovingObjectPosition(new Vec3(posX + lookX * t, eyeY + lookY * t, posZ + lookZ * t), side);
            }
            last = pos;
        }
        return null;
    }
}
