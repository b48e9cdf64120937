// Stand-in for Minecraft's enchantment keys.
package net.minecraft.world.item.enchantment;

public final class Enchantments {
    /**
     * Plain strings here, unlike Minecraft, where each is a ResourceKey.
     */
    public static final String PROTECTION = "protection";
    public static final String FEATHER_FALLING = "feather_falling";
    public static final String DENSITY = "density";
}
