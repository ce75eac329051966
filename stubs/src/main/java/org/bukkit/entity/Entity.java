/* Stand-in for the Bukkit 1.8 server API: not the real Bukkit, only what the Fountains plugin calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    protected Location location;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void remove() {
        location.getWorld().remove(this);
    }
}
