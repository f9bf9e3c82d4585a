// Stand-in of Minecraft.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    /** The particles, sounds and messages shown, in order. */
    public final List<String> shown = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            entity.f_19797_++;
            if (entity instanceof Player player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            }
            // Nothing here can cancel this event, while in Forge a cancelled LivingTickEvent skips
            // the entity's tick.
            if (entity instanceof LivingEntity living) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
            if (entity instanceof Player player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            // Movement runs after the END event here; in Minecraft it runs inside the tick, before
            // that event.
            entity.move();
        }
    }
}
