// Stand-in of Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** The entity is who is responsible; the direct entity is what struck. */
public record DamageSource(String msgId, Entity entity, Entity directEntity) {
    public static final DamageSource f_19309_ = new DamageSource("hotFloor", null, null);

    public Entity m_7639_() { return entity; }

    public Entity m_7640_() { return directEntity; }
}
