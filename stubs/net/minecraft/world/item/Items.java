// Stand-in of the game's class: only what minishields and its host call.
package net.minecraft.world.item;

/** The materials the shields are repaired with. */
public class Items {
    public static final Item f_42594_ = item(); // cobblestone
    public static final Item f_42413_ = item(); // coal
    public static final Item f_151052_ = item(); // copper_ingot
    public static final Item f_42416_ = item(); // iron_ingot
    public static final Item f_42415_ = item(); // diamond
    public static final Item f_42616_ = item(); // emerald
    public static final Item f_42417_ = item(); // gold_ingot
    public static final Item f_42691_ = item(); // nether_brick
    public static final Item f_41999_ = item(); // obsidian
    public static final Item f_42754_ = item(); // crying_obsidian
    public static final Item f_42767_ = item(); // respawn_anchor
    public static final Item f_42418_ = item(); // netherite_ingot
    public static final Item f_42542_ = item(); // magma_cream
    public static final Item f_42518_ = item(); // slime_ball
    public static final Item f_151049_ = item(); // amethyst_shard

    private static Item item() {
        return new Item(new Item.Properties());
    }
}
