// Stand-in of Minecraft.
package net.minecraft.world.item;

import java.util.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }

    /**
     * Only a null item counts as empty; there is no count, unlike Minecraft.
     */
    public boolean m_41619_() { return item == null; }

    public boolean m_41782_() { return tag != null; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public static class CompoundTag {
        private final Map<String, Boolean> values = new HashMap<>();

        public boolean m_128471_(String key) { return values.getOrDefault(key, false); }

        public void m_128379_(String key, boolean value) { values.put(key, value); }
    }
}
