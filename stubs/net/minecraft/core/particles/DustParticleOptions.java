// Stand-in of the game's class: only what minishields and its host call.
package net.minecraft.core.particles;

public record DustParticleOptions(String name) {
    public static final DustParticleOptions f_123656_ = new DustParticleOptions("redstone_dust");
}
