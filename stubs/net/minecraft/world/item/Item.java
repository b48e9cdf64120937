// Stand-in for Minecraft's item: a plain item adds no attack damage.
package net.minecraft.world.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class Item {
    public float getAttackDamageBonus(Entity target, float damage, DamageSource source) {
        return 0;
    }
}
