/*
 * Client-only mod-bus listener. During client setup it passes the programmable note menu type and
 * the ProgrammableNoteContainerScreen constructor to MenuScreens.m_96206_.
 */
package moe.tallazo.expressionblock.register;

import moe.tallazo.expressionblock.block.programmable_note.ProgrammableNoteContainerScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "expressionblock", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientRegister {
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // The holder is read here, at client setup, because that runs after registration, so the
        // field is no longer null.
        MenuScreens.m_96206_(AnnotatedHolders.CONTAINER_Programmable_Note_Block, ProgrammableNoteContainerScreen::new);
    }
}
