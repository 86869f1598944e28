// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour: a block's handlers, which do nothing unless a block overrides them.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties m_60939_(Material material) {
            return new Properties();
        }

        /**
         * Ignored here; Minecraft stores it.
         */
        public Properties m_60918_(SoundType soundType) {
            return this;
        }

        /**
         * Ignored here; Minecraft sets hardness and blast resistance from it.
         */
        public Properties m_60978_(float strength) {
            return this;
        }
    }

    public BlockBehaviour(Properties properties) {
    }

    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int eventId, int eventParam) {
        return false;
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }
}
