// Stand-in of Forge's class: only what minishields and its host call.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public final Supplier<String> version;
    private final Predicate<String> clientAccepted, serverAccepted;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    private ServerPlayer player;

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.version = version;
        this.clientAccepted = clientAccepted;
        this.serverAccepted = serverAccepted;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    /** Connects the player's client, whose end speaks peerVersion; either check refusing it turns it away. */
    public boolean connect(ServerPlayer player, String peerVersion) {
        if (!clientAccepted.test(peerVersion) || !serverAccepted.test(peerVersion)) return false;
        this.player = player;
        return true;
    }

    /** Encodes the message, decodes it at the server and hands it to its handler with the connected player. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        if (player == null) throw new IllegalStateException("Not connected");
        Message<M> type = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        type.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(player);
        type.handler().accept(type.decoder().apply(buf), () -> context);
        context.runWork();
    }
}
