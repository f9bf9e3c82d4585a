// Stand-in of Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
    private final Entity owner;

    /**
     * The owner is fixed at construction here, while Minecraft sets it later through setOwner.
     */
    public Projectile(Level level, Entity owner) {
        super(level, 0.5, 0.5);
        this.owner = owner;
    }

    public Entity m_37282_() { return owner; }
}
