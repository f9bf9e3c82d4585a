// Stand-in of Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) { super(level, 0.6, 1.8); }

    /**
     * Records the message and ignores the action-bar flag.
     */
    public void m_5661_(Component message, boolean actionBar) { f_19853_.shown.add("message " + message); }
}
