/*
 * Starts a fountain saved under "fountains.<name>" in the plugin's data config. It reads the
 * fountain's size, type, block and location, then seeds per-name X, Z and Y start values and a
 * shared run count on the fountains command object. It then schedules a repeating task that spawns
 * falling blocks and gets each block's velocity from the shape method matching the type and size.
 * If the fountain has sound enabled, a second task plays a water sound to nearby players. Running
 * tasks are stored by name in main's active_fountains maps, and a name already in active_fountains
 * is not started again.
 */
package de.pellero.fountains.extra;

import de.pellero.fountains.commands.fountains;
import de.pellero.fountains.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class AutoStartFountain implements Listener
{
 private main main;
 
 public AutoStartFountain(main plugin)
 {
  this.main = plugin;
  plugin.getServer().getPluginManager().registerEvents(this, plugin);
  // The constructor is what sets the static instance, so getAutoStartFountain returns null until
  // an object has been built, and each later construction replaces it.
  instance = this;
 }
 private static AutoStartFountain instance;
 
 public static AutoStartFountain getAutoStartFountain()
 {
  return instance;
 }
 
 public void startFountain(String name)
 {
  // The method returns silently if the name has no config entry or is already running, so calling
  // it twice for one name schedules only one task.
  if ((this.main.data_cfg.contains("fountains." + name)) && 
   (!this.main.active_fountains.containsKey(name)))
  {
   final String size = this.main.data_cfg.getString("fountains." + name + ".size");
   final String type = this.main.data_cfg.getString("fountains." + name + ".type");
   String[] rawblockID = this.main.data_cfg.getString("fountains." + name + ".blockID").split(":");
   final int blockID = Integer.valueOf(rawblockID[0]);
   // The block is stored as "id" or "id:sub". For example, "35:14" gives blockID 35 and subID 14,
   // while "8" or "1:2:3" gives subID 0, because only an exact two-part split is read. A
   // non-numeric part throws NumberFormatException.
   final int subID = rawblockID.length == 2 ? Integer.valueOf(rawblockID[1]) : 0;
   Location fountain_loc = new Location(Bukkit.getWorld(this.main.data_cfg.getString("fountains." + name + ".location.world")), this.main.data_cfg.getDouble("fountains." + name + ".location.X"), this.main.data_cfg.getDouble("fountains." + name + ".location.Y"), this.main.data_cfg.getDouble("fountains." + name + ".location.Z"));
   // An unknown size or type schedules nothing and leaves the name out of active_fountains.
   if (((size.equalsIgnoreCase(FountainSize.SMALL.name())) || (size.equalsIgnoreCase(FountainSize.LARGE.name()))) && 
    ((type.equalsIgnoreCase(FountainType.CIRCULAR.name())) || 
    (type.equalsIgnoreCase(FountainType.COLUMN.name())) || 
    (type.equalsIgnoreCase(FountainType.EPIC.name())) || 
    (type.equalsIgnoreCase(FountainType.GREEK.name()))))
   {
    // The old per-name entries are removed first, so the puts below always install fresh start
    // values, even for a fountain that was run before.
    fountains.getfountains().X.remove(name);
    fountains.getfountains().Z.remove(name);
    fountains.getfountains().Y.remove(name);
    if (type.equalsIgnoreCase(FountainType.CIRCULAR.name()))
    {
     if (size.equalsIgnoreCase(FountainSize.SMALL.name()))
     {
      fountains.getfountains().X.put(name, 5);
      fountains.getfountains().Z.put(name, 0);
      fountains.getfountains().Y.put(name, 40);
      // durchlauf is a single field shared by all fountains and is overwritten on every start.
      fountains.getfountains().durchlauf = 15;
     }
     else if (size.equalsIgnoreCase(FountainSize.LARGE.name()))
     {
      fountains.getfountains().X.put(name, -10);
      fountains.getfountains().Z.put(name, 0);
      fountains.getfountains().Y.put(name, 20);
      fountains.getfountains().durchlauf = 30;
     }
    }
    else if (type.equalsIgnoreCase(FountainType.COLUMN.name()))
    {
     if (size.equalsIgnoreCase(FountainSize.SMALL.name()))
     {
      fountains.getfountains().X.put(name, 0);
      fountains.getfountains().Z.put(name, -2);
      fountains.getfountains().Y.put(name, 40);
      fountains.getfountains().durchlauf = 10;
     }
     else if (size.equalsIgnoreCase(FountainSize.LARGE.name()))
     {
      fountains.getfountains().X.put(name, 0);
      fountains.getfountains().Z.put(name, -2);
      fountains.getfountains().Y.put(name, 40);
      fountains.getfountains().durchlauf = 10;
      // Only the large column moves its spawn point, 13 blocks above the saved Y.
      fountain_loc.setY(fountain_loc.getY() + 13.0D);
     }
    }
    else if (type.equalsIgnoreCase(FountainType.EPIC.name()))
    {
     if (size.equalsIgnoreCase(FountainSize.SMALL.name()))
     {
      fountains.getfountains().X.put(name, -9);
      fountains.getfountains().Z.put(name, 0);
      fountains.getfountains().Y.put(name, 30);
      fountains.getfountains().durchlauf = 10;
     }
     else if (size.equalsIgnoreCase(FountainSize.LARGE.name()))
     {
      fountains.getfountains().X.put(name, 10);
      fountains.getfountains().Z.put(name, 0);
      fountains.getfountains().Y.put(name, 30);
      fountains.getfountains().durchlauf = 20;
     }
    }
    else if (type.equalsIgnoreCase(FountainType.GREEK.name()))
    {
     if (size.equalsIgnoreCase(FountainSize.SMALL.name()))
     {
      fountains.getfountains().X.put(name, 0);
      fountains.getfountains().Z.put(name, -5);
      fountains.getfountains().Y.put(name, 20);
      fountains.getfountains().durchlauf = 8;
     }
     else if (size.equalsIgnoreCase(FountainSize.LARGE.name()))
     {
      fountains.getfountains().X.put(name, 0);
      fountains.getfountains().Z.put(name, -5);
      fountains.getfountains().Y.put(name, 13);
      fountains.getfountains().durchlauf = 12;
     }
    }
    // The shared count is copied into a local here, so each task keeps its own value even after
    // another fountain's start overwrites the field.
    final int durchlauf = fountains.getfountains().durchlauf;
    this.main.active_fountains.put(name, new BukkitRunnable()
    {
     public void run()
     {
      // The loop is inclusive, so durchlauf + 1 blocks spawn per run. For example, a small
      // circular fountain with durchlauf 15 spawns 16 blocks per tick.
      for (int i = 0; i <= durchlauf; i++) {
       FallingBlock fb = fountain_loc.getWorld().spawnFallingBlock(fountain_loc, blockID, (byte)subID);
       Vector v = fb.getVelocity().normalize();
       // These values are read again for every block rather than once per run, so any change to
       // this name's map entries takes effect on the very next block.
       int x = fountains.getfountains().X.get(name);
       int z = fountains.getfountains().Z.get(name);
       int y = fountains.getfountains().Y.get(name);
       if (type.equalsIgnoreCase(FountainType.CIRCULAR.name()))
       {
        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
         v = fountains.getfountains().CI_S(x, y, z, fb, name);
        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
         v = fountains.getfountains().CI_L(x, y, z, fb, name);
        }
       }
       else if (type.equalsIgnoreCase(FountainType.COLUMN.name()))
       {
        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
         v = fountains.getfountains().CO_S(x, y, z, fb, name);
        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
         v = fountains.getfountains().CO_L(x, y, z, fb, name);
        }
       }
       else if (type.equalsIgnoreCase(FountainType.EPIC.name()))
       {
        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
         v = fountains.getfountains().E_S(x, y, z, fb, name);
        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
         v = fountains.getfountains().E_L(x, y, z, fb, name);
        }
       }
       else if (type.equalsIgnoreCase(FountainType.GREEK.name()))
       {
        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
         v = fountains.getfountains().G_S(x, y, z, fb, name);
        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
         v = fountains.getfountains().G_L(x, y, z, fb, name);
        }
       }
       // Each block is set to drop no item when it breaks.
       fb.setDropItem(false);
       fb.setVelocity(v);
      }
     }
    });
    // The spawning task waits 10 ticks and then runs every tick until it is cancelled.
    this.main.active_fountains.get(name).runTaskTimer(this.main, 10L, 1L);
    if (this.main.data_cfg.getBoolean("fountains." + name + ".sound"))
    {
     // The sound distance is read once at start, so config changes apply only to fountains started
     // afterwards.
     final int sound_distance = this.main.getConfig().getInt("config.settings.sound-distance");
     this.main.active_fountains_sound.put(name, new BukkitRunnable()
     {
      public void run()
      {
       for (Player online : Bukkit.getOnlinePlayers()) {
        // The world check comes first because Location.distance throws when the two locations are
        // in different worlds.
        if ((online.getLocation().getWorld().equals(fountain_loc.getWorld())) && (online.getLocation().distance(fountain_loc) <= sound_distance)) {
         online.playSound(fountain_loc, Sound.WATER, 3.0F, 3.0F);
        }
       }
      }
     });
     // The sound first plays after 60 ticks and then repeats every 15 ticks.
     this.main.active_fountains_sound.get(name).runTaskTimer(this.main, 60L, 15L);
    }
   }
  }
 }
}
