// Stand-in of Forge.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        SimpleChannel channel = new SimpleChannel(version, clientAccepted, serverAccepted);
        // A repeated name replaces the earlier channel here, where Forge throws.
        CHANNELS.put(name, channel);
        return channel;
    }
}
