/*
 * Drives the chord block in a fresh world for each test. Each test places the block with a note
 * and chord state, then triggers it by a rising redstone signal or by a right click from the
 * server or client player. The server level's recorded sounds and particles show which notes
 * played, and the block state shows what the click changed. Pitches are compared through
 * TestHost.pitch, which maps note n to 2^((n-12)/12).
 */
package moe.tallazo.expressionblock.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import moe.tallazo.expressionblock.TestHost;
import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChordBlockTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    Minecraft minecraft;
    ServerLevel level;

    @BeforeEach
    void newWorld() throws Exception {
        minecraft = TestHost.newWorld();
        level = minecraft.server;
    }

    /**
     * The placement also reaches the client level, since ServerLevel copies every block update
     * there.
     */
    void place(int note, EChord chord) {
        level.m_7731_(POS, AnnotatedHolders.Chord_Block.defaultBlockState().m_61124_(NoteBlock.f_55013_, note).m_61124_(ChordBlock.CHORD, chord), 3);
    }

    static InteractionResult rightClick(Level level, Player player) {
        // Calls the block's use method directly with a null hit result, so these paths must not
        // read the hit.
        return ((ChordBlock)AnnotatedHolders.Chord_Block).m_6227_(level.getBlockState(POS), level, POS, player, InteractionHand.MAIN_HAND, null);
    }

    List<Float> pitchesPlayed() {
        // Only the pitch of each recorded sound is compared, in play order.
        return level.sounds.stream().map(Level.Sound::pitch).toList();
    }

    @Test
    void risingSignalPlaysEachChordNoteUpToNote24WithANoteParticle() {
        place(20, EChord.MAJOR);
        level.setSignal(POS, true);

        // A major chord on note 20 spans notes 20, 24 and 27. Note 27 is past 24, the top note, so
        // only 2^(8/12) and 2^(12/12) play.
        assertEquals(List.of(TestHost.pitch(20 - 12), TestHost.pitch(24 - 12)), pitchesPlayed());
        // Each particle's x speed carries note/24, one particle per note played: 20/24, then
        // 24/24.
        assertEquals(List.of(20 / 24.0D, 24 / 24.0D), level.particles.stream().map(Level.Particle::xSpeed).toList());
        assertTrue(level.particles.stream().allMatch(particle -> particle.type() == ParticleTypes.f_123758_));
    }

    @Test
    void rightClickWithoutTunerRaisesTheNoteAndPlaysTheNewChord() {
        place(10, EChord.MAJOR);

        assertEquals(InteractionResult.CONSUME, rightClick(level, level.player));
        // Without the tuner the click raises the note from 10 to 11, then plays the major chord on
        // it: notes 11, 15 and 18, that is root, +4 and +7.
        assertEquals(11, level.getBlockState(POS).m_61143_(NoteBlock.f_55013_));
        assertEquals(List.of(TestHost.pitch(11 - 12), TestHost.pitch(15 - 12), TestHost.pitch(18 - 12)), pitchesPlayed());
    }

    @Test
    void tunerCyclesTheChordOnTheServerAndWrapsFromDominant7() {
        place(0, EChord.MAJOR);
        level.player.offHand = AnnotatedHolders.Chord_Tuner.m_7968_();

        // With the tuner in the off hand, the server moves MAJOR to MINOR and shows the chord's
        // key in the action bar, as GAME_INFO. It plays no sound.
        assertEquals(InteractionResult.CONSUME, rightClick(level, level.player));
        assertEquals(EChord.MINOR, level.getBlockState(POS).m_61143_(ChordBlock.CHORD));
        assertEquals(List.of(new ServerPlayer.Message(new TranslatableComponent("chord.expressionblock.minor"), ChatType.GAME_INFO)), level.player.messages);
        assertEquals(List.of(), level.sounds);

        BlockState clientState = minecraft.f_91073_.getBlockState(POS);
        minecraft.f_91074_.mainHand = AnnotatedHolders.Chord_Tuner.m_7968_();
        // On the client the same click returns SUCCESS and leaves the client's state object
        // untouched; only the server changes the chord.
        assertEquals(InteractionResult.SUCCESS, rightClick(minecraft.f_91073_, minecraft.f_91074_));
        assertSame(clientState, minecraft.f_91073_.getBlockState(POS));

        // Cycling past DOMINANT_7 must wrap back to MAJOR.
        place(0, EChord.DOMINANT_7);
        rightClick(level, level.player);
        assertEquals(EChord.MAJOR, level.getBlockState(POS).m_61143_(ChordBlock.CHORD));
    }
}
