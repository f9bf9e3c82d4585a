// Stand-in of Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    public float health = 20;
    public ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    public ItemStack useItem = ItemStack.f_41583_;

    public LivingEntity(Level level, double width, double height) { super(level, width, height); }

    public boolean m_21254_() { return useItem.m_41720_() instanceof ShieldItem; }

    public ItemStack m_21211_() { return useItem; }

    /** Every entity here faces +x, so a raised shield blocks a hit whose direct entity is further along x. */
    public boolean m_21275_(DamageSource source) {
        return m_21254_() && source.m_7640_() != null && source.m_7640_().x > x;
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }

    public ItemStack m_21205_() { return mainHand; }

    public ItemStack m_21206_() { return offHand; }

    public boolean m_6084_() { return health > 0; }

    public void m_6469_(DamageSource source, float amount) {
        // The full amount is always taken even when the shield blocks, and nothing is returned,
        // unlike Minecraft.
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source));
        health -= amount;
    }
}
