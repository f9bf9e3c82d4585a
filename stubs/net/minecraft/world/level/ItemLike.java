// Stand-in of the game's class: only what minishields and its host call.
package net.minecraft.world.level;

public interface ItemLike {
}
