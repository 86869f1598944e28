// Stand-in for net.minecraft.world.entity.player.Player: its hands, and the sounds played to it alone.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final Inventory inventory = new Inventory(this);
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;
    public final List<Level.Sound> sounds = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    /**
     * Only records the sound and pitch, ignoring volume, where Minecraft plays the sound.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        sounds.add(new Level.Sound(sound, pitch));
    }
}
