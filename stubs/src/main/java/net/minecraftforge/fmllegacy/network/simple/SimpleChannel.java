// Stand-in for net.minecraftforge.fmllegacy.network.simple.SimpleChannel: carries messages between the stand-in's server and client.
package net.minecraftforge.fmllegacy.network.simple;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.fmllegacy.network.NetworkDirection;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

public class SimpleChannel {
    public record Message<MSG>(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    public final String version;
    public final Predicate<String> clientAcceptedVersions;
    public final Predicate<String> serverAcceptedVersions;
    public final Map<Integer, Message<?>> messages = new TreeMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    public <MSG> void sendToServer(MSG message) {
        // The handler runs at once inside this call, with the integrated server's player as
        // sender, where Forge sends a packet across the network.
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().server.player));
    }

    /**
     * Reaches the one client when its level holds the target chunk.
     */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        // The cast is unchecked, so only chunk targets work here, unlike Forge's send, which takes
        // any distributor target.
        LevelChunk chunk = (LevelChunk) target.target();
        if (Minecraft.m_91087_().f_91073_.m_7232_(chunk.x(), chunk.z()))
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkEvent.Context context) {
        // Encoding and decoding go through an in-memory buffer on the caller's thread, and the
        // accepted-version predicates are never consulted.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        messages.forEach((id, type) -> {
            if (type.type() == message.getClass()) {
                buffer.writeInt(id);
                ((Message<MSG>) type).encoder().accept(message, buffer);
            }
        });
        Message<Object> received = (Message<Object>) messages.get(buffer.readInt());
        received.handler().accept(received.decoder().apply(buffer), () -> context);
    }
}
