// Stand-in of Forge.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

public class TickEvent {
    /**
     * There is no type or side field, unlike Forge's.
     */
    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    public enum Phase {
        START, END
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Phase phase, Player player) {
            super(phase);
            this.player = player;
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }
}
