// Stand-in for net.minecraft.world.level.block.NoteBlock: vanilla's note block, playing through the block event.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class NoteBlock extends Block {
    public static final EnumProperty<NoteBlockInstrument> f_55011_ = EnumProperty.m_61587_("instrument", NoteBlockInstrument.class);
    public static final Property<Boolean> f_55012_ = new Property<>("powered", List.of(true, false));
    public static final Property<Integer> f_55013_ = new Property<>("note", IntStream.rangeClosed(0, 24).boxed().toList());

    public NoteBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_55011_, NoteBlockInstrument.HARP).m_61124_(f_55013_, 0).m_61124_(f_55012_, false));
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        boolean powered = level.m_46753_(pos);
        if (powered != state.m_61143_(f_55012_)) {
            if (powered)
                playNote(level, pos);
            level.m_7731_(pos, state.m_61124_(f_55012_, powered), 3);
        }
    }

    /**
     * Awards no statistic, unlike Minecraft.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (level.f_46443_)
            return InteractionResult.SUCCESS;
        int note = state.m_61143_(f_55013_);
        level.m_7731_(pos, state.m_61124_(f_55013_, note == 24 ? 0 : note + 1), 3);
        playNote(level, pos);
        return InteractionResult.CONSUME;
    }

    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        if (!level.f_46443_)
            playNote(level, pos);
    }

    /**
     * Sends the block event without checking that the block above is air, unlike Minecraft; and as
     * this stub has no m_8133_ of its own, the event plays no sound or particle, where Minecraft's
     * note block plays both.
     */
    private void playNote(Level level, BlockPos pos) {
        level.blockEvent(pos, this, 0, 0);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55011_, f_55012_, f_55013_);
    }
}
