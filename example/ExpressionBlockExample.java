import com.mojang.blaze3d.vertex.PoseStack;

import moe.tallazo.expressionblock.ExpressionBlockCore;
import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host's part once: loads the mod with the stand-in loader, places a chord block and a
 * programmable note block in the stand-in world and drives each, printing what was played, said
 * and drawn.
 */
public class ExpressionBlockExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(ExpressionBlockCore.class);
        Minecraft minecraft = Minecraft.start();
        ServerLevel level = minecraft.server;

        BlockPos chordPos = new BlockPos(0, 64, 0);
        level.m_7731_(chordPos, AnnotatedHolders.Chord_Block.defaultBlockState().m_61124_(NoteBlock.f_55013_, 12), 3);
        level.setSignal(chordPos, true);
        System.out.println("chord block powered, played: " + level.sounds);

        level.player.offHand = AnnotatedHolders.Chord_Tuner.m_7968_();
        ((NoteBlock) AnnotatedHolders.Chord_Block).m_6227_(level.getBlockState(chordPos), level, chordPos, level.player, InteractionHand.MAIN_HAND, null);
        System.out.println("chord block tuned, said: " + level.player.messages);

        BlockPos notePos = new BlockPos(100, 64, -40);
        level.m_7731_(notePos, AnnotatedHolders.Programmable_Note_Block.defaultBlockState(), 3);
        // The player walks up to the block: the server takes changes only from a player in reach of it.
        level.player.x = 100;
        level.player.y = 64;
        level.player.z = -42;
        ((NoteBlock) AnnotatedHolders.Programmable_Note_Block).m_6227_(level.getBlockState(notePos), level, notePos, level.player, InteractionHand.MAIN_HAND, null);
        Screen screen = minecraft.screen;
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        System.out.println("programmable note block opened, drew " + screen.draws.size() + " textures and the texts " + screen.getFont().drawn);

        // Bar 0, row 12 (pitch 1.0): the first cell of the grid's middle row, with this window size.
        screen.m_6375_(173, 141, 0);
        System.out.println("cell clicked, played to the player: " + minecraft.f_91074_.sounds);

        level.sounds.clear();
        level.setSignal(notePos, true);
        for (int tick = 0; tick < 3; tick++)
            level.tick();
        System.out.println("programmable note block powered, played: " + level.sounds);
    }
}
