/* Stand-in for the Bukkit 1.8 server API: not the real Bukkit, only what the Fountains plugin calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {

    private final String name;
    private boolean op;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** A player has no permission until op, then every one. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        Server.print(name, message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Server.print(name, "hears " + sound + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
    }
}
