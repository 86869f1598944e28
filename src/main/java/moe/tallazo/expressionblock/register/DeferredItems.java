/*
 * Registers three items through a DeferredRegister: a block item for each of the mod's two blocks,
 * plus ChordTuner. All three use ExpressionBlockCore.ITEM_GROUP.
 */
package moe.tallazo.expressionblock.register;

import moe.tallazo.expressionblock.ExpressionBlockCore;
import moe.tallazo.expressionblock.item.ChordTuner;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class DeferredItems {

    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "expressionblock");


    /**
     * The block is read from AnnotatedHolders inside the supplier, not when this field is set. The
     * holder is null until blocks are registered, and Forge registers blocks before items.
     */
    public static final RegistryObject<Item> ITEM_BLOCK_CHORD =
            ITEMS.register("chord_block", () ->
                    new BlockItem(AnnotatedHolders.Chord_Block, new Item.Properties().m_41491_(ExpressionBlockCore.ITEM_GROUP))
            );

    public static final RegistryObject<Item> ITEM_BLOCK_PROGRAMMABLE_NOTE =
            ITEMS.register("programmable_note_block", () ->
                    new BlockItem(AnnotatedHolders.Programmable_Note_Block, new Item.Properties().m_41491_(ExpressionBlockCore.ITEM_GROUP))
            );


    public static final RegistryObject<Item> ITEM_CHORD_TUNER =
            ITEMS.register("chord_tuner", () ->
                    new ChordTuner()
            );

    /**
     * Must receive the mod event bus before registry events fire, or none of these items are
     * registered.
     */
    public static void Register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
