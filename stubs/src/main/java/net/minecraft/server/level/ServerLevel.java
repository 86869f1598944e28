// Stand-in for net.minecraft.server.level.ServerLevel: the integrated server's level, whose blocks reach the client's level.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public final ServerPlayer player = new ServerPlayer(this);

    public ServerLevel() {
        super(false);
    }

    /**
     * The block update: the client's level takes the state, and a block entity new there takes
     * the server copy's update tag, as the chunk data gives it.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        super.m_7731_(pos, state, flags);
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        boolean fresh = client.m_7702_(pos) == null;
        client.m_7731_(pos, state, flags);
        BlockEntity entity = client.m_7702_(pos);
        if (fresh && entity != null)
            entity.handleUpdateTag(m_7702_(pos).m_5995_());
        return true;
    }
}
