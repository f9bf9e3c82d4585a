// Stand-in of Forge.
package net.minecraftforge.network;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();

        public Context(ServerPlayer sender) { this.sender = sender; }

        public void enqueueWork(Runnable work) { this.work.add(work); }

        public ServerPlayer getSender() { return sender; }

        public void setPacketHandled(boolean handled) { }

        /** The server thread runs the queued work once the handler has returned. */
        public void runWork() { work.forEach(Runnable::run); }
    }
}
