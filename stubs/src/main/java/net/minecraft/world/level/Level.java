// Stand-in for net.minecraft.world.level.Level: block states, block entities and signals by position, and what was played there.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public abstract class Level {
    public record Sound(SoundEvent sound, float pitch) {}

    public record Particle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

    public final boolean f_46443_;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<BlockPos> signals = new HashSet<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /**
     * A position never set gives null here, where Minecraft gives air.
     */
    public BlockState getBlockState(BlockPos pos) {
        return states.get(pos);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Ignores flags and always returns true: no neighbour updates, and an old block entity stays
     * even when the block changes, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null) {
            entity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock block) {
            entity = block.m_142194_(pos, state);
            entity.setLevel(this);
            blockEntities.put(pos, entity);
        }
        return true;
    }

    /**
     * True only where setSignal powered this exact position; Minecraft reads power from the six
     * neighbours.
     */
    public boolean m_46753_(BlockPos pos) {
        return signals.contains(pos);
    }

    /**
     * A redstone change at pos: the block there sees its neighbour change.
     */
    public void setSignal(BlockPos pos, boolean powered) {
        if (powered)
            signals.add(pos);
        else
            signals.remove(pos);
        BlockState state = getBlockState(pos);
        state.getBlock().m_6861_(state, this, pos, state.getBlock(), pos, false);
    }

    /**
     * Runs the handler at once; a Minecraft server queues block events within the tick.
     */
    public void blockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
        block.m_8133_(getBlockState(pos), this, pos, eventId, eventParam);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, pitch));
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(type, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    public LevelChunk m_46745_(BlockPos pos) {
        return new LevelChunk(pos.x() >> 4, pos.z() >> 4);
    }

    public boolean m_7232_(int chunkX, int chunkZ) {
        return states.keySet().stream().anyMatch(pos -> pos.x() >> 4 == chunkX && pos.z() >> 4 == chunkZ);
    }

    /**
     * One game tick for every block entity with a ticker.
     */
    public void tick() {
        for (BlockEntity entity : List.copyOf(blockEntities.values()))
            tick(entity, entity.getType());
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(BlockEntity entity, BlockEntityType<T> type) {
        BlockState state = entity.m_58900_();
        BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).m_142354_(this, state, type);
        if (ticker != null)
            ticker.tick(this, entity.m_58899_(), state, (T) entity);
    }
}
