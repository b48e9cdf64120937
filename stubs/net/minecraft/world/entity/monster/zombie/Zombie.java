// Stand-in for Minecraft's zombie.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Zombie extends Entity {
    /**
     * Ignores both arguments, unlike Minecraft, whose entity keeps its type and level.
     */
    public Zombie(String type, Level level) {
    }
}
