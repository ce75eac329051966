/* Stand-in for the Bukkit 1.8 server API: not the real Bukkit, only what the Fountains plugin calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;

public class World {

    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    /* what the ticks of the server's current summary spawned (by id:data) and removed */
    final Map<String, Integer> spawned = new TreeMap<>();
    int removed;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getLocation().getWorld() == this) {
                players.add(player);
            }
        }
        return players;
    }

    public FallingBlock spawnFallingBlock(Location location, int blockId, byte data) {
        FallingBlock block = new FallingBlock(location.clone());
        entities.add(block);
        String key = blockId + ":" + data;
        spawned.put(key, spawned.containsKey(key) ? spawned.get(key) + 1 : 1);
        return block;
    }

    /** Takes an entity out of this world; Entity.remove() calls it. */
    public void remove(Entity entity) {
        if (entities.remove(entity)) {
            removed++;
        }
    }
}
