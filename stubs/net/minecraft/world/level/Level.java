// Stand-in for Minecraft's world: a flat solid floor at one height.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    private final double floorY;

    public Level(double floorY) {
        this.floorY = floorY;
    }

    public BlockHitResult clip(ClipContext context) {
        // Hits wherever the ray crosses the floor height, unlike Minecraft, which tests the blocks
        // along it.
        if (context.from.y() >= floorY && context.to.y() <= floorY) {
            return new BlockHitResult(HitResult.Type.BLOCK, new Vec3(context.from.x(), floorY, context.from.z()));
        }
        return new BlockHitResult(HitResult.Type.MISS, context.to);
    }

    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }

    // Every registry holds its keys as the entries.
    public static class RegistryAccess {
        public RegistryAccess lookupOrThrow(String registry) {
            return this;
        }

        public <T> Optional<T> get(T key) {
            return Optional.of(key);
        }
    }
}
