// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (with Forge's handleUpdateTag).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected Level f_58857_;
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private BlockState state;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.pos = pos;
        this.state = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public void setBlockState(BlockState state) {
        this.state = state;
    }

    public Level m_58904_() {
        return f_58857_;
    }

    public BlockPos m_58899_() {
        return pos;
    }

    public BlockState m_58900_() {
        return state;
    }

    /**
     * Nothing to mark: the stand-in keeps no chunks on disk.
     */
    public void m_6596_() {
    }

    public void m_142466_(CompoundTag tag) {
    }

    /**
     * Returns the tag untouched, where Minecraft writes the id and position into it.
     */
    public CompoundTag m_6945_(CompoundTag tag) {
        return tag;
    }

    /**
     * Gives an empty tag, where Minecraft gives the saved tag.
     */
    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    public void handleUpdateTag(CompoundTag tag) {
        m_142466_(tag);
    }
}
