/*
 * Queues the mod's two blocks in a DeferredRegister. Register attaches it to the mod event bus so
 * the blocks are built when Forge's block registry event fires.
 */
package moe.tallazo.expressionblock.register;

import moe.tallazo.expressionblock.block.ChordBlock;
import moe.tallazo.expressionblock.block.ProgrammableNoteBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class DeferredBlocks {

    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "expressionblock");

    /**
     * The names here must match the strings AnnotatedHolders uses to look up these blocks.
     */
    public static final RegistryObject<Block> BLOCK_CHORD =
            BLOCKS.register("chord_block", () -> new ChordBlock());

    public static final RegistryObject<Block> BLOCK_PROGRAMMABLE_NOTE =
            BLOCKS.register("programmable_note_block", () -> new ProgrammableNoteBlock());

    /**
     * Must receive the mod event bus before registry events fire; otherwise the queued blocks are
     * never registered.
     */
    public static void Register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
