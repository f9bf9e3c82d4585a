// Stand-in of Minecraft.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
        public int durability;
        public CreativeModeTab tab;
        public boolean fireResistant;

        /**
         * Sets only the durability here; Minecraft's also limits the stack size to one.
         */
        public Properties m_41503_(int durability) { this.durability = durability; return this; }

        public Properties m_41491_(CreativeModeTab tab) { this.tab = tab; return this; }

        public Properties m_41486_() { fireResistant = true; return this; }
    }
}
