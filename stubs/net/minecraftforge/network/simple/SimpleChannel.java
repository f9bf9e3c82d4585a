// Stand-in of Forge.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public final Supplier<String> version;
    private final Predicate<String> clientAccepted, serverAccepted;
    /** By message class: encode it, decode it at the server and handle it there. */
    private final Map<Class<?>, BiConsumer<Object, NetworkEvent.Context>> messages = new HashMap<>();
    private ServerPlayer player;

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.version = version;
        this.clientAccepted = clientAccepted;
        this.serverAccepted = serverAccepted;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored here; Forge sends it as the packet's discriminator.
        messages.put(type, (message, context) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    /** Connects the player's client, whose end speaks peerVersion, unless a check refuses that version. */
    public boolean connect(ServerPlayer player, String peerVersion) {
        boolean accepted = clientAccepted.test(peerVersion) && serverAccepted.test(peerVersion);
        if (accepted) this.player = player;
        return accepted;
    }

    /**
     * Encodes, decodes and handles in process, then runs queued work at once; Forge sends the
     * packet over the connection.
     */
    public void sendToServer(Object message) {
        NetworkEvent.Context context = new NetworkEvent.Context(player);
        messages.get(message.getClass()).accept(message, context);
        context.runWork();
    }
}
