// Stand-in for Minecraft's entity: a position and the distance fallen.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    public double fallDistance;
    public Vec3 pos = new Vec3(0, 0, 0);

    public double getY() {
        return pos.y();
    }

    public Vec3 position() {
        return pos;
    }
}
