// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;

public final class EntityTypes {
    public static final String ZOMBIE = "zombie";
}
