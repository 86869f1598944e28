/*
 * Carries the screen's edited delay, bar count and repeat flag to the server, in the same wire
 * order as the client message: position, delay, bars, repeat. On the server, handle drops requests
 * from senders too far from the block. Otherwise it applies bars and delay through SetDelay and
 * SetBars and assigns the repeat flag directly. It then marks the entity changed and broadcasts
 * the result to clients tracking the chunk.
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

public final class ProgrammableNoteMetaServerMessage {
	BlockPos pos;
	int delay;
	boolean repeat;
	int bars;
	
	private ProgrammableNoteMetaServerMessage() {}
	
	/**
	 * Reads the three values from a tile that the screen's button lambda has already edited, so
	 * the message carries the full new state rather than a delta.
	 */
	public ProgrammableNoteMetaServerMessage(BlockPos pos, ProgrammableNoteBlockEntity tile) {
		this.pos = pos;
		this.delay = tile.delay;
		this.bars = tile.bars;
		this.repeat = tile.repeat_on_redstone;
	}
	
	public static ProgrammableNoteMetaServerMessage decode(final FriendlyByteBuf buffer) {
		final ProgrammableNoteMetaServerMessage message = new ProgrammableNoteMetaServerMessage();
		message.pos = buffer.m_130135_();
		message.delay = buffer.readInt();
		message.bars = buffer.readInt();
		message.repeat = buffer.readBoolean();
		return message;
	}
	
	public void encode(final FriendlyByteBuf buffer) {
		buffer.m_130064_(this.pos);
		buffer.writeInt(this.delay);
		buffer.writeInt(this.bars);
		buffer.writeBoolean(this.repeat);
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
							
							// Delay and bars go through the entity's setters rather than being
							// assigned, so whatever those setters do applies to the client's
							// request.
							e.SetDelay(this.delay);
							e.repeat_on_redstone = this.repeat;
							e.SetBars(this.bars);
							e.m_6596_();
							// The reply is built from e after the setters have run, so clients
							// receive the values the server stored, not the raw request.
							Network.INSTANCE.send(PacketDistributor.TRACKING_CHUNK.with(() -> e.m_58904_().m_46745_(pos)), new ProgrammableNoteMetaClientMessage(pos, e));
						}
					}
				});

		ctx.get().setPacketHandled(true);
	}
}
