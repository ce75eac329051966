/*
 * Entry point of the Bukkit plugin. On enable it creates the shared Fountain helper and adds
 * default messages. It then registers the command and listeners, writes messages.yml and
 * config.yml with their defaults, and reads delay and amount. Next it starts every fountain in
 * data.yml whose auto-start flag is true, and finally caches a few message strings. Running
 * fountain tasks are kept in two maps keyed by fountain name; onDisable cancels and empties both,
 * then removes every FallingBlock entity in every world.
 */
package de.pellero.fountains;

import de.pellero.fountains.commands.fountains;
import de.pellero.fountains.extra.AutoStartFountain;
import de.pellero.fountains.extra.Fountain;
import de.pellero.fountains.listener.JoinEvent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * <h1>Bukkit Main class of Fountains</h1>
 * This is the main class of the Fountains plugin.
 */
public class main extends JavaPlugin {
	
	/**
	 * Assigned in onEnable and null before that; being static, it can be reached without a plugin
	 * instance.
	 */
	public static Fountain fountains;
	
	public void onDisable() {
		
		/*
		 * Cancel all BukkitRunnables
		 */
		for(String fontain : active_fountains.keySet()) {
			// Cancelling stops each scheduled task from running again, and clearing the map
			// afterwards leaves no stale names behind if the plugin is enabled again.
			active_fountains.get(fontain).cancel();
		}
		active_fountains.clear();
		for(String fontain : active_fountains_sound.keySet()) {
			active_fountains_sound.get(fontain).cancel();
		}
		active_fountains_sound.clear();
		
		/*
		 * Remove all FallingBlocks 
		 */
		for(World w : Bukkit.getServer().getWorlds()) {
			// This removes every FallingBlock in all loaded worlds, not only those a fountain
			// spawned.
			for(Entity e : w.getEntities()) {
				if(e instanceof FallingBlock) {
					e.remove();
				}
			}
		}
	}
	
	public void onEnable() {
		 
		// Created first, so the auto-start loop below can call startFountain on it.
		fountains = new Fountain(this);
		
		/*
		 * Add default messages
		 */
		editFiles();
		
		/*
		 * Print startup banner
		 */
		System.out.println("[Fountains] ---------------------------");
		System.out.println("[Fountains] ");
		System.out.println("[Fountains] Name: " + getDescription().getName());
		System.out.println("[Fountains] Version: " + getDescription().getVersion());
		System.out.println("[Fountains] Author(s):");
		
		for(String author : getDescription().getAuthors()) {
			System.out.println("[Fontains]  - " + author);
		}
		
		System.out.println("[Fountains] Status:");
		System.out.println("[Fountains] ENABLED");
		System.out.println("[Fountains] ");
		System.out.println("[Fountains] ---------------------------");

		
		/*
		 * Register BukkitCommands
		 */
		registerCommands();
		
		/*
		 * Register listeners
		 */
		registerListener();
		
		/*
		 * Create / Save files
		 */
		saveFiles();
		
		/*
		 * Get global config settings
		 */
		delay = getConfig().getInt("config.settings.delay");
		// Read after saveFiles, so defaults copied into config.yml are present; a path missing
		// from both the file and its defaults yields 0.
		amount = getConfig().getInt("config.settings.amount");
		
		/*
		 * Test if data.yml exist and holds fountains.
		 */
		if(data.exists() && data_cfg.getConfigurationSection("fountains") != null) {
			
			/*
			 * Start fountains with auto-start
			 */
			for(String fountain : data_cfg.getConfigurationSection("fountains").getKeys(false)) {
				// A fountain without the key, or with it set to false, is skipped; the call passes
				// null as its first argument.
				if(data_cfg.contains("fountains." + fountain + "." + "auto-start")) {
					if(data_cfg.getBoolean("fountains." + fountain + "." + "auto-start")) {
						fountains.startFountain(null, fountain);
					}
				}
			}
		}
		
		/*
		 * Message setup
		 */
		prefix = msg_cfg.getString("messages.global.prefix");
		// These cached strings are assigned only here, after auto-start, so they stay null until
		// this point.
		error_prefix = msg_cfg.getString("messages.error.prefix");
		error_exist = msg_cfg.getString("messages.error.exist");
		edit_s = msg_cfg.getString("messages.edit.successfully_edit");
		edit_w = msg_cfg.getString("messages.edit.wrong_value");
		no_perms = msg_cfg.getString("messages.error.no_permission");
	}
	
	/**
	 * The path is relative to the server's working directory. Both files are loaded when the
	 * plugin object is constructed, before onEnable runs; a missing file yields an empty
	 * configuration.
	 */
	public File messages = new File("plugins/Fountains", "messages.yml");
	public FileConfiguration msg_cfg = YamlConfiguration.loadConfiguration(messages);
	public File data = new File("plugins/Fountains", "data.yml");
	public FileConfiguration data_cfg = YamlConfiguration.loadConfiguration(data);
	public String prefix, error_prefix, error_exist, edit_s, edit_w, no_perms;
	public int amount;
	public int delay;
	
	/**
	 * Register all Bukkit commands for usage.
	 */
	public void registerCommands() {
		// getCommand returns null when plugin.yml does not declare "fountains", so that entry must
		// exist.
		getCommand("fountains").setExecutor(new fountains(this));
	}

	/**
	 * Register all listeners.
	 */
	public void registerListener() {
		// Neither object is kept; only their constructors run with the plugin.
		new JoinEvent(this);
		new AutoStartFountain(this);
	}
	
	/**
	 * Saving default configurations.
	 */
	public void saveFiles() {
		// With copyDefaults on, the defaults added in editFiles are written for any missing keys
		// while existing values are kept, so editFiles must run first, as onEnable does.
		msg_cfg.options().copyDefaults(true);
		 
        try {
			msg_cfg.save(messages);
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        // This fills config.yml with defaults from the config.yml bundled in the plugin jar.
        getConfig().options().copyDefaults(true);
        saveConfig();
	}
	
	/**
	 * Adds the default messages to the messages configuration.
	 */
	public void editFiles() {
        // addDefault only registers fallbacks, and values already in messages.yml win. The §
        // sequences are Minecraft color and format codes; tokens such as {NAME} and {ARG} are left
        // as literal text here.
        msg_cfg.addDefault("messages.global.prefix", "§9§l[§bFountains§9§l]");
        
        msg_cfg.addDefault("messages.successfully.create", "§aFountain §e{NAME} §asuccessfully created.");
        msg_cfg.addDefault("messages.successfully.remove", "§aFountain §e{NAME} §asuccessfully removed.");
        msg_cfg.addDefault("messages.successfully.start", "§aFountain §e{NAME} §asuccessfully started.");
        msg_cfg.addDefault("messages.successfully.stop", "§aFountain §e{NAME} §asuccessfully stopped.");
        
        msg_cfg.addDefault("messages.edit.successfully_edit", "§aYou edit the fountain §e{NAME} §asuccessfully!");
        msg_cfg.addDefault("messages.edit.wrong_value", "§cWrong value, for argument §e{ARG} §c!");
        
        msg_cfg.addDefault("messages.error.prefix", "§4[§cError§4]");
        msg_cfg.addDefault("messages.error.only_players", "§cThis command is only for Players!");
        msg_cfg.addDefault("messages.error.usage", "§cPlease use §4/fountains help §cthe get more information how to use the command.");
        
        msg_cfg.addDefault("messages.error.exist", "§cFountain §e{NAME} §cdoes not exist!");
        msg_cfg.addDefault("messages.error.already_exist", "§cFountain §e{NAME} §calready exist!");
        
        msg_cfg.addDefault("messages.error.already_started", "§cFountain §e{NAME} §cis already started!");
        msg_cfg.addDefault("messages.error.already_stopped", "§cFountain §e{NAME} §cis not started!");
        msg_cfg.addDefault("messages.error.is_running", "§cFountain §e{NAME} §cis currently started!");
        
        msg_cfg.addDefault("messages.error.no_permission", "§cYou do not have permission!");
	}
	
	/*
	 * Running fountain tasks, keyed by fountain name.
	 */
	public HashMap<String, BukkitRunnable> active_fountains = new HashMap<String, BukkitRunnable>();
	/**
	 * Sound tasks are kept separately under the same fountain names, and onDisable cancels and
	 * clears this map as well.
	 */
	public HashMap<String, BukkitRunnable> active_fountains_sound = new HashMap<String, BukkitRunnable>();
	
}
