// Stand-in of Forge's class: only what minishields and its host call.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
    public void register(KeyMapping key) {
        KeyMapping.ALL.put(key.name, key);
    }
}
