// Stand-in for net.minecraft.nbt.CompoundTag: a map with Minecraft's defaults for a missing key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128382_(String key, byte[] value) {
        tags.put(key, value);
    }

    public boolean m_128471_(String key) {
        return (Boolean) tags.getOrDefault(key, false);
    }

    /**
     * A key holding another type throws ClassCastException here, where the game returns the
     * default.
     */
    public int m_128451_(String key) {
        return (Integer) tags.getOrDefault(key, 0);
    }

    public byte[] m_128463_(String key) {
        return (byte[]) tags.getOrDefault(key, new byte[0]);
    }
}
