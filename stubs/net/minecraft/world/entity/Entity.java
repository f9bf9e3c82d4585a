// Stand-in of Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    private static final double GRAVITY = 0.08;
    public final Level f_19853_;
    public boolean f_19864_;
    public float f_19789_;
    public int f_19797_;
    public final double width, height;
    public double x, y, z;
    public Vec3 motion = Vec3.f_82478_;
    public boolean onGround, sneaking;
    public float xRot;

    public Entity(Level level, double width, double height) {
        f_19853_ = level;
        this.width = width;
        this.height = height;
        level.entities.add(this);
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20184_() { return motion; }

    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public double m_20206_() { return height; }

    public boolean m_20096_() { return onGround; }

    public boolean m_6144_() { return sneaking; }

    public float m_146909_() { return xRot; }

    public void m_5496_(String sound, float volume, float pitch) {
        // Records the sound instead of playing it to players nearby.
        f_19853_.shown.add("sound " + sound + " from " + getClass().getSimpleName());
    }

    /** Moves by the motion under gravity, stopping on the floor at y = 0. */
    public void move() {
        // There is no air drag and no collision except the y = 0 floor, unlike Minecraft.
        motion = new Vec3(motion.f_82479_, motion.f_82480_ - GRAVITY, motion.f_82481_);
        x += motion.f_82479_;
        y += motion.f_82480_;
        z += motion.f_82481_;
        onGround = y <= 0;
        if (onGround) {
            y = 0;
            motion = Vec3.f_82478_;
            f_19789_ = 0;
        } else if (motion.f_82480_ < 0) {
            f_19789_ -= motion.f_82480_;
        }
    }
}
