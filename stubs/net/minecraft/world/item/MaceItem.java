// Stand-in for Minecraft's mace: the smash bonus for the distance its wielder fell.
package net.minecraft.world.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class MaceItem extends Item {
    // 4 a block for the first 3 blocks, 2 a block for the next 5, 1 a block past 8
    @Override
    public float getAttackDamageBonus(Entity target, float damage, DamageSource source) {
        double fell = source.directEntity.fallDistance;
        if (fell <= 1.5) {
            return 0;
        }
        return (float) (4 * Math.min(fell, 3) + 2 * Math.min(Math.max(fell - 3, 0), 5) + Math.max(fell - 8, 0));
    }
}
