/*
 * Models a small point particle moving through the world. Each instance owns a position, a
 * velocity and a timer reset when it is built. update() probes the block one step ahead on each
 * axis, reverses and damps velocity on solid hits, then calls updateWithoutPhysics to move the
 * particle and apply the vertical pull. The position Vec3 passed in is stored and changed in
 * place, not copied.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.player.PlayerUtil;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLiquid;
import net.minecraft.util.Vec3;

public class Particle
{
    private final TimeUtil removeTimer;
    private final Vec3 delta;
    public final Vec3 position;
    
    public Vec3 getDelta() {
        return this.delta;
    }
    
    public Vec3 getPosition() {
        return this.position;
    }
    
    public TimeUtil getRemoveTimer() {
        return this.removeTimer;
    }
    
    /**
     * Moves by the current velocity first, then changes the velocity for the next step: the
     * horizontal parts are divided by a factor just below 1, and a fixed 1.5E-6 is taken from the
     * vertical part on every call.
     */
    public void updateWithoutPhysics() {
        this.position.xCoord += this.delta.xCoord;
        this.position.yCoord += this.delta.yCoord;
        this.position.zCoord += this.delta.zCoord;
        this.delta.xCoord /= 0.9999979734420776;
        this.delta.yCoord -= 1.5E-6;
        this.delta.zCoord /= 0.9999979734420776;
    }
    
    public Particle(final Vec3 pos, final Vec3 velocity) {
        this.removeTimer = new TimeUtil();
        this.position = pos;
        // The given velocity is scaled to one percent, so (10, 5, 0) becomes (0.1, 0.05, 0).
        this.delta = new Vec3(velocity.xCoord * 0.01, velocity.yCoord * 0.01, velocity.zCoord * 0.01);
        this.removeTimer.reset();
    }
    
    private static boolean zero(final int n) {
        return n == 0;
    }
    
    // Bounces off any block that is not air, a bush or a liquid, one axis at a time
    public void update() {
        // Each axis is probed alone, from the current position moved only along that axis, so a
        // hit on one axis doesn't flip the others. A hit keeps 80% of the speed on that axis
        // sideways and 60% vertically, with the sign reversed.
        final Block blockZ = PlayerUtil.getBlock(this.position.xCoord, this.position.yCoord, this.position.zCoord + this.delta.zCoord);
        if (zero(blockZ instanceof BlockAir ? 1 : 0) && zero(blockZ instanceof BlockBush ? 1 : 0) && zero(blockZ instanceof BlockLiquid ? 1 : 0)) {
            this.delta.zCoord *= -0.8;
        }
        final Block blockY = PlayerUtil.getBlock(this.position.xCoord, this.position.yCoord + this.delta.yCoord, this.position.zCoord);
        if (zero(blockY instanceof BlockAir ? 1 : 0) && zero(blockY instanceof BlockBush ? 1 : 0) && zero(blockY instanceof BlockLiquid ? 1 : 0)) {
            // A vertical hit also trims horizontal speed slightly, acting as floor friction.
            this.delta.xCoord *= 0.9990000128746033;
            this.delta.zCoord *= 0.9990000128746033;
            this.delta.yCoord *= -0.6;
        }
        final Block blockX = PlayerUtil.getBlock(this.position.xCoord + this.delta.xCoord, this.position.yCoord, this.position.zCoord);
        if (zero(blockX instanceof BlockAir ? 1 : 0) && zero(blockX instanceof BlockBush ? 1 : 0) && zero(blockX instanceof BlockLiquid ? 1 : 0)) {
            this.delta.xCoord *= -0.8;
        }
        this.updateWithoutPhysics();
    }
    
    public Particle(final Vec3 pos) {
        this.removeTimer = new TimeUtil();
        this.position = pos;
        // The start is random: horizontal parts lie in [-0.0025, 0.0025) and the vertical part in
        // [0, 0.0025), so the particle never starts moving downward.
        this.delta = new Vec3((Math.random() * 0.5 - 0.25) * 0.01, Math.random() * 0.25 * 0.01, (Math.random() * 0.5 - 0.25) * 0.01);
        this.removeTimer.reset();
    }
}
