// Stand-in for net.minecraftforge.fmllegacy.network.PacketDistributor.
package net.minecraftforge.fmllegacy.network;

import java.util.function.Supplier;

import net.minecraft.world.level.chunk.LevelChunk;

public class PacketDistributor<T> {
    /**
     * This is the only target here; Forge defines many more.
     */
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(input.get());
    }

    public record PacketTarget(Object target) {}
}
