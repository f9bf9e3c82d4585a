// Stand-in of Minecraft.
package net.minecraft.core.particles;

/**
 * Holds only a name, where Minecraft's holds a colour and a scale.
 */
public record DustParticleOptions(String name) {
    public static final DustParticleOptions f_123656_ = new DustParticleOptions("redstone_dust");
}
