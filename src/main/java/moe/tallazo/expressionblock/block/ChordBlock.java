/*
 * A note block that sounds a whole chord instead of one note. Its block state adds a CHORD
 * property beside the usual instrument, note and powered values. The event handler reads the base
 * note and the chord, then plays each tone through PlaySound. Holding the chord tuner in either
 * hand cycles the chord on the server and reports the new one as game info. Any other interaction
 * falls through to normal note block behaviour.
 */
package moe.tallazo.expressionblock.block;

import moe.tallazo.expressionblock.Constants;
import moe.tallazo.expressionblock.ExpressionBlockCore;
import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class ChordBlock extends NoteBlock
{
    public static final EnumProperty<EChord> CHORD = EnumProperty.m_61587_("chord", EChord.class);

    public ChordBlock(){
        super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60978_(0.8F));
        // The default state is a major chord on harp, with base note 0 and the block unpowered.
        m_49959_(this.f_49792_.m_61090_().m_61124_(CHORD, EChord.MAJOR).m_61124_(f_55011_, NoteBlockInstrument.HARP).m_61124_(f_55013_, 0).m_61124_(f_55012_, false));
    }

    @Override
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int eventId, int eventParam){
        // The base note, 0..24; each chord offset is added to it.
        int note = state.m_61143_(f_55013_);
        EChord chord = state.m_61143_(CHORD);
        SoundEvent sound = state.m_61143_(f_55011_).m_61668_();
        // Each chord offset is a semitone step, and tones above the 24 ceiling are dropped; base
        // note 20 with MAJOR plays 20 and 24 but skips 27.
        for(int x = 0; x < chord.pitches.length; x++)
        {
            if(note + chord.pitches[x] <= 24)
                PlaySound(level, state, sound, pos, note + chord.pitches[x]);
        }
        return true;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult)
    {
        if(player.m_21205_().m_150930_(AnnotatedHolders.Chord_Tuner) || player.m_21206_().m_150930_(AnnotatedHolders.Chord_Tuner))
        {
            // The client only reports success; the state change happens on the server and reaches
            // clients through the block update.
            if(level.f_46443_)
                return InteractionResult.SUCCESS;

            if(state.m_61138_(CHORD)){
                EChord new_ = state.m_61143_(CHORD).next();
                state = state.m_61124_(CHORD, new_);
                // Flag 3 both notifies neighbours and sends the change to clients.
                level.m_7731_(pos, state, 3);

                if(player instanceof ServerPlayer)
                    ((ServerPlayer)player).m_9146_(new TranslatableComponent("chord." + Constants.MODID + "." + new_.name), ChatType.GAME_INFO, Util.f_137441_);

                return InteractionResult.CONSUME;
            }

            return InteractionResult.FAIL;
        }
        return super.m_6227_(state, level, pos, player, hand, hitResult);
    }

    protected void PlaySound(Level world, BlockState state, SoundEvent sound, BlockPos pos, int pitch){
        // Maps 0..24 onto two octaves around 1.0: pitch 0 gives 0.5, pitch 12 gives 1.0 and pitch
        // 24 gives 2.0.
        float pitchFactor = (float)Math.pow(2.0D, (pitch - 12) / 12.0D);
        world.m_5594_(null, pos, sound, SoundSource.RECORDS, 3.0F, pitchFactor);
        // The particle is offset at random by up to half a block in x and z. Pitch / 24 passes a
        // value from 0 to 1 as its first extra argument.
        world.m_7106_(ParticleTypes.f_123758_, pos.m_123341_() + 0.5D + NotePositionRNG(), pos.m_123342_() + 1.2D, pos.m_123343_() + 0.5D + NotePositionRNG(), pitch / 24.0D, 0.0D, 0.0D);
    }

    float NotePositionRNG(){
        return -0.5f + ExpressionBlockCore.RANDOM.nextFloat();
    }

    /**
     * Registers CHORD in the state definition beside the note block properties, since both the
     * default state and the tuner cycling set it.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(CHORD);
    }
}
