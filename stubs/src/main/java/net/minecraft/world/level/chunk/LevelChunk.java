// Stand-in for net.minecraft.world.level.chunk.LevelChunk: a chunk's coordinates (block >> 4).
package net.minecraft.world.level.chunk;

public record LevelChunk(int x, int z) {
}
