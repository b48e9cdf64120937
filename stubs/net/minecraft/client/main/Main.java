// Stand-in for the game's launcher with Fabric Loader: starts the mod's entrypoints, then lets a player
// fall one block a tick onto a flat floor and prints what the HUD draws each tick.
package net.minecraft.client.main;

import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Main {
    public static void main(String[] args) throws Exception {
        startMods();
        Player player = setUp(args);
        // The player stands still in the air first, as on leaving a ledge; it stops one tick after landing.
        int ticks = player.abilities.flying ? 3 : (int) Math.ceil(player.getY()) + 1;
        for (int tick = 0; tick <= ticks; tick++) {
            if (tick > 0) {
                tick(player);
            }
            System.out.println("tick " + tick + ": fallDistance " + player.fallDistance);
            renderHud().forEach(draw -> System.out.println("  " + draw));
        }
    }

    // As the loader does: makes config/, then starts the entrypoints that fabric.mod.json names.
    public static void startMods() throws Exception {
        new File("config").mkdirs();
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    // Builds the world from name=value arguments: height, health, protection, feather, mace, flying, hidden, remote.
    public static Player setUp(String... args) {
        Map<String, String> arguments = new HashMap<>();
        for (String argument : args) {
            String[] pair = argument.split("=", 2);
            arguments.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        Minecraft client = Minecraft.getInstance();
        client.level = new Level(0);
        client.server = arguments.containsKey("remote") ? null : new Minecraft.Server(client.level);
        client.gui.hud.hidden = arguments.containsKey("hidden");
        Player player = new Player();
        player.pos = new Vec3(0.5, Double.parseDouble(arguments.getOrDefault("height", "10")), 0.5);
        player.health = Float.parseFloat(arguments.getOrDefault("health", "20"));
        player.abilities.flying = arguments.containsKey("flying");
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            player.items.put(slot, new ItemStack(new Item()));
            player.getItemBySlot(slot).enchantments.put(Enchantments.PROTECTION, Integer.parseInt(arguments.getOrDefault("protection", "0")));
        }
        player.getItemBySlot(EquipmentSlot.FEET).enchantments.put(Enchantments.FEATHER_FALLING, Integer.parseInt(arguments.getOrDefault("feather", "0")));
        if (arguments.containsKey("mace")) {
            player.items.put(EquipmentSlot.MAINHAND, new ItemStack(new MaceItem()));
            player.getMainHandItem().enchantments.put(Enchantments.DENSITY, Integer.parseInt(arguments.get("mace")));
        }
        return client.player = player;
    }

    // Unless flying, the player drops one block; on the floor it stands and its fall distance is 0 again.
    public static void tick(Player player) {
        if (!player.abilities.flying) {
            double y = Math.max(player.getY() - 1, 0);
            player.fallDistance = y == 0 ? 0 : player.fallDistance + 1;
            player.pos = new Vec3(0.5, y, 0.5);
        }
    }

    // Renders every registered HUD element once and returns what was drawn.
    public static List<String> renderHud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(graphics, null));
        return graphics.draws;
    }
}
