// Stand-in of Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public static final DamageSource f_19309_ = new DamageSource("hotFloor", null, null);
    public final String msgId;
    private final Entity entity, directEntity;

    public DamageSource(String msgId, Entity entity, Entity directEntity) {
        this.msgId = msgId;
        this.entity = entity;
        this.directEntity = directEntity;
    }

    public Entity m_7639_() { return entity; }

    public Entity m_7640_() { return directEntity; }
}
