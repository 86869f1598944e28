// Stand-in for net.minecraftforge.fmllegacy.network.NetworkEvent.
package net.minecraftforge.fmllegacy.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * The stand-in has one thread, so the work runs at once.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /**
         * Every message is delivered to its handler here, handled or not.
         */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
