// Stand-in of Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12391_ = "slime_squish";
}
