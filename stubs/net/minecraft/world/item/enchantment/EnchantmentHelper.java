// Stand-in for Minecraft's enchantment rules that the HUD calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class EnchantmentHelper {
    public static int getItemEnchantmentLevel(String enchantment, ItemStack stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }

    // Density adds 0.5 a level to the base.
    public static float modifyFallBasedDamage(Level level, ItemStack stack, Entity target, DamageSource source, float base) {
        return base + 0.5f * getItemEnchantmentLevel(Enchantments.DENSITY, stack);
    }
}
