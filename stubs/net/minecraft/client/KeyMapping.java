// Stand-in of the game's class: only what minishields and its host call.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    /** The mappings the game's controls know, by name. */
    public static final Map<String, KeyMapping> ALL = new HashMap<>();
    public final String name, category;
    public final int key;
    private int clicks;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** The player presses the key once. */
    public void press() {
        clicks++;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
