// Stand-in of Minecraft.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new HashMap<>();
    public final String name;
    private int clicks;

    /**
     * The key code and category are ignored, unlike Minecraft.
     */
    public KeyMapping(String name, int key, String category) { this.name = name; }

    public void press() { clicks++; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
