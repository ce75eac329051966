/* Stand-in for the Bukkit 1.8 server API: not the real Bukkit, only what the Fountains plugin calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class FallingBlock extends Entity {

    private final int blockId;
    private final byte data;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean dropItem = true;

    public FallingBlock(Location location, int blockId, byte data) {
        super(location);
        this.blockId = blockId;
        this.data = data;
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public void setDropItem(boolean drop) {
        this.dropItem = drop;
    }
}
