// Stand-in of Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    public final String key;
    public ChatFormatting style;

    private Component(String key) { this.key = key; }

    public static Component m_237115_(String key) { return new Component(key); }

    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String toString() { return style == null ? key : key + " [" + style + "]"; }
}
