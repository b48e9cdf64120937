// Stand-in for Minecraft's damage source: the entity that deals the hit.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public final Entity directEntity;

    public DamageSource(String type, Entity directEntity, Entity causingEntity) {
        this.directEntity = directEntity;
    }
}
