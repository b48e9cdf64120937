// Stand-in for Minecraft's damage type keys.
package net.minecraft.world.damagesource;

public final class DamageTypes {
    public static final String PLAYER_ATTACK = "player_attack";
}
