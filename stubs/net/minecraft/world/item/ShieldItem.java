// Stand-in of the game's class: only what minishields and its host call.
package net.minecraft.world.item;

/** An item a living entity blocks with while using it. */
public class ShieldItem extends Item {
    public ShieldItem(Properties properties) {
        super(properties);
    }
}
