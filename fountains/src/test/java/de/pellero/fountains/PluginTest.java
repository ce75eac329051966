/*
 * Restarts, reloads and disables the plugin and checks what it leaves on disk and in the world.
 * Auto-start is checked across a restart that reads data.yml again. Reload is checked after
 * changing config.yml and messages.yml on disk. Spawn and sound counts then show whether the
 * fountain runs once with the new amount. Disable must leave no blocks and no scheduled work.
 */
package de.pellero.fountains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** The plugin's life in the server: enable, auto-start, reload, disable, and the join greeting. */
public class PluginTest extends FountainsServer {

    @Test
    public void enableShowsTheBannerWritesTheDefaultsAndAnswersTheCommand() throws Exception {
        // With no lines, run returns only what enable printed.
        String banner = run();
        assertTrue(banner, banner.contains("[Fountains] Name: Fountains"));
        assertTrue(banner, banner.contains("[Fountains] ENABLED"));
        // The default messages file is written on enable, with the Minecraft colour code before
        // the text.
        assertEquals("§cYou do not have permission!", YamlConfiguration.loadConfiguration(new File("plugins/Fountains/messages.yml")).getString("messages.error.no_permission"));
        assertEquals(20, YamlConfiguration.loadConfiguration(new File("plugins/Fountains/config.yml")).getInt("config.settings.sound-distance"));
        assertEquals("[console] [Error] This command is only for Players!\n", run("fountains"));
    }

    @Test
    public void autoStartRunsFromEnableWithTheConfiguredAmountAndDelay() throws Exception {
        createA();
        run("Steve: /fountains edit a auto true");
        restart();
        // a run each 10 ticks, from tick 10 on, of amount blocks
        assertTrue(run("tick 20").contains("spawned 8:0 x20;"));
    }

    @Test
    public void reloadReadsTheEditedFilesAndRestartsTheAutoStartFountainsOnce() throws Exception {
        createA();
        // The fountain both auto-starts and is already running, so reload must not leave two
        // copies of it.
        run("Steve: /fountains edit a auto true", "Steve: /fountains start a", "tick 5");
        setOnDisk("config.yml", "config.settings.amount", 4);
        setOnDisk("messages.yml", "messages.successfully.stop", "Stopped {NAME}");
        assertTrue(run("Steve: /fountains reload").contains("Successfully reloaded!"));
        String printed = run("tick 80");
        // Eight runs in 80 ticks at the new amount of 4 give 32; a second running copy would
        // double it to 64.
        assertTrue(printed, printed.contains("spawned 8:0 x32;"));
        assertEquals(printed, 2, count(printed, "[Steve] hears WATER"));
        // The stop reply now uses the edited message text.
        assertEquals("[Steve] [Fountains] Stopped a\n", run("Steve: /fountains stop a"));
    }

    /**
     * Loads the file, changes a single path and saves it, so the other values in the file stay as
     * they were.
     */
    private static void setOnDisk(String file, String path, Object value) throws Exception {
        File onDisk = new File("plugins/Fountains", file);
        FileConfiguration config = YamlConfiguration.loadConfiguration(onDisk);
        config.set(path, value);
        config.save(onDisk);
    }

    @Test
    public void disableCancelsTheFountainsAndRemovesTheirBlocks() throws Exception {
        createA();
        run("Steve: /fountains start a", "tick 20");
        server.disable();
        // Disabling removes every falling block at once.
        assertTrue(fallingBlocks().isEmpty());
        String printed = run("tick 100");
        // Later ticks spawn and remove nothing, so the fountain's scheduled runs ended with the
        // disable.
        assertTrue(printed, printed.startsWith("tick 100: spawned none; removed 0; alive 0"));
        assertFalse(printed, printed.contains("hears"));
    }

    @Test
    public void joinGreetsOnlyThePluginsAuthors() throws Exception {
        run();
        // Only the player listed as the plugin's author is greeted; the other join prints nothing.
        assertEquals("[pellero] [Fountains] This server use your plugin: Fountains\n", run("join pellero", "join Steve"));
    }
}
