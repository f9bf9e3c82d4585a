// Stand-in of Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public void m_8767_(DustParticleOptions options, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        // Count, spread and speed are ignored, unlike Minecraft.
        shown.add(String.format("particle %s %.2f %.2f %.2f", options.name(), x, y, z));
    }
}
