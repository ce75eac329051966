/*
 * Greets a joining player with the plugin's prefix when their name matches an entry in the plugin
 * description's author list.
 */
package de.pellero.fountains.listener;

import de.pellero.fountains.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

	private main main;

	public JoinEvent(main plugin) {
		this.main = plugin;
		// Registering here means constructing this listener is enough to start receiving join
		// events.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent ev) {
		Player p = ev.getPlayer();
		// Tell the plugin's authors that this server runs their plugin
		if (main.getDescription().getAuthors().contains(p.getName())) {
			p.sendMessage(main.prefix + " " + "§fThis server use your plugin: §cFountains");
		}
	}
}
