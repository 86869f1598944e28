/*
 * Registers the programmable note block entity type. It is built through m_155273_ from the
 * ProgrammableNoteBlockEntity constructor and an array holding the programmable note block.
 */
package moe.tallazo.expressionblock.register;

import moe.tallazo.expressionblock.block.programmable_note.ProgrammableNoteBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class DeferredTileEntities {

    private static final DeferredRegister<BlockEntityType<?>> TILE_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "expressionblock");

    /**
     * The block is read from AnnotatedHolders inside the supplier, so the lookup runs only when
     * the block entity registry event fires, after blocks exist. If the array were built earlier,
     * it would hold null.
     */
    public static final RegistryObject<BlockEntityType<ProgrammableNoteBlockEntity>> TILE_ENTITY_PROGRAMMABLE_NOTE_BLOCK =
            TILE_ENTITIES.register("programmable_note_block", () ->
                    BlockEntityType.Builder.m_155273_(ProgrammableNoteBlockEntity::new, new Block[]{AnnotatedHolders.Programmable_Note_Block}).m_58966_(null));


    public static void Register(IEventBus bus) {
        TILE_ENTITIES.register(bus);
    }
}
