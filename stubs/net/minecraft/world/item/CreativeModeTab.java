// Stand-in of the game's class: only what minishields and its host call.
package net.minecraft.world.item;

public record CreativeModeTab(String name) {
    public static final CreativeModeTab f_40757_ = new CreativeModeTab("combat");
}
