/*
 * Exercises the programmable note block's entity directly. The tests set its bars, delay, repeat
 * flag and pitch grid, power it, tick the server level and read back the pitches played on each
 * tick. They also round-trip the program through the save tag and the update tag. The grid is
 * indexed bar * 25 + row, and row r plays TestHost.pitch(12 - r): row 0 is an octave up, row 12 is
 * pitch 1.0 and row 24 is an octave down.
 */
package moe.tallazo.expressionblock.block.programmable_note;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import moe.tallazo.expressionblock.TestHost;
import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProgrammableNoteBlockEntityTest {
    static final BlockPos POS = new BlockPos(5, 64, 5);

    ServerLevel level;

    @BeforeEach
    void newWorld() throws Exception {
        level = TestHost.newWorld().server;
    }

    ProgrammableNoteBlockEntity place(BlockState state) {
        level.m_7731_(POS, state, 3);
        // The returned entity is the one the server level created when the state was set.
        return (ProgrammableNoteBlockEntity)level.m_7702_(POS);
    }

    List<List<Float>> pitchesPerTick(int ticks) {
        List<List<Float>> played = new ArrayList<>();
        for (int i = 0; i < ticks; i++) {
            // The sounds are cleared before each tick, so each inner list holds that tick's sounds
            // only.
            level.sounds.clear();
            level.tick();
            played.add(level.sounds.stream().map(Level.Sound::pitch).toList());
        }
        return played;
    }

    @Test
    void risingSignalPlaysEachBarAtItsTickAndRepeatsOnlyWhileRepeatIsOn() {
        ProgrammableNoteBlockEntity entity = place(AnnotatedHolders.Programmable_Note_Block.defaultBlockState());
        entity.SetDelay(1);
        entity.SetBars(3);
        entity.pitches[0 * 25 + 12] = true;
        // Bar 2 holds rows 0 and 24, which play on the same tick in row order: pitch(12), then
        // pitch(-12).
        entity.pitches[2 * 25 + 0] = true;
        entity.pitches[2 * 25 + 24] = true;
        List<Float> bar0 = List.of(TestHost.pitch(0));
        List<Float> bar2 = List.of(TestHost.pitch(12), TestHost.pitch(-12));

        level.setSignal(POS, true);
        // Bar 0 on the first tick, bar 1 (empty) at tick 2, bar 2 at tick 4, over at tick 6, then again.
        assertEquals(List.of(bar0, List.of(), List.of(), bar2, List.of(), List.of(), bar0), pitchesPerTick(7));

        // Turning repeat off only stops the restart. The run begun on the last tick still plays
        // bar 2, three ticks after bar 0 as in the first run, and then stays silent though the
        // signal stays high.
        entity.repeat_on_redstone = false;
        assertEquals(List.of(List.of(), List.of(), bar2, List.of(), List.of(), List.of(), List.of()), pitchesPerTick(7));
    }

    @Test
    void saveLoadAndUpdateTagKeepTheProgram() {
        ProgrammableNoteBlockEntity entity = place(AnnotatedHolders.Programmable_Note_Block.defaultBlockState());
        entity.SetBars(5);
        entity.SetDelay(7);
        entity.tick = 3;
        entity.repeat_on_redstone = false;
        entity.pitches[0] = true;
        entity.pitches[9] = true;
        entity.pitches[199] = true;

        // The save packs the grid eight cells per byte, first cell in the high bit: 25 bytes hold
        // 200 cells, 8 bars of 25 rows. Cell 0 gives 0x80 in byte 0; cell 9 is bit 1 of byte 1,
        // giving 0x40; cell 199 is the last bit of byte 24, giving 0x01.
        CompoundTag tag = entity.m_6945_(new CompoundTag());
        byte[] packed = tag.m_128463_("pitches");
        assertEquals(25, packed.length);
        assertEquals((byte)0x80, packed[0]);
        assertEquals((byte)0x40, packed[1]);
        assertEquals((byte)0x01, packed[24]);

        // Two fresh entities stand for a block loaded from disk and a client copy fed the update
        // tag. Both must come back with the same bars, delay, tick, repeat flag and grid.
        ProgrammableNoteBlockEntity loaded = new ProgrammableNoteBlockEntity(POS, entity.m_58900_());
        loaded.m_142466_(tag);
        ProgrammableNoteBlockEntity clientCopy = new ProgrammableNoteBlockEntity(POS, entity.m_58900_());
        clientCopy.handleUpdateTag(entity.m_5995_());
        for (ProgrammableNoteBlockEntity copy : List.of(loaded, clientCopy)) {
            assertEquals(5, copy.bars);
            assertEquals(7, copy.delay);
            assertEquals(3, copy.tick);
            assertFalse(copy.repeat_on_redstone);
            assertArrayEquals(entity.pitches, copy.pitches);
        }
    }

    @Test
    void loadedPoweredBlockWithRepeatResumesOnItsFirstTick() {
        // The tag comes from a default entity with only cell 7 set, so the other fields load at
        // their defaults.
        ProgrammableNoteBlockEntity saved = new ProgrammableNoteBlockEntity(POS, AnnotatedHolders.Programmable_Note_Block.defaultBlockState());
        saved.pitches[7] = true;
        CompoundTag tag = saved.m_6945_(new CompoundTag());

        // The block is placed already powered and then loaded, with no rising edge. Its first tick
        // must still play bar 0, here row 7 at pitch 2^(5/12).
        place(AnnotatedHolders.Programmable_Note_Block.defaultBlockState().m_61124_(NoteBlock.f_55012_, true)).m_142466_(tag);
        assertEquals(List.of(List.of(TestHost.pitch(12 - 7))), pitchesPerTick(1));
    }
}
