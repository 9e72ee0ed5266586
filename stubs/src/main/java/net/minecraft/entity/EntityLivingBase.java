// Stand-in for the host game's class EntityLivingBase: an entity that lives, with health and the ticks since it was hurt.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;
    public int hurtTime;
    public int deathTime;
    public float renderYawOffset;
    public float rotationYawHead;
    public float prevRotationYawHead;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Unclamped here; the game keeps it between 0 and maximum health.
        this.health = health;
    }

    @Override
    public boolean isEntityAlive() {
        return super.isEntityAlive() && health > 0.0F;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (hurtTime > 0) {
            hurtTime--;
        }
    }
}
