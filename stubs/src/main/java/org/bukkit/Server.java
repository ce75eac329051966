/*
 * Stand-in for a Bukkit 1.8 server: not the real one. It holds one world, "world", loads every jar in
 * plugins/ (its plugin.yml, its main class, onEnable), then reads console lines from standard input:
 *   join NAME | op NAME | tp NAME X Y Z | NAME: /LABEL ARGS | tick N | stop | any other line: a console command
 * At stop, or at the end of the input, it disables the plugins.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final World world = new World("world");
    private final List<Player> players = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = message -> print("console", message);

    public Server() {
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.console(line)) {
        }
        server.disable();
    }

    /** Prints what a player or the console is told, without its colour codes. */
    public static void print(String who, String message) {
        System.out.println("[" + who + "] " + message.replaceAll("§.", ""));
    }

    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Creates the plugin that the plugin.yml of this class loader names, and enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        // Unlike Bukkit, which first loads every jar and calls onLoad, then enables the plugins in
        // dependency order, this stub calls no onLoad here and enables each plugin as soon as it
        // is created, in the order the jars were listed.
        plugin.onEnable();
        return plugin;
    }

    public void disable() {
        // Bukkit disables plugins in reverse load order and cancels each one's scheduled tasks;
        // this stub calls onDisable in load order and cancels no tasks here.
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    /** Carries out one console line; false at stop. */
    public boolean console(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].equals("stop")) {
                return false;
            } else if (words[0].equals("join") && words.length == 2) {
                Player player = new Player(words[1], new Location(world, 0, 64, 0));
                players.add(player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (words[0].equals("op") && words.length == 2) {
                player(words[1]).setOp(true);
            } else if (words[0].equals("tp") && words.length == 5) {
                player(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
            } else if (words[0].equals("tick") && words.length == 2) {
                tick(Integer.parseInt(words[1]));
            } else if (words[0].endsWith(":") && words.length > 1 && words[1].startsWith("/")) {
                dispatch(player(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf('/') + 1));
            } else if (!words[0].isEmpty()) {
                dispatch(console, line.trim());
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
        return true;
    }

    private Player player(String name) {
        for (Player player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("No player " + name + " is online");
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    /** Runs the ticks, then sums up the falling blocks they spawned by id:data, removed, and left alive. */
    public void tick(int ticks) {
        world.spawned.clear();
        world.removed = 0;
        for (int i = 0; i < ticks; i++) {
            // Ticks run back to back here, without the 50 ms a Bukkit server spends on each of its
            // 20 ticks per second.
            scheduler.tick();
        }
        StringBuilder spawned = new StringBuilder();
        for (Map.Entry<String, Integer> entry : world.spawned.entrySet()) {
            spawned.append(spawned.length() == 0 ? "" : ", ").append(entry.getKey()).append(" x").append(entry.getValue());
        }
        int alive = 0;
        for (Entity entity : world.getEntities()) {
            if (entity instanceof FallingBlock) {
                alive++;
            }
        }
        System.out.println("tick " + ticks + ": spawned " + (spawned.length() == 0 ? "none" : spawned) + "; removed " + world.removed + "; alive " + alive);
    }
}
