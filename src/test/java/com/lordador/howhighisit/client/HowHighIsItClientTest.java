/*
 * Drives the mod through the stub launcher: each test starts its entrypoints, builds a world with
 * Main.setUp, drops the player with Main.tick and checks the strings that Main.renderHud records
 * for each draw. The Minecraft singleton and the HUD registry are static, so each setUp or
 * startMods overwrites what earlier calls left. Positions follow the stub font's 6 pixels a
 * visible character.
 */
package com.lordador.howhighisit.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Starts the mod from fabric.mod.json and renders its HUD element in the stand-in world.
class HowHighIsItClientTest {
    private static final Path FILE = Path.of("config/howhighisit.json");
    private static final String DEFAULTS = "{\n  \"x\": 2,\n  \"y\": 125\n}";

    @BeforeEach
    void start() throws Exception {
        // Removing the file first makes startMods write the defaults that the first test reads
        // back.
        Files.deleteIfExists(FILE);
        Main.startMods();
    }

    // Renders once standing still in the air, then once after the given ticks, and returns that frame.
    private static List<String> fall(int ticks, String... args) {
        Player player = Main.setUp(args);
        Main.renderHud();
        for (int tick = 0; tick < ticks; tick++) {
            Main.tick(player);
        }
        return Main.renderHud();
    }

    private static String max(List<String> draws) {
        // The Max row at the default position, one row of 12 pixels below y 125; empty when it is
        // not drawn.
        return draws.stream().filter(draw -> draw.startsWith("text 2,137 Max")).findFirst().orElse("");
    }

    @Test
    void loadWritesDefaultsAndKeepsEditedValues() throws Exception {
        assertEquals(DEFAULTS, Files.readString(FILE));
        // An empty file and a file lacking y both come back filled with the defaults, keeping an x
        // that was set.
        Files.writeString(FILE, "");
        Main.startMods();
        assertEquals(DEFAULTS, Files.readString(FILE));
        Files.writeString(FILE, "{\"x\": 100}");
        Main.startMods();
        assertEquals(DEFAULTS.replace("2,", "100,"), Files.readString(FILE));
    }

    @Test
    void rowsAndMacePiecesFollowTheConfiguredPosition() throws Exception {
        Files.writeString(FILE, "{\"x\": 100, \"y\": 40}");
        Main.startMods();
        // From x 100, "Current: 2 (0❤" is 14 visible characters, 84 pixels, so the next text
        // starts at 184; the item is drawn at size 8, so the closing text follows 8 pixels later.
        assertEquals(List.of("text 100,40 Current: 2 (§f0§r§c❤§r", "text 184,40 , §f14§r", "item 208,40 size 8 MaceItem", "text 216,40 )",
                "text 100,52 Max: 13 (§e10§r§c❤§r", "text 172,52 , §e33§r", "item 196,52 size 8 MaceItem", "text 204,52 )"),
                fall(2, "height=13", "mace=0"));
    }

    @Test
    void showsOnlyWhileFallingHighOrFlyingAndNotHidden() {
        assertEquals(List.of(), fall(1, "height=4"));
        assertEquals(4, fall(1, "height=5").size());
        assertEquals(List.of(), fall(1, "height=13", "hidden"));
        assertEquals(List.of("text 2,137 Max: 3 (§f0§r§c❤§r", "text 62,137 )"), fall(1, "height=3", "flying"));
    }

    @Test
    void currentRowShowsTheDamageColouredByHealth() {
        // After 10 ticks from height 20 the fall distance is 10 and the damage 7; only the colour
        // code changes with health.
        assertEquals("text 2,125 Current: 10 (§f7§r§c❤§r", fall(10, "height=20").get(0));
        assertEquals("text 2,125 Current: 10 (§e7§r§c❤§r", fall(10, "height=20", "health=14").get(0));
        assertEquals("text 2,125 Current: 10 (§c7§r§c❤§r", fall(10, "height=20", "health=7").get(0));
    }

    @Test
    void damageLessProtectionOnEachPieceAndFeatherFallingCappedAt80Percent() {
        // From 13 blocks the unprotected damage is 10: protection 1 on four pieces takes 16%,
        // feather falling 2 takes 24%, and 64% plus 48% is cut to 80%, leaving 2.
        assertEquals("text 2,137 Max: 13 (§f8.4§r§c❤§r", max(fall(1, "height=13", "protection=1")));
        assertEquals("text 2,137 Max: 13 (§f7.6§r§c❤§r", max(fall(1, "height=13", "feather=2")));
        assertEquals("text 2,137 Max: 13 (§f2§r§c❤§r", max(fall(1, "height=13", "protection=4", "feather=4")));
        assertEquals("text 2,137 Max: 0 (§f0§r§c❤§r", max(fall(13, "height=13", "protection=4", "feather=4")));
    }

    @Test
    void maxRowKeepsThePeakWhileFallingAndIsReplacedOnTheGround() {
        assertEquals("text 2,137 Max: 13 (§e10§r§c❤§r", max(fall(5, "height=13")));
        // over a deeper drop the peak is raised
        Minecraft.getInstance().level = new Level(-10);
        // The player is at y 8 after 5 ticks, so over a floor at -10 the peak becomes 18.
        assertEquals("text 2,137 Max: 18 (§e15§r§c❤§r", max(Main.renderHud()));
        assertEquals(List.of("text 2,137 Max: 0 (§f0§r§c❤§r", "text 62,137 )"), fall(13, "height=13"));
        assertEquals(List.of(), Main.renderHud());
        assertEquals(List.of(), fall(1, "height=300", "flying"));
    }

    @Test
    void maceAddsSmashAndDensityDamageAndCompletesOnARemoteServer() {
        // At fall distance 10 the stub mace bonus is 12+10+2 = 24; the current row shows 35, and
        // only 30 on a remote server.
        List<String> draws = fall(10, "height=20", "mace=1");
        assertEquals(List.of("text 92,125 , §e35§r", "text 74,137 , §c50§r"), List.of(draws.get(1), draws.get(5)));
        assertEquals(List.of("text 92,125 , §e30§r", "item 116,125 size 8 MaceItem", "text 124,125 )"),
                fall(10, "height=20", "mace=1", "remote").subList(1, 4));
    }
}
