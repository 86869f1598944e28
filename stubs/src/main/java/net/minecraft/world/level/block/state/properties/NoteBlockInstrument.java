// Stand-in for net.minecraft.world.level.block.state.properties.NoteBlockInstrument.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.StringRepresentable;

public enum NoteBlockInstrument implements StringRepresentable {
    /**
     * Harp is the only instrument here; Minecraft defines many more.
     */
    HARP("harp");

    private final String name;
    private final SoundEvent soundEvent;

    NoteBlockInstrument(String name) {
        this.name = name;
        this.soundEvent = new SoundEvent(new ResourceLocation("minecraft", "block.note_block." + name));
    }

    @Override
    public String m_7912_() {
        return name;
    }

    public SoundEvent m_61668_() {
        return soundEvent;
    }
}
