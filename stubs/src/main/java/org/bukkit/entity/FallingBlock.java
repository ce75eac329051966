/* Stand-in for the Bukkit 1.8 server API: not the real Bukkit, only what the Fountains plugin calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/** A falling block; the world that spawns it counts it by its block id and data. */
public class FallingBlock extends Entity {

    private Vector velocity = new Vector(0, 0, 0);

    public FallingBlock(Location location) {
        super(location);
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    /** The stand-in has no items, so a block never drops one. */
    public void setDropItem(boolean drop) {
    }
}
