/*
 * Carries an empty client-to-server request that flips the zone tag on a held magma shield. encode
 * writes nothing and decode returns a fresh instance. handle queues the work, picks the shield,
 * inverts AreaActive and shows the new state to the player.
 */
package com.example.minishields;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ToggleMagmaPacket {
    /**
     * The request has no payload, so there is nothing to write or read.
     */
    public static void encode(ToggleMagmaPacket msg, FriendlyByteBuf buf) {}

    public static ToggleMagmaPacket decode(FriendlyByteBuf buf) {
        return new ToggleMagmaPacket();
    }

    public static void handle(ToggleMagmaPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // With no sender player, nothing is toggled.
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ItemStack target = ItemStack.f_41583_;
            // The main hand wins when both hands hold magma shields, and the off hand's stack is
            // left untouched.
            if (MiniShields.MiniShieldItem.isMagma(player.m_21205_())) target = player.m_21205_();
            else if (MiniShields.MiniShieldItem.isMagma(player.m_21206_())) target = player.m_21206_();

            // When neither hand matched, target is still f_41583_; this branch reports need_magma
            // and writes no tag.
            if (target.m_41619_()) {
                player.m_5661_(Component.m_237115_("message.minishields.need_magma"), true);
                return;
            }

            // The stored boolean is inverted and written back under AREA_TAG, which CommonEvents
            // reads each tick through isZoneActive.
            boolean newState = !target.m_41784_().m_128471_(MiniShields.MiniShieldItem.AREA_TAG);
            target.m_41784_().m_128379_(MiniShields.MiniShieldItem.AREA_TAG, newState);
            player.m_5661_(
                    Component.m_237115_(newState ? "message.minishields.zone_on" : "message.minishields.zone_off"),
                    true);
        });
        // Marked handled right after queueing, outside the queued work.
        ctx.get().setPacketHandled(true);
    }
}
