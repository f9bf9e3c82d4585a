// Stand-in of the game's class: only what minishields and its host call.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12391_ = "slime_squish";
}
