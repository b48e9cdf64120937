// Stand-in for Minecraft's ray result.
package net.minecraft.world.phys;

public class HitResult {
    private final Type type;
    private final Vec3 location;

    /**
     * Lacks ENTITY, which Minecraft's HitResult.Type also has.
     */
    public enum Type {
        MISS, BLOCK
    }

    public HitResult(Type type, Vec3 location) {
        this.type = type;
        this.location = location;
    }

    public Type getType() {
        return type;
    }

    public Vec3 getLocation() {
        return location;
    }
}
