// Stand-in for Minecraft's HUD drawing: records each draw as a line with its screen position.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft.Font;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    public final List<String> draws = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(4);

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        draws.add("text " + x + "," + y + " " + text);
    }

    // An item is 16 pixels square before the pose.
    public void item(ItemStack stack, int x, int y) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        Vector2f size = pose.transformDirection(16, 16, new Vector2f());
        draws.add("item " + Math.round(at.x) + "," + Math.round(at.y) + " size " + Math.round(size.x) + " " + stack.getItem().getClass().getSimpleName());
    }
}
