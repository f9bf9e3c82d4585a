// Stand-in of Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
    public void register(KeyMapping key) { KeyMapping.ALL.put(key.name, key); }
}
