// Stand-in for Minecraft's client: the state that the host sets up and the HUD reads.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Level level;
    public final Font font = new Font();
    public final Gui gui = new Gui();
    // null while playing on a remote server
    public Server server;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Server getSingleplayerServer() {
        return server;
    }

    public static class Font {
        // 6 pixels a character; a § and the code after it take none
        public int width(String text) {
            return text.replaceAll("§.", "").length() * 6;
        }
    }

    public static class Gui {
        public final Hud hud = new Hud();
    }

    public static class Hud {
        // true while the HUD is hidden (F1)
        public boolean hidden;

        public boolean isHidden() {
            return hidden;
        }
    }

    public record Server(Level overworld) {
    }
}
