// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

public final class Registries {
    public static final String ENCHANTMENT = "enchantment";
    public static final String DAMAGE_TYPE = "damage_type";
}
