package de.pellero.fountains;

import de.pellero.fountains.commands.fountains;
import de.pellero.fountains.extra.AutoStartFountain;
import de.pellero.fountains.listener.JoinEvent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class main extends JavaPlugin {

	@Override
	public void onDisable() {
		for(String fontain : active_fountains.keySet()) {
			active_fountains.get(fontain).cancel();
		}
		active_fountains.clear();
	}

	@Override
	public void onEnable() {
		editFiles();

		System.out.println("[Fountains] ---------------------------");
		System.out.println("[Fountains] ");
		System.out.println("[Fountains] Name: " + this.getDescription().getName());
		System.out.println("[Fountains] Version: " + this.getDescription().getVersion());
		System.out.println("[Fountains] Author(s):");
		for(String author : this.getDescription().getAuthors()) {
			System.out.println("[Fontains]  - " + author);
		}
		System.out.println("[Fountains] Status:");
		System.out.println("[Fountains] ENABLED");
		System.out.println("[Fountains] ");
		System.out.println("[Fountains] ---------------------------");

		registerCommands();
		registerListener();
		saveFiles();

		if(data.exists()) {
			for(String fountain : data_cfg.getConfigurationSection("fountains").getKeys(false)) {
				if(data_cfg.contains("fountains." + fountain + ".auto-start") && data_cfg.getBoolean("fountains." + fountain + ".auto-start")) {
					AutoStartFountain.getAutoStartFountain().startFountain(fountain);
				}
			}
		}

		prefix = msg_cfg.getString("messages.global.prefix");
		error_prefix = msg_cfg.getString("messages.error.prefix");
		error_exist = msg_cfg.getString("messages.error.exist");
		edit_s = msg_cfg.getString("messages.edit.successfully_edit");
		edit_w = msg_cfg.getString("messages.edit.wrong_value");
		no_perms = msg_cfg.getString("messages.error.no_permission");

	}

	public File messages = new File("plugins/Fountains", "messages.yml");
	public FileConfiguration msg_cfg = YamlConfiguration.loadConfiguration(messages);

    public File data = new File("plugins/Fountains", "data.yml");
    public FileConfiguration data_cfg = YamlConfiguration.loadConfiguration(data);

	public String prefix;
	public String error_prefix;
	public String error_exist;
	public String edit_s;
	public String edit_w;
	public String no_perms;

	public void registerCommands() {
		getCommand("fountains").setExecutor(new fountains(this));
	}

	public void registerListener() {
		new JoinEvent(this);
		new AutoStartFountain(this);
	}

	public void saveFiles() {
		msg_cfg.options().copyDefaults(true);
		try {
			msg_cfg.save(messages);
		} catch (IOException e) {
			e.printStackTrace();
		}

        getConfig().options().copyDefaults(true);
        saveConfig();
	}

	public void editFiles() {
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

	public HashMap<String, BukkitRunnable> active_fountains = new HashMap<>();
	
	public HashMap<String, BukkitRunnable> active_fountains_sound = new HashMap<>();
}
