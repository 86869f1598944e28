/*
 * Menu for editing a programmable note block. It holds its block entity, adds no slots, and stays
 * valid for any player.
 */
package moe.tallazo.expressionblock.block.programmable_note;

import javax.annotation.Nullable;

import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ProgrammableNoteContainer extends AbstractContainerMenu
{
    public final ProgrammableNoteBlockEntity tile;

    public ProgrammableNoteContainer(int windowId, Inventory playerInventory, FriendlyByteBuf extraData) {
        // On the client, reads the block position that NetworkHooks.openGui wrote and looks up the
        // entity there; the cast gives null when no block entity is present.
        this((ProgrammableNoteBlockEntity)playerInventory.f_35978_.f_19853_.m_7702_(extraData.m_130135_()), windowId, playerInventory);
    }

    public ProgrammableNoteContainer(@Nullable ProgrammableNoteBlockEntity tile, int windowId, Inventory playerInventory) {
        super(AnnotatedHolders.CONTAINER_Programmable_Note_Block, windowId);

        this.tile = tile;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
