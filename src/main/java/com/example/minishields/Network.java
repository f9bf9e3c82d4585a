package com.example.minishields;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Minimal networking — one packet that flips the AreaActive tag on whichever
 * hand the magma shield is in.
 */
public class Network {
    private static final String PROTOCOL = "1";

    /**
     * The same string is used for both acceptance checks, so peers with a different PROTOCOL are
     * refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MiniShields.MODID, "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        // This packet uses discriminator 0, so any new packet needs a different index.
        CHANNEL.registerMessage(0, ToggleMagmaPacket.class, ToggleMagmaPacket::encode, ToggleMagmaPacket::decode, ToggleMagmaPacket::handle);
    }
}
