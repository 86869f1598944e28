/*
 * Carries a note toggle request from the editing screen to the server, written and read as
 * position, bar and row. On the server, handle drops requests from senders too far from the block
 * and indices outside the grid. Otherwise it flips pitches[bar * 25 + row] and marks the entity
 * changed. It then relays the same bar and row as a ProgrammableNoteChangeClientMessage to every
 * client tracking the block's chunk.
 */
package moe.tallazo.expressionblock.block.programmable_note.message;

import java.util.function.Supplier;

import moe.tallazo.expressionblock.block.programmable_note.ProgrammableNoteBlockEntity;
import moe.tallazo.expressionblock.network.Network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.PacketDistributor;

public final class ProgrammableNoteChangeServerMessage {
	BlockPos pos;
	int bar;
	int pitch;
	
	private ProgrammableNoteChangeServerMessage() {}
	
	public ProgrammableNoteChangeServerMessage(BlockPos pos, int bar, int pitch) {
		this.pos = pos;
		this.bar = bar;
		this.pitch = pitch;
	}
	
	public static ProgrammableNoteChangeServerMessage decode(final FriendlyByteBuf buffer) {
		final ProgrammableNoteChangeServerMessage message = new ProgrammableNoteChangeServerMessage();
		message.pos = buffer.m_130135_();
		message.bar = buffer.readInt();
		message.pitch = buffer.readInt();
		return message;
	}
	
	public void encode(final FriendlyByteBuf buffer) {
		buffer.m_130064_(this.pos);
		buffer.writeInt(this.bar);
		buffer.writeInt(this.pitch);
	}
	
	public void handle(final Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(
				() -> {
					
					if (ctx.get().getDirection().getReceptionSide() == LogicalSide.SERVER) {
						
						// Only a player within a menu's reach of the block may change it.
						if (ctx.get().getSender().m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) > 64.0D)
							return;
						BlockEntity entity = ctx.get().getSender().m_9236_().m_7702_(pos);
						if (entity != null && entity instanceof ProgrammableNoteBlockEntity) {
							ProgrammableNoteBlockEntity e = (ProgrammableNoteBlockEntity) entity;
							if (!isValidNote(e))
								return;
							// Toggling rather than setting means a second click on the same cell
							// turns the note back off.
							e.pitches[this.bar * 25 + this.pitch] = !e.pitches[this.bar * 25 + this.pitch];
							e.m_6596_();
							// The client message is built from this message's own fields, which
							// passed the check above.
							Network.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> e.m_58904_().m_46745_(pos)), new ProgrammableNoteChangeClientMessage(this.pos, this.bar, this.pitch));							
						}
					}
				});

		ctx.get().setPacketHandled(true);
	}
	
	/**
	 * Accepts rows 0 to 24 and a bar below both bars and pitches.length / 25, so bar * 25 + row
	 * always lies inside pitches. With bars = 4 and 200 entries, bar 3, row 24 gives index 99 and
	 * passes, while bar 4 is rejected even though index 100 exists.
	 */
	private boolean isValidNote(ProgrammableNoteBlockEntity e) {
		return this.pitch >= 0 && this.pitch < 25
				&& this.bar >= 0 && this.bar < e.bars
				&& this.bar < e.pitches.length / 25;
	}
}
