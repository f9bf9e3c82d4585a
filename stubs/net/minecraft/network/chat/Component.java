// Stand-in of Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String key, ChatFormatting style) {
    public static Component m_237115_(String key) { return new Component(key, null); }

    /**
     * Returns a new copy, where Minecraft restyles the same component.
     */
    public Component m_130940_(ChatFormatting style) { return new Component(key, style); }

    @Override
    public String toString() { return style == null ? key : key + " [" + style + "]"; }
}
