/*
 * Forge fills these fields by reflection from its registries once registration has run. The class
 * annotation supplies the expressionblock namespace, so each field resolves to
 * expressionblock:<name>.
 */
package moe.tallazo.expressionblock.register;

import moe.tallazo.expressionblock.block.programmable_note.ProgrammableNoteContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.ObjectHolder;

@ObjectHolder("expressionblock")
public class AnnotatedHolders {
    /**
     * The three programmable_note_block fields share a name but differ in type, so each is looked
     * up in a different registry. Each reads null until its registry is populated.
     */
    @ObjectHolder("programmable_note_block") public static final BlockEntityType<?> TE_Programmable_Note_Block = null;
    @ObjectHolder("programmable_note_block") public static final MenuType<ProgrammableNoteContainer> CONTAINER_Programmable_Note_Block = null;
    @ObjectHolder("programmable_note_block") public static final Block Programmable_Note_Block = null;
    @ObjectHolder("chord_block") public static final Block Chord_Block = null;
    @ObjectHolder("chord_tuner") public static final Item Chord_Tuner = null;
}
