package moe.tallazo.expressionblock.block.programmable_note;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import moe.tallazo.expressionblock.TestHost;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteChangeServerMessage;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteMetaServerMessage;
import moe.tallazo.expressionblock.network.Network;
import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NoteBlock;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The screen is 240 by 248 in the stand-in's 480 by 270 window, so its left edge is at 120 and its
 * top at 11; a click lands inside a cell or button a few pixels past its corner.
 */
class ProgrammableNoteContainerScreenTest {
    /** Chunk (6, -3): its chunk coordinates differ from its block coordinates. */
    static final BlockPos POS = new BlockPos(100, 64, -40);

    Minecraft minecraft;
    ServerLevel level;
    ProgrammableNoteBlockEntity server;
    ProgrammableNoteBlockEntity client;
    ProgrammableNoteContainerScreen screen;

    @BeforeEach
    void openTheScreen() throws Exception {
        minecraft = TestHost.newWorld();
        level = minecraft.server;
        level.m_7731_(POS, AnnotatedHolders.Programmable_Note_Block.defaultBlockState(), 3);
        server = (ProgrammableNoteBlockEntity)level.m_7702_(POS);
        client = (ProgrammableNoteBlockEntity)minecraft.f_91073_.m_7702_(POS);
        // The player stands beside the block, in reach of it.
        level.player.x = 100;
        level.player.y = 64;
        level.player.z = -42;
        ((NoteBlock)AnnotatedHolders.Programmable_Note_Block).m_6227_(level.getBlockState(POS), level, POS, level.player, InteractionHand.MAIN_HAND, null);
        screen = (ProgrammableNoteContainerScreen)minecraft.screen;
    }

    void render() {
        screen.m_6305_(new PoseStack(), 0, 0, 0.0F);
    }

    /** The game draws a frame before each click, which places the cells and buttons. */
    void click(double x, double y) {
        render();
        screen.m_6375_(x, y, 0);
    }

    @Test
    void rightClickOpensTheScreenOnTheClientsBlockEntity() {
        assertNotSame(server, client);
        assertSame(client, screen.m_6262_().tile);
        assertEquals("gui.expressionblock.programmable_note_block", screen.getTitle().getString());
    }

    @Test
    void renderDrawsActiveNotesRepeatTickAndLabels() {
        client.pitches[1 * 25 + 20] = true;
        render();

        // Bar 1 at 120 + 48 + 13; row 20 at 11 + 17 + 9 * 20, plus the two pixels after rows 6 and 18.
        assertEquals(List.of(List.of(181, 210, 0, 0, 11, 8)), screen.draws.stream().filter(draw -> draw.subList(2, 6).equals(List.of(0, 0, 11, 8))).toList());
        assertTrue(screen.draws.contains(List.of(120 + 190, 11 + 82, 23, 240, 8, 6)));
        assertEquals(List.of("gui.expressionblock.programmable_note_block", "gui.expressionblock.programmable_note_block.bar", "gui.expressionblock.programmable_note_block.delay", "gui.expressionblock.programmable_note_block.repeat", "8", "5"),
                screen.getFont().drawn);

        client.repeat_on_redstone = false;
        screen.draws.clear();
        render();
        assertFalse(screen.draws.contains(List.of(120 + 190, 11 + 82, 23, 240, 8, 6)));
    }

    @Test
    void clickOnACellTogglesItOnServerAndClientAndPlaysItsPitch() {
        // Bar 2 at 120 + 48 + 26, row 3 at 11 + 17 + 27.
        click(194 + 5, 55 + 4);

        assertTrue(server.pitches[2 * 25 + 3]);
        assertTrue(client.pitches[2 * 25 + 3]);
        assertEquals(List.of(TestHost.pitch(12 - 3)), minecraft.f_91074_.sounds.stream().map(Level.Sound::pitch).toList());

        click(194 + 5, 55 + 4);
        assertFalse(server.pitches[2 * 25 + 3]);
        assertFalse(client.pitches[2 * 25 + 3]);

        // A bar at or past the block's bars is refused by the server.
        server.SetBars(3);
        Network.INSTANCE.sendToServer(new ProgrammableNoteChangeServerMessage(POS, 3, 0));
        assertFalse(server.pitches[3 * 25]);
        assertFalse(client.pitches[3 * 25]);

        // A player who has walked away from the block with the screen open changes nothing.
        level.player.z = -60;
        click(194 + 5, 55 + 4);
        assertFalse(server.pitches[2 * 25 + 3]);
        assertFalse(client.pitches[2 * 25 + 3]);
    }

    @Test
    void buttonsSetBarsDelayAndRepeatThroughTheServer() {
        server.bars = 3;
        client.bars = 3;

        click(120 + 203 + 5, 11 + 25 + 5); // bars +1
        click(120 + 219 + 5, 11 + 52 + 5); // delay max
        click(120 + 185 + 5, 11 + 79 + 5); // repeat off
        for (ProgrammableNoteBlockEntity copy : List.of(server, client)) {
            assertEquals(4, copy.bars);
            assertEquals(20, copy.delay);
            assertFalse(copy.repeat_on_redstone);
        }

        // An out-of-range value reaches the server, which clamps it and sends the client the result.
        client.bars = 50;
        Network.INSTANCE.sendToServer(new ProgrammableNoteMetaServerMessage(POS, client));
        assertEquals(8, server.bars);
        assertEquals(8, client.bars);

        level.player.z = -60;
        click(120 + 185 + 5, 11 + 79 + 5); // repeat on, refused
        assertFalse(server.repeat_on_redstone);
    }
}
