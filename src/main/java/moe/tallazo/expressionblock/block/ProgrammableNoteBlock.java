/*
 * A note block whose sound comes from the sequence in a ProgrammableNoteBlockEntity rather than
 * from the block itself. Redstone changes are passed to the entity before the powered state is
 * stored. Right-clicking on the server opens the entity's menu, and the registered ticker drives
 * playback. Attacking the block and the block event both make no sound.
 */
package moe.tallazo.expressionblock.block;

import javax.annotation.Nullable;

import moe.tallazo.expressionblock.block.programmable_note.ProgrammableNoteBlockEntity;
import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fmllegacy.network.NetworkHooks;

public class ProgrammableNoteBlock extends NoteBlock implements EntityBlock
{
    public ProgrammableNoteBlock(){
        super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60978_(0.8F));
    }

    public BlockEntity m_142194_(BlockPos blockPos, BlockState state){
        return new ProgrammableNoteBlockEntity(blockPos, state);
    }
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
    {
        // Only a change in power matters; neighbour updates that leave the power the same do
        // nothing.
        boolean powered = level.m_46753_(pos);
        if (powered != state.m_61143_(f_55012_)) {

            BlockEntity e = level.m_7702_(pos);

            // The entity sees the edge first and compares it against its own is_powered; the block
            // state is then updated with flag 3.
            if(e != null && e instanceof ProgrammableNoteBlockEntity)
                ((ProgrammableNoteBlockEntity)e).updatePowered(powered);

            level.m_7731_(pos, state.m_61124_(f_55012_, powered), 3);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit_result) {
        if(level.f_46443_)
            return InteractionResult.SUCCESS;

        BlockEntity tile = level.m_7702_(pos);
        if(tile instanceof ProgrammableNoteBlockEntity){
            // The block position goes into the menu's extra data. The client-side
            // ProgrammableNoteContainer constructor reads it back to find the entity.
            NetworkHooks.openGui((ServerPlayer) player, (ProgrammableNoteBlockEntity)tile, pos);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player)
    {
        // Attacking the block does not play a note.
    }


    @Override
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int eventId, int eventParam) {
        // Returning false means this block event makes no note sound; the entity plays the sound
        // instead.
        return false;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the programmable note block entity type gets the shared static ticker; any other
        // type gets none.
        return type == AnnotatedHolders.TE_Programmable_Note_Block ? ProgrammableNoteBlockEntity::tick : null;
    }
}
