// Stand-in for net.minecraft.world.entity.Entity: its level and where it stands, which the host sets.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;
    public double x, y, z;

    public Entity(Level level) {
        this.f_19853_ = level;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
