/*
 * Loads the mod through TestHost and checks what loading leaves behind: each block, item, block
 * entity type, menu type, network message and menu screen. Every holder field in AnnotatedHolders
 * must be filled with the expected class and be the very object the Forge registry returns for the
 * mod's id. All checks sit in one test because TestHost loads the mod only on its first call.
 */
package moe.tallazo.expressionblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import moe.tallazo.expressionblock.block.ChordBlock;
import moe.tallazo.expressionblock.block.ProgrammableNoteBlock;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteChangeClientMessage;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteChangeServerMessage;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteMetaClientMessage;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteMetaServerMessage;
import moe.tallazo.expressionblock.item.ChordTuner;
import moe.tallazo.expressionblock.network.Network;
import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    /**
     * Builds an id in the mod's namespace, the one the registry lookups below use, for example the
     * path chord_block under Constants.MODID.
     */
    static ResourceLocation id(String name) {
        return new ResourceLocation(Constants.MODID, name);
    }

    @Test
    void loadingRegistersBlocksItemsBlockEntityMenuChannelAndScreen() throws Exception {
        TestHost.newWorld();

        assertInstanceOf(ChordBlock.class, AnnotatedHolders.Chord_Block);
        assertInstanceOf(ProgrammableNoteBlock.class, AnnotatedHolders.Programmable_Note_Block);
        // The assertion is assertSame, not assertEquals: the registry must hold the same instance
        // the holder field points to, not an equal copy.
        assertSame(AnnotatedHolders.Chord_Block, ForgeRegistries.BLOCKS.getValue(id("chord_block")));
        assertSame(AnnotatedHolders.Programmable_Note_Block, ForgeRegistries.BLOCKS.getValue(id("programmable_note_block")));

        // Each block's item must be a BlockItem whose getBlock is that same registered block; the
        // cast fails the test if the item is of another class.
        assertSame(AnnotatedHolders.Chord_Block, ((BlockItem)ForgeRegistries.ITEMS.getValue(id("chord_block"))).getBlock());
        assertSame(AnnotatedHolders.Programmable_Note_Block, ((BlockItem)ForgeRegistries.ITEMS.getValue(id("programmable_note_block"))).getBlock());
        assertInstanceOf(ChordTuner.class, AnnotatedHolders.Chord_Tuner);
        assertSame(AnnotatedHolders.Chord_Tuner, ForgeRegistries.ITEMS.getValue(id("chord_tuner")));
        // All three items must report the mod's own creative tab.
        for (String item : List.of("chord_block", "programmable_note_block", "chord_tuner"))
            assertSame(ExpressionBlockCore.ITEM_GROUP, ForgeRegistries.ITEMS.getValue(id(item)).getItemCategory());
        // The tab's icon stack, from m_6976_, must be of the tuner item; m_150930_ compares the
        // stack's item.
        assertTrue(ExpressionBlockCore.ITEM_GROUP.m_6976_().m_150930_(AnnotatedHolders.Chord_Tuner));

        assertNotNull(AnnotatedHolders.TE_Programmable_Note_Block);
        assertSame(AnnotatedHolders.TE_Programmable_Note_Block, ForgeRegistries.BLOCK_ENTITIES.getValue(id("programmable_note_block")));
        assertNotNull(AnnotatedHolders.CONTAINER_Programmable_Note_Block);
        assertSame(AnnotatedHolders.CONTAINER_Programmable_Note_Block, ForgeRegistries.CONTAINERS.getValue(id("programmable_note_block")));

        assertEquals(id("main"), Network.INSTANCE.name);
        // Message ids run 0 to 3 in this order, and each pairs with the class in the same position
        // of the list that follows.
        assertEquals(List.of(0, 1, 2, 3), List.copyOf(Network.INSTANCE.messages.keySet()));
        assertEquals(List.of(ProgrammableNoteMetaClientMessage.class, ProgrammableNoteMetaServerMessage.class, ProgrammableNoteChangeClientMessage.class, ProgrammableNoteChangeServerMessage.class),
                Network.INSTANCE.messages.values().stream().map(message -> message.type()).toList());

        // A screen constructor must be registered for the note block's menu type, or opening the
        // menu on the client has no screen to build.
        assertNotNull(MenuScreens.SCREENS.get(AnnotatedHolders.CONTAINER_Programmable_Note_Block));
    }
}
