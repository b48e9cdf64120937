// Stand-in for Minecraft's player: health, abilities and what it wears and holds.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    /**
     * A plain field with no clamp, unlike Minecraft, whose setHealth clamps health to the maximum.
     */
    public float health = 20;
    public final Abilities abilities = new Abilities();
    public final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    public static class Abilities {
        public boolean flying;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return items.getOrDefault(slot, ItemStack.EMPTY);
    }

    public float getHealth() {
        return health;
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getWeaponItem() {
        return getMainHandItem();
    }
}
