/*
 * Sets up the mod when it is constructed. It attaches the block, item, block entity and container
 * registers to the mod event bus, then sets up networking. It then subscribes both itself and
 * ClientRegister to the Forge event bus. It also exposes a shared logger, a shared Random and the
 * mod's creative tab.
 */
package moe.tallazo.expressionblock;

import java.util.Random;

import moe.tallazo.expressionblock.network.Network;
import moe.tallazo.expressionblock.register.AnnotatedHolders;
import moe.tallazo.expressionblock.register.ClientRegister;
import moe.tallazo.expressionblock.register.DeferredBlocks;
import moe.tallazo.expressionblock.register.DeferredContainers;
import moe.tallazo.expressionblock.register.DeferredItems;
import moe.tallazo.expressionblock.register.DeferredTileEntities;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Constants.MODID)
public class ExpressionBlockCore
{
    public static final Logger LOGGER = LogManager.getLogger();
    /**
     * ChordBlock shares this instance to jitter the positions of its note particles.
     */
    public static final Random RANDOM = new Random();

    public ExpressionBlockCore() {

        IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
        DeferredBlocks.Register(modbus);
        DeferredItems.Register(modbus);
        DeferredTileEntities.Register(modbus);
        DeferredContainers.Register(modbus);

        Network.Register();
        MinecraftForge.EVENT_BUS.register(this);

        MinecraftForge.EVENT_BUS.register(ClientRegister.class);
    }

    /**
     * Creative tab keyed by the mod ID, whose shown stack is built from the Chord_Tuner holder.
     */
    public static final CreativeModeTab ITEM_GROUP = new CreativeModeTab(Constants.MODID){
        @Override
        public ItemStack m_6976_() {
            return AnnotatedHolders.Chord_Tuner.m_7968_();
        }
    };
}
