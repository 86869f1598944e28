/*
 * Carries one note toggle from the server to clients as a block position, a bar and a row. encode
 * writes the position and then the two ints, and decode reads them back in that order into a fresh
 * instance. handle flips the matching entry of the block entity's pitches in the client world.
 * Because it flips rather than sets, each message must be applied exactly once to keep the client
 * in step with the server.
 */
package moe.tallazo.expressionblock.block.programmable_note.message;

import java.util.function.Supplier;

import moe.tallazo.expressionblock.block.programmable_note.ProgrammableNoteBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public final class ProgrammableNoteChangeClientMessage {
	BlockPos pos;
	int bar;
	int pitch;
	
	private ProgrammableNoteChangeClientMessage() {}
	
	public ProgrammableNoteChangeClientMessage(BlockPos pos, int bar, int pitch) {
		this.pos = pos;
		this.bar = bar;
		this.pitch = pitch;
	}
	
	public static ProgrammableNoteChangeClientMessage decode(final FriendlyByteBuf buffer) {
		final ProgrammableNoteChangeClientMessage message = new ProgrammableNoteChangeClientMessage();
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
	
	/**
	 * enqueueWork moves the change onto the main thread. The side check skips the work if the
	 * message arrives on the server, and a missing block entity or one of another type is ignored.
	 */
	public void handle(final Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(
				() -> {
					if (ctx.get().getDirection().getReceptionSide() == LogicalSide.CLIENT) {
					     BlockEntity entity = Minecraft.m_91087_().f_91073_.m_7702_(pos);
						 if (entity != null && entity instanceof ProgrammableNoteBlockEntity) {
							 ProgrammableNoteBlockEntity e = (ProgrammableNoteBlockEntity) entity;
							 e.pitches[this.bar * 25 + this.pitch] = !e.pitches[this.bar * 25 + this.pitch];
						 }
					}
				}
				);
		
		ctx.get().setPacketHandled(true);
	}
}
