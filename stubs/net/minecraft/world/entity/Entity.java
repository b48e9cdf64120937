// Stand-in for Minecraft's entity: a position and the distance fallen.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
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

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(pos.x()), (int) Math.floor(pos.y()), (int) Math.floor(pos.z()));
    }
}
