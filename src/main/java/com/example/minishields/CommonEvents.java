/*
 * Shield effects driven by three Forge event handlers that share the helper isBlockingWith and the
 * LAST_Y map. onHurt reacts to hits stopped by a MAGMA or SLIME mini shield. For MAGMA it damages
 * the attacker, and for SLIME it pushes the blocker and possibly the attacker. onLivingTick
 * records each airborne entity's per-tick Y change in LAST_Y and bounces a falling entity off a
 * player below who is blocking with a SLIME shield. onPlayerTick runs the magma area effect while
 * a held magma shield has its AreaActive tag set, drawing the zone outline and damaging entities
 * inside it.
 */
package com.example.minishields;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MiniShields.MODID)
public class CommonEvents {
    /**
     * Threshold for m_146909_ of a blocking player: only values below -45 let that player bounce a
     * falling entity in onLivingTick.
     */
    private static final float LOOK_UP_PITCH = -45.0f;
    /**
     * The blocker gets 0.35 horizontal and 0.10 vertical; the attacker gets 0.35 ×
     * ATTACKER_MULTIPLIER = 0.7 horizontal and a fixed 0.2 vertical.
     */
    private static final double SLIME_SELF_HORIZONTAL = 0.35;
    private static final double SLIME_SELF_VERTICAL = 0.10;
    private static final double ATTACKER_MULTIPLIER = 2.0;
    /**
     * Used both for the reflected MAGMA hit in onHurt and for every zone damage pulse in
     * onPlayerTick.
     */
    private static final float MAGMA_DAMAGE = 1.0f;
    /**
     * The zone reaches 1.5 blocks each way from the player's X and Z, so it covers 3 × 3 blocks,
     * and rises ZONE_HEIGHT from the feet Y.
     */
    private static final double ZONE_HALF_SIZE = 1.5;
    private static final double ZONE_HEIGHT = 1.0;
    /**
     * Lifts the outline particles just above the zone floor at cy.
     */
    private static final double PARTICLE_Y_OFFSET = 0.05;

    // Last observed Y of each airborne entity, used to measure how fast it is falling.
    private static final Map<Entity, Double> LAST_Y = new WeakHashMap<>();

    /** True when the given living entity is currently blocking with a shield that has the given ability. */
    private static boolean isBlockingWith(LivingEntity entity, MiniShields.ShieldAbility ability) {
        // Returns false as soon as m_21254_ is false. Otherwise the stack from m_21211_ must be a
        // MiniShieldItem with exactly the requested ability, so a vanilla shield or a NONE-ability
        // mini shield never matches.
        if (!entity.m_21254_()) return false;
        ItemStack stack = entity.m_21211_();
        return stack.m_41720_() instanceof MiniShields.MiniShieldItem mini && mini.ability == ability;
    }

    // ---- Shield abilities triggered when the blocker is hit ----

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        DamageSource source = event.getSource();

        // A raised shield lets hits from behind and unblockable ones through; m_21275_ tells them apart.
        if (!victim.m_21275_(source)) return;

        // Magma ability: attacker takes impact damage when you block their hit.
        if (isBlockingWith(victim, MiniShields.ShieldAbility.MAGMA)) {
            // Damage targets m_7639_ of the source, but a Projectile is swapped for its owner when
            // that owner is living, so a blocked projectile hurts whoever it belongs to.
            Entity attacker = source.m_7639_();
            if (attacker instanceof Projectile proj && proj.m_37282_() instanceof LivingEntity owner) {
                attacker = owner;
            }
            // Non-living attackers and the victim itself are skipped, so the reflected hit never
            // lands on the blocker.
            if (attacker instanceof LivingEntity le && le != victim) {
                le.m_6469_(DamageSource.f_19309_, MAGMA_DAMAGE);
            }
        }

        // Slime ability: both the blocker and the attacker get knocked back / launched.
        if (isBlockingWith(victim, MiniShields.ShieldAbility.SLIME)) {
            // The pushback source prefers m_7640_ and falls back to m_7639_ when it is null; with
            // neither, the blocker is not moved.
            Entity directEntity = source.m_7640_() != null ? source.m_7640_() : source.m_7639_();
            if (directEntity != null && directEntity != victim) {
                // Blocker: knock straight back, slightly up
                Vec3 dir = new Vec3(victim.m_20185_() - directEntity.m_20185_(), 0, victim.m_20189_() - directEntity.m_20189_());
                // The 1e-4 guard covers entities sharing X and Z, where dir is (0,0,0);
                // Vec3.f_82478_ is used then instead of the result of m_82541_. Example: victim at
                // x=0 and attacker at x=2 with equal z give dir (-2,0,0); if m_82541_ yields
                // (-1,0,0), the victim is set to (-0.35, 0.10, 0).
                Vec3 horizontal = dir.m_82556_() > 1e-4 ? dir.m_82541_() : Vec3.f_82478_;
                victim.m_20334_(horizontal.f_82479_ * SLIME_SELF_HORIZONTAL, SLIME_SELF_VERTICAL, horizontal.f_82481_ * SLIME_SELF_HORIZONTAL);
                victim.f_19864_ = true;
            }
            Entity attacker = source.m_7639_();
            // The attacker is launched only when m_7639_ and m_7640_ are the same living entity,
            // so a hit whose two sources differ, such as a projectile and its owner, moves the
            // blocker alone.
            if (attacker instanceof LivingEntity target && attacker == source.m_7640_() && target != victim) {
                Vec3 away = new Vec3(target.m_20185_() - victim.m_20185_(), 0, target.m_20189_() - victim.m_20189_());
                Vec3 dir = away.m_82556_() > 1e-4 ? away.m_82541_() : Vec3.f_82478_;
                // Pushed away from the victim at twice the blocker's horizontal speed with a fixed
                // 0.2 upward; in the layout above this gives (0.7, 0.2, 0).
                target.m_20334_(dir.f_82479_ * SLIME_SELF_HORIZONTAL * ATTACKER_MULTIPLIER, 0.2, dir.f_82481_ * SLIME_SELF_HORIZONTAL * ATTACKER_MULTIPLIER);
                target.f_19864_ = true;
            }
        }
    }

    // ---- Slime ability: bounce landings ----

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Returns early when f_46443_ is set on the entity's level, so LAST_Y is only updated on
        // the other side.
        if (entity.f_19853_.f_46443_) return;

        // On m_20096_ the stored Y is dropped, so each airborne stretch starts from a fresh
        // sample.
        if (entity.m_20096_()) {
            LAST_Y.remove(entity);
            return;
        }

        // put stores this tick's Y and returns the previous one; on the first airborne tick it
        // returns null and no speed can be measured yet. Entities for which m_6144_ is true are
        // still recorded but never bounced.
        Double lastY = LAST_Y.put(entity, entity.m_20186_());
        if (lastY == null || entity.m_6144_()) return;

        // vy is the Y change over one tick: a drop from 70.0 to 69.2 gives -0.8, which passes the
        // -0.1 cut, while slower descents are ignored.
        double vy = entity.m_20186_() - lastY;
        if (vy > -0.1) return; // only care about real falls

        // Search for a slime-blocking player in the footprint below us
        AABB footprint = entity.m_20191_().m_82377_(0.3, 0, 0.3).m_82363_(0, vy - 0.3, 0);
        // The search box is the entity's box widened 0.3 on X and Z and stretched downward by vy -
        // 0.3; for vy = -0.8 it reaches 1.1 below the entity. Only other players blocking with
        // SLIME and with m_146909_ below LOOK_UP_PITCH qualify.
        List<Player> candidates = entity.f_19853_.m_6443_(Player.class, footprint,
                p -> p != entity && isBlockingWith(p, MiniShields.ShieldAbility.SLIME) && p.m_146909_() < LOOK_UP_PITCH);

        for (Player player : candidates) {
            double headTop = player.m_20186_() + player.m_20206_();
            double distance = entity.m_20186_() - headTop;
            // Accepts feet from 0.5 below the head top up to -vy + 0.3 above it. At vy = -0.8 that
            // window is -0.5 to 1.1, so a fast fall that would pass the head within one tick is
            // still caught.
            if (distance >= -0.5 && distance <= (-vy + 0.3)) {
                // Upward speed mirrors the fall speed, capped at 2.0: vy = -0.8 gives 0.8, and vy
                // = -3.0 gives 2.0. The horizontal parts of m_20184_ are kept.
                double bounce = Math.min(-vy, 2.0);
                Vec3 motion = entity.m_20184_();
                entity.m_20334_(motion.f_82479_, bounce, motion.f_82481_);
                entity.f_19789_ = 0.0f;
                entity.f_19864_ = true;
                entity.m_5496_(SoundEvents.f_12391_, 1f, 1f);
                // Clearing LAST_Y makes the next tick take a fresh sample instead of comparing
                // against the pre-bounce Y. break limits each tick to one bounce even when several
                // players qualify.
                LAST_Y.remove(entity);
                break;
            }
        }
    }

    // ---- Magma ability: continuous zone damage ----

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, at END, and only in a ServerLevel, which also supplies the level the
        // particles are sent through.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (!(player.f_19853_ instanceof ServerLevel level)) return;

        // The zone runs if either hand holds a magma shield whose AreaActive tag is true, as set
        // by ToggleMagmaPacket.
        if (!MiniShields.MiniShieldItem.isZoneActive(player.m_21205_())
                && !MiniShields.MiniShieldItem.isZoneActive(player.m_21206_())) return;

        double cx = player.m_20185_();
        double cy = player.m_20186_();
        double cz = player.m_20189_();
        // The box is anchored at the player's feet: a player at (10, 64, 10) gives (8.5, 64, 8.5)
        // to (11.5, 65, 11.5).
        AABB zone = new AABB(cx - ZONE_HALF_SIZE, cy, cz - ZONE_HALF_SIZE,
                             cx + ZONE_HALF_SIZE, cy + ZONE_HEIGHT, cz + ZONE_HALF_SIZE);

        // Particle outline of the zone every 5 ticks.
        if (player.f_19797_ % 5 == 0) {
            drawZoneOutline(level, zone, cy + PARTICLE_Y_OFFSET);
        }

        // Damage pulses on every tenth value of f_19797_, so each ten-tick cycle draws twice and
        // damages once; tick 20 does both, while tick 15 only draws.
        if (player.f_19797_ % 10 != 0) return;

        // The player is excluded and only entities passing m_6084_ are hit, each taking
        // MAGMA_DAMAGE per pulse.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, zone,
                t -> t != player && t.m_6084_());
        for (LivingEntity target : targets) {
            target.m_6469_(DamageSource.f_19309_, MAGMA_DAMAGE);
        }
    }

    /** Walk the four edges of a zone at half-block steps, placing one particle per step. */
    private static void drawZoneOutline(ServerLevel level, AABB b, double y) {
        // The 0.001 slack keeps the last step on the far edge despite floating-point drift. A
        // 3-block side gives 7 steps (0, 0.5 … 3.0), so 28 dots in all, with each corner drawn
        // twice.
        for (double x = b.f_82288_; x <= b.f_82291_ + 0.001; x += 0.5) {
            dot(level, x, y, b.f_82290_);
            dot(level, x, y, b.f_82293_);
        }
        for (double z = b.f_82290_; z <= b.f_82293_ + 0.001; z += 0.5) {
            dot(level, b.f_82288_, y, z);
            dot(level, b.f_82291_, y, z);
        }
    }

    private static void dot(ServerLevel level, double x, double y, double z) {
        level.m_8767_(DustParticleOptions.f_123656_, x, y, z, 1, 0, 0, 0, 0);
    }
}
