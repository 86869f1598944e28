/*
 * Carries a block's delay, bar count and repeat flag from the server to clients. The wire order is
 * position, delay, bars, repeat, which differs from the field order, so encode and decode must be
 * changed together. On the client, handle copies the three values straight into the block entity
 * without going through SetDelay and SetBars, so clients hold exactly what the server sent.
 */
package moe.tallazo.expressionblock.block.programmable_note.message;

import java.util.function.Supplier;

import moe.tallazo.expressionblock.block.programmable_note.ProgrammableNoteBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public final class ProgrammableNoteMetaClientMessage {
	BlockPos pos;
	int delay;
	boolean repeat;
	int bars;

	private ProgrammableNoteMetaClientMessage() {}
	
	/**
	 * Copies the entity's primitive values at construction, so later edits to tile do not change
	 * the message.
	 */
	public ProgrammableNoteMetaClientMessage(BlockPos pos, ProgrammableNoteBlockEntity tile) {
		this.pos = pos;
		this.delay = tile.delay;
		this.bars = tile.bars;
		this.repeat = tile.repeat_on_redstone;
	}
	
	public static ProgrammableNoteMetaClientMessage decode(final FriendlyByteBuf buffer) {
		final ProgrammableNoteMetaClientMessage message = new ProgrammableNoteMetaClientMessage();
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
					if (ctx.get().getDirection().getReceptionSide() == LogicalSide.CLIENT) {
						ClientLevel level = Minecraft.m_91087_().f_91074_.f_108545_;
						// Checks the level using pos's chunk coordinates before looking up the
						// entity. Shifting right by 4 divides by 16 rounding down, so x = 37 gives
						// 2 and x = -1 gives -1.
						if (level.m_7232_(pos.m_123341_() >> 4, pos.m_123343_() >> 4)) {
							BlockEntity entity = level.m_7702_(pos);
							if (entity != null && entity instanceof ProgrammableNoteBlockEntity) {
								ProgrammableNoteBlockEntity e = (ProgrammableNoteBlockEntity) entity;
								e.delay = this.delay;
								e.repeat_on_redstone = this.repeat;
								e.bars = this.bars;
							}
						}
					}
				}
				);
		
		ctx.get().setPacketHandled(true);
	}
}
