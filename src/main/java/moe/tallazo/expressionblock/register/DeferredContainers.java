/*
 * Registers the programmable note menu type through a DeferredRegister, which Register attaches to
 * the mod event bus.
 */
package moe.tallazo.expressionblock.register;

import moe.tallazo.expressionblock.block.programmable_note.ProgrammableNoteContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fmllegacy.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class DeferredContainers {
    private static final DeferredRegister<MenuType<?>> CONTAINERS =
            DeferredRegister.create(ForgeRegistries.CONTAINERS, "expressionblock");

    /**
     * IForgeContainerType.create wraps a factory that takes a window id, the player inventory and
     * a buffer of extra data. ProgrammableNoteContainer therefore needs a constructor with that
     * shape.
     */
    public static final RegistryObject<MenuType<ProgrammableNoteContainer>> CONTAINER_PROGRAMMABLE_NOTE_BLOCK =
            CONTAINERS.register("programmable_note_block", () ->
            IForgeContainerType.create(ProgrammableNoteContainer::new));

    public static void Register(IEventBus bus) {
        CONTAINERS.register(bus);
    }
}
