// Stand-in of Minecraft.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42594_ = item();
    public static final Item f_42413_ = item();
    public static final Item f_151052_ = item();
    public static final Item f_42416_ = item();
    public static final Item f_42415_ = item();
    public static final Item f_42616_ = item();
    public static final Item f_42417_ = item();
    public static final Item f_42691_ = item();
    public static final Item f_41999_ = item();
    public static final Item f_42754_ = item();
    public static final Item f_42767_ = item();
    public static final Item f_42418_ = item();
    public static final Item f_42542_ = item();
    public static final Item f_42518_ = item();
    public static final Item f_151049_ = item();

    private static Item item() { return new Item(new Item.Properties()); }
}
