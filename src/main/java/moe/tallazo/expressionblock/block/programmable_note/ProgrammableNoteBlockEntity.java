/*
 * Stores and plays a step sequence of up to eight bars, each a column of 25 pitch toggles, one bar
 * every delay + 1 ticks. The block forwards redstone edges to updatePowered. The static tick
 * advances the counter and calls playBar on the server. Marking the entity changed also starts
 * playback when it is powered but idle. Settings are saved and synced as tags, with the pitches
 * packed into bytes.
 */
package moe.tallazo.expressionblock.block.programmable_note;

import moe.tallazo.expressionblock.Constants;
import moe.tallazo.expressionblock.register.AnnotatedHolders;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ProgrammableNoteBlockEntity extends BlockEntity implements MenuProvider
{
    /**
     * Sets how many bars play per run; SetBars keeps this in 1..8.
     */
    public int bars = 8;
    /**
     * Sets the extra ticks between bars, kept in 0..20 by SetDelay.
     */
    public int delay = 5;
    /**
     * Holds a grid of 8 bars by 25 pitches, indexed bar * 25 + i, where i = 0 is the highest
     * pitch.
     */
    public boolean[] pitches = new boolean[25 * 8];
    public boolean repeat_on_redstone = true;
    public boolean reset_on_redstone = true;
    public boolean interrupt_off_redstone = false;
    public int tick = 0;

    boolean is_powered = false;
    boolean is_running = false;
    /**
     * Stays set until the first server tick, which rebuilds the run state from the block's powered
     * property, because is_running and is_powered are not saved.
     */
    boolean first_tick = true;

    Component displayName = null;

    /**
     * Holds the pitch factors for the 25 note steps: 0.5 at index 0, 1.0 at index 12 and 2.0 at
     * index 24.
     */
    static float[] pitch_values = new float[25];

    static{
        for(int i = 0; i < 25; i++)
            pitch_values[i] = (float)Math.pow(2.0D, (i-12) / 12.0D);
    }

    public ProgrammableNoteBlockEntity(BlockPos pos, BlockState state){
        super(AnnotatedHolders.TE_Programmable_Note_Block, pos, state);
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        assert this.f_58857_ != null;
        return new ProgrammableNoteContainer(this, id, inventory);
    }

    @Override
    public Component m_5446_() {
        if(displayName == null)
            displayName = new TranslatableComponent("gui." + Constants.MODID + ".programmable_note_block");

        return displayName;
    }

    /**
     * On a rising edge the sequence always starts from tick 0. A repeated powered signal resets it
     * only with reset_on_redstone, and losing power stops it only with interrupt_off_redstone.
     */
    public void updatePowered(boolean powered){
        if(!is_powered)
        {
            if(powered){
                tick = 0;
                is_running = true;
            }
        }else
        {
            if(powered)
            {
                if(reset_on_redstone)
                    tick = 0;
                is_running = true;
            }
            else if(interrupt_off_redstone)
                is_running = false;
        }

        is_powered = powered;

        // Marking the entity changed also starts an idle run while it is powered.
        m_6596_();
    }

    public int SetBars(int in){
        int temp = bars;
        // For example, 12 becomes 8 and 0 becomes 1; the entity is marked changed only when the
        // value actually changes.
        bars = Math.max(1, Math.min(8, in));
        if(temp != bars)
            m_6596_();
        return bars;
    }

    public int SetDelay(int in){
        int temp = delay;
        delay = Math.max(0, Math.min(20, in));
        if(temp != delay)
            m_6596_();
        return delay;
    }

    public static <T> void tick(Level level, BlockPos pos, BlockState state, T tile) {
        if(level.f_46443_) return;

        assert tile instanceof ProgrammableNoteBlockEntity;
        ProgrammableNoteBlockEntity t = (ProgrammableNoteBlockEntity)tile;

        if(t.first_tick)
        {
            // After loading, a block that is already powered with repeat enabled resumes running
            // from the saved tick.
            if(t.repeat_on_redstone && t.m_58900_().m_61143_(NoteBlock.f_55012_))
            {
                t.is_running = true;
                t.is_powered = true;
            }
            t.first_tick = false;
        }

        if(t.is_running)
        {
            if(t.tick == 0)
            {
                //Play the first bar
                playBar(level, pos, state.m_61143_(NoteBlock.f_55011_).m_61668_(), t, 0);
            }

            t.tick++;

            // With delay 5 and 8 bars, bars 1 to 7 play at ticks 6 to 42. At tick 48 the bar
            // becomes 8, which either ends the run or loops it. A loop sets tick to 0, so the next
            // tick replays bar 0.
            if(t.tick % (t.delay + 1) == 0)
            {
                //Play a new bar every (delay + 1) ticks
                int bar = t.tick / ((t.delay + 1));

                if(bar >= t.bars)
                {
                    // Looping reads the current powered property, so the sequence repeats only
                    // while redstone still powers the block.
                    if(t.m_58900_().m_61143_(NoteBlock.f_55012_) && t.repeat_on_redstone)
                        t.tick = 0; //Start over
                    else
                        t.is_running = false; //Don't start over
                }else
                {
                    playBar(level, pos, state.m_61143_(NoteBlock.f_55011_).m_61668_(), t, bar);
                }
            }
        }
    }

    static void playBar(Level level, BlockPos pos, SoundEvent sound, ProgrammableNoteBlockEntity t, int bar)
    {
        for(int i = 0; i < 25; i++)
        {
            if(t.pitches[bar * 25 + i])
            {
                // Rows are stored top-down: i = 0 plays pitch_values[24], a factor of 2.0, and i =
                // 24 plays pitch_values[0], a factor of 0.5.
                int pitch = 25 - i;
                level.m_5594_(null, pos, sound, SoundSource.RECORDS, 3.0F, pitch_values[pitch - 1]);
            }
        }
    }

    /**
     * Plays the block's instrument through the given player; pitch must be 1..25, since the code
     * reads pitch_values[pitch - 1].
     */
    public void DemonstratePitchToClient(Player p, BlockState state, int pitch)
    {
        p.m_5496_(state.m_61143_(NoteBlock.f_55011_).m_61668_(), 3.0F, pitch_values[pitch - 1]);
    }

    @Override
    public void m_6596_() {
        if(is_powered)
        {
            if(!is_running)
            {
                is_running = true;
                tick = 0;
            }
        }

        super.m_6596_();
    }


    @Override
    public void m_142466_(CompoundTag tag) {
        // Only repeat, delay, tick, bars and pitches are read back; the other redstone options
        // keep their field defaults.
        super.m_142466_(tag);

        repeat_on_redstone = tag.m_128471_(nbt_Repeat);
        delay = tag.m_128451_(nbt_Delay);
        tick = tag.m_128451_(nbt_Tick);
        bars = tag.m_128451_(nbt_Bars);
        pitches = convertToBooleanArray(tag.m_128463_(nbt_Pitches));
    }

    @Override
    public CompoundTag m_6945_(CompoundTag tag) {
        tag.m_128379_(nbt_Repeat, repeat_on_redstone);
        tag.m_128405_(nbt_Delay, delay);
        tag.m_128405_(nbt_Tick, tick);
        tag.m_128405_(nbt_Bars, bars);

        tag.m_128382_(nbt_Pitches, convertToByteArray(pitches));

        return super.m_6945_(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        // The sync tag carries the same five values as the save tag, and handleUpdateTag reads
        // them back the same way.
        CompoundTag tag = super.m_5995_();

        tag.m_128379_(nbt_Repeat, repeat_on_redstone);
        tag.m_128405_(nbt_Delay, delay);
        tag.m_128405_(nbt_Tick, tick);
        tag.m_128405_(nbt_Bars, bars);

        tag.m_128382_(nbt_Pitches, convertToByteArray(pitches));

        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag)
    {
        super.handleUpdateTag(tag);

        repeat_on_redstone = tag.m_128471_(nbt_Repeat);
        delay = tag.m_128451_(nbt_Delay);
        tick = tag.m_128451_(nbt_Tick);
        bars = tag.m_128451_(nbt_Bars);
        pitches = convertToBooleanArray(tag.m_128463_(nbt_Pitches));
    }

    static String nbt_Bars = "bars";
    static String nbt_Delay = "delay";
    static String nbt_Pitches = "pitches";
    static String nbt_Tick = "tick";
    public  String nbt_Repeat = "repeat";

    /**
     * Unpacks eight flags per byte, highest bit first, so 25 bytes give the 200-entry pitch grid;
     * 0x81 yields true, then six false, then true.
     */
    static boolean[] convertToBooleanArray(byte[] bytes) {
        boolean[] result = new boolean[bytes.length * 8];

        for (int i = 0; i < bytes.length; i++) {
            int index = i * 8;

            result[index + 0] = (bytes[i] & 0x80) != 0;
            result[index + 1] = (bytes[i] & 0x40) != 0;
            result[index + 2] = (bytes[i] & 0x20) != 0;
            result[index + 3] = (bytes[i] & 0x10) != 0;
            result[index + 4] = (bytes[i] & 0x08) != 0;
            result[index + 5] = (bytes[i] & 0x04) != 0;
            result[index + 6] = (bytes[i] & 0x02) != 0;
            result[index + 7] = (bytes[i] & 0x01) != 0;
        }

        return result;
    }

    static byte[] convertToByteArray(boolean[] booleans) {
        // Packs flags eight per byte, highest bit first. Any final group shorter than eight is
        // dropped; the 200-entry grid never has one.
        byte[] result = new byte[booleans.length / 8];

        for (int i = 0; i < result.length; i++) {
            int index = i * 8;

            result[i] = (byte) ((booleans[index + 0] ? 0x80 : 0x00) +
                    (booleans[index + 1] ? 0x40 : 0x00) +
                    (booleans[index + 2] ? 0x20 : 0x00) +
                    (booleans[index + 3] ? 0x10 : 0x00) +
                    (booleans[index + 4] ? 0x08 : 0x00) +
                    (booleans[index + 5] ? 0x04 : 0x00) +
                    (booleans[index + 6] ? 0x02 : 0x00) +
                    (booleans[index + 7] ? 0x01 : 0x00));
        }

        return result;
    }
}
