// Stand-in for the host game's class EntityEgg: a thrown egg, here only its position.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEgg extends Entity {
    public EntityEgg(World worldIn) {
        super(worldIn);
    }

    public EntityEgg(World worldIn, double x, double y, double z) {
        super(worldIn);
        setPosition(x, y, z);
    }
}
