/*
 * Starts a named fountain from the plugin's data config. It schedules a repeating task that
 * launches falling blocks from one fixed location and, if the entry asks for sound, a second
 * repeating task that plays a water sound near it. startFountain validates the entry, picks a
 * start point and a block count for its type and size, and registers both tasks under the
 * fountain's name in the plugin's active-fountain maps. For the patterned types, each launched
 * block gets its direction from a stepping method. That method reads the last point from the X, Y
 * and Z maps and writes the next point of a fixed cycle back, so successive blocks sweep around a
 * ring. REALISTIC fountains use small random sideways offsets instead.
 */
package de.pellero.fountains.extra;

import de.pellero.fountains.main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * One instance can start many fountains, and all of them share its three position maps, which are
 * keyed by fountain name.
 */
public class Fountain {

    /**
     * Plugin object whose data and message configs, active-task maps, amount and delay settings
     * drive every start.
     */
    private main main;

    public Fountain(main plugin) {
        this.main = plugin;
    }

    /**
     * Current horizontal offset of each fountain's direction cycle, keyed by name. It works
     * together with Z and Y below, and every stepping call rewrites all three.
     */
    private HashMap<String, Integer> X = new HashMap<>();
    private HashMap<String, Integer> Z = new HashMap<>();
    private HashMap<String, Integer> Y = new HashMap<>();
    /**
     * Overwritten on every start; a running task only reads the final copies taken just before it
     * was created.
     */
    private int blockID, subID;
    /**
     * Number of blocks launched per run of a fountain's task, taken from main.amount and doubled
     * for some large fountains.
     */
    private int durchlauf = 0;

    /**
     * p may be null; every message to it is guarded by a null check. Each failed check returns
     * before anything is scheduled, and config errors are also printed to standard output.
     */
    public void startFountain(final Player p, final String name) {
        // Unknown name: stop before any field of the entry is read.
        if (!main.data_cfg.contains("fountains." + name)) {
            if (p != null) p.sendMessage(main.error_prefix + " " + main.error_exist.replace("{NAME}", name));
            return;
        }
        // A name that already has an entry in active_fountains is refused, so this method never
        // schedules a second spawn task for it.
        if (main.active_fountains.containsKey(name)) {
            if (p != null) p.sendMessage(main.error_prefix + " " + main.msg_cfg.getString("messages.error.already_started").replace("{NAME}", name));
            return;
        }
        // Read once here; the task closes over these strings and compares them again for every
        // block it launches.
        final String size = main.data_cfg.getString("fountains." + name + ".size");
        final String type = main.data_cfg.getString("fountains." + name + ".type");
        // The block is stored as "id" or "id:data". For example "5:2" gives blockID 5 and subID 2,
        // and "5" gives subID 0; any other number of parts also leaves subID 0.
        String[] rawblockID = main.data_cfg.getString("fountains." + name + ".blockID").split(":");
        try {
            // A non-numeric part throws NumberFormatException, which is caught below: the player
            // is pointed to the log, a line goes to standard output, and no task starts.
            this.blockID = Integer.valueOf(rawblockID[0]);
            if (rawblockID.length == 2) this.subID = Integer.valueOf(rawblockID[1]);
            else this.subID = 0;
        } catch (NumberFormatException e) {
            if (p != null) p.sendMessage(main.error_prefix + " " + "§cPlease look at the console!");
            System.out.println("[fountains-ERROR] The data.yml ist broken! Please check the file...");
            return;
        }

        // Built from the stored world name and coordinates. Both tasks capture this same Location
        // object, so the COLUMN LARGE shift below is what they use.
        final Location fountain_loc = new Location(Bukkit.getWorld(main.data_cfg.getString("fountains." + name + ".location.world")),
                main.data_cfg.getDouble("fountains." + name + ".location.X"),
                main.data_cfg.getDouble("fountains." + name + ".location.Y"),
                main.data_cfg.getDouble("fountains." + name + ".location.Z"));


        // Size and type are compared case-insensitively against the enum names; any other value
        // aborts the same way a bad block id does.
        if (!(size.equalsIgnoreCase(FountainSize.SMALL.name())) && !(size.equalsIgnoreCase(FountainSize.LARGE.name()))) {
            if (p != null) p.sendMessage(main.error_prefix + " " + "§cPlease look at the console!");
            System.out.println("[fountains-ERROR] The data.yml ist broken! Please check the file...");
            return;
        }
        if (!(type.equalsIgnoreCase(FountainType.CIRCULAR.name())) &&
                !(type.equalsIgnoreCase(FountainType.COLUMN.name())) &&
                !(type.equalsIgnoreCase(FountainType.EPIC.name())) &&
                !(type.equalsIgnoreCase(FountainType.GREEK.name())) &&
                !(type.equalsIgnoreCase(FountainType.REALISTIC.name()))) {
            if (p != null) p.sendMessage(main.error_prefix + " " + "§cPlease look at the console!");
            System.out.println("[fountains-ERROR] The data.yml ist broken! Please check the file...");
            return;
        }

        // Clearing the entries makes a restarted fountain begin its cycle at the type's start
        // point rather than where a previous run stopped. REALISTIC puts nothing back, so its name
        // stays absent from the maps.
        X.remove(name);
        Z.remove(name);
        Y.remove(name);
        durchlauf = main.amount; // a type that sets no count of its own (REALISTIC) spits the configured amount

        // Start points are given as (x, z), with y as the upward part; a larger y relative to the
        // horizontal offset gives a steeper jet. CIRCULAR SMALL starts at (5, 0) with y 40, a tilt
        // of 5 in 40. CIRCULAR LARGE uses (-10, 0) with y 20, a tilt of 10 in 20, so its blocks
        // spread wider.
        if (type.equalsIgnoreCase(FountainType.CIRCULAR.name())) {
            if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                X.put(name, 5);
                Z.put(name, 0);
                Y.put(name, 40);
                durchlauf = main.amount;
            } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                X.put(name, -10);
                Z.put(name, 0);
                Y.put(name, 20);
                // Large circular and large epic fountains launch twice the configured amount per
                // run; for example, amount 4 gives 8 blocks.
                durchlauf = main.amount * 2;
            }
        } else if (type.equalsIgnoreCase(FountainType.COLUMN.name())) {
            if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                X.put(name, 0);
                Z.put(name, -2);
                Y.put(name, 40);
                durchlauf = main.amount;
            } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                X.put(name, 0);
                Z.put(name, -2);
                Y.put(name, 40);
                durchlauf = main.amount;
                // This raises the spawn point 13 blocks before the tasks are created. Because they
                // hold this same Location, both spawning and the sound-distance check use the
                // raised point.
                fountain_loc.setY(fountain_loc.getY() + 13);
            }
        } else if (type.equalsIgnoreCase(FountainType.EPIC.name())) {
            if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                X.put(name, -9);
                Z.put(name, 0);
                Y.put(name, 30);
                durchlauf = main.amount;
            } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                X.put(name, 10);
                Z.put(name, 0);
                Y.put(name, 30);
                durchlauf = main.amount * 2;
            }

        } else if (type.equalsIgnoreCase(FountainType.GREEK.name())) {
            if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                X.put(name, 0);
                Z.put(name, -5);
                Y.put(name, 20);
                durchlauf = main.amount;
            } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                X.put(name, 0);
                Z.put(name, -5);
                // Same offsets as GREEK SMALL but with y 13 instead of 20. After normalizing, the
                // horizontal share is 5 in 13 rather than 5 in 20, so the jet leans further out.
                Y.put(name, 13);
                durchlauf = main.amount;
            }
        }

        // each started fountain keeps its own block and count
        final int blockID = this.blockID, subID = this.subID, durchlauf = this.durchlauf;
        // The task is stored before it is started, so from here on the name counts as active.
        main.active_fountains.put(name, new BukkitRunnable() {
            public void run() {
                // Each run launches durchlauf blocks, and for patterned types each block advances
                // the cycle by one step. With 4 blocks per run, for example, the 28-point CIRCULAR
                // SMALL ring is swept in 7 runs.
                for (int i = 0; i < durchlauf; i++) {
                    // Every block spawns at the same point from its numeric id and data byte;
                    // blocks differ only by the velocity set below.
                    final FallingBlock fb = fountain_loc.getWorld().spawnFallingBlock(fountain_loc, blockID, (byte) subID);
                    Vector v = fb.getVelocity().normalize();

                    int x = 0, y = 0, z = 0;

                    // REALISTIC fountains have no entry, so x, y and z stay 0; only the stepping
                    // methods read them.
                    if (X.containsKey(name) && Y.containsKey(name) && Z.containsKey(name)) {
                        x = X.get(name);
                        z = Z.get(name);
                        y = Y.get(name);
                    }
                    // The stepping call computes this block's direction and stores the point it
                    // used, which the next block's call steps from. It must therefore run once per
                    // block for the pattern to move on.
                    if (type.equalsIgnoreCase(FountainType.CIRCULAR.name())) {
                        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                            v = CI_S(x, y, z, fb, name);
                        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                            v = CI_L(x, y, z, fb, name);
                        }
                        // Removes the block entity 40 ticks after launch, which is two seconds at
                        // the normal 20 ticks per second; the task holds its own reference to fb.
                        Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                            @Override
                            public void run() {
                                fb.remove();
                            }
                        }, 40L);

                    } else if (type.equalsIgnoreCase(FountainType.COLUMN.name())) {
                        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                            v = CO_S(x, y, z, fb, name);
                            Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                                @Override
                                public void run() {
                                    fb.remove();
                                }
                            }, 40L);
                        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                            // CO_L follows the same 12-point cycle as CO_S. The large column
                            // differs by its raised spawn point and the later 55-tick removal.
                            v = CO_L(x, y, z, fb, name);
                            Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                                @Override
                                public void run() {
                                    fb.remove();
                                }
                            }, 55L);
                        }
                    } else if (type.equalsIgnoreCase(FountainType.EPIC.name())) {
                        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                            v = E_S(x, y, z, fb, name);
                        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                            v = E_L(x, y, z, fb, name);
                        }
                        Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                            @Override
                            public void run() {
                                fb.remove();
                            }
                        }, 40L);
                    } else if (type.equalsIgnoreCase(FountainType.GREEK.name())) {
                        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                            v = G_S(x, y, z, fb, name);
                        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                            v = G_L(x, y, z, fb, name);
                        }
                        Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                            @Override
                            public void run() {
                                fb.remove();
                            }
                        }, 40L);

                    } else if (type.equalsIgnoreCase(FountainType.REALISTIC.name())) {
                        if (size.equalsIgnoreCase(FountainSize.SMALL.name())) {
                            // fx and fz are random values in [0, 1/12), and the upward part is a
                            // fixed 0.7. Each sideways part flips sign with about even chance,
                            // since fx - fx*2 equals -fx; for example, 0.05 becomes -0.05. Unlike
                            // the patterned types this vector is not normalized, so its length
                            // stays near 0.7.
                            float fx = (float) (Math.random() / 12);
                            float fy = 0.7f;
                            float fz = (float) Math.random() / 12;

                            if (Math.random() > 0.5) {
                                fx = fx - (fx * 2);
                            }
                            if (Math.random() > 0.5) {
                                fz = fz - (fz * 2);
                            }
                            v = new Vector(fx, fy, fz);
                            Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                                @Override
                                public void run() {
                                    fb.remove();
                                }
                            }, 25L);
                        } else if (size.equalsIgnoreCase(FountainSize.LARGE.name())) {
                            // The large variant allows up to 0.1 sideways and 0.9 up, giving a
                            // faster and longer flight. Its blocks are removed after 37 ticks
                            // instead of 25.
                            float fx = (float) (Math.random() / 10);
                            float fy = 0.9f;
                            float fz = (float) Math.random() / 10;

                            if (Math.random() > 0.5) {
                                fx = fx - (fx * 2);
                            }
                            if (Math.random() > 0.5) {
                                fz = fz - (fz * 2);
                            }
                            v = new Vector(fx, fy, fz);
                            Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                                @Override
                                public void run() {
                                    fb.remove();
                                }
                            }, 37L);
                        }
                    }
                    // Keeps the block from turning into a dropped item if it cannot be placed
                    // where it lands.
                    fb.setDropItem(false);
                    // Patterned vectors have length 1. For example, CI_S's (5, 40, 1) becomes
                    // about (0.124, 0.992, 0.025), since its length is about 40.32.
                    fb.setVelocity(v);
                }
            }
        });
        // First run comes 10 ticks after the start, then one run every main.delay ticks.
        main.active_fountains.get(name).runTaskTimer(main, 10L, main.delay);
        if (p != null) p.sendMessage(main.prefix + " " + main.msg_cfg.getString("messages.successfully.start").replace("{NAME}", name));
        // Sound runs only when the entry's sound flag is true. The distance is read once here, so
        // a later config change does not reach a sound task that is already running.
        if (main.data_cfg.getBoolean("fountains." + name + ".sound")) {
            final int sound_distance = main.getConfig().getInt("config.settings.sound-distance");
            // Kept under the same name in a separate map. It first runs after 60 ticks, then every
            // 15 ticks, and each run plays the water sound at volume 3 and pitch 3 for each online
            // player within sound_distance blocks of the fountain.
            main.active_fountains_sound.put(name, new BukkitRunnable() {
                public void run() {
                    for (Player online : Bukkit.getOnlinePlayers()) {
                        // distance() only works between locations in the same world
                        if (online.getLocation().getWorld().getPlayers() != null
                                && online.getLocation().getWorld().equals(fountain_loc.getWorld())) {
                            if (online.getLocation().distance(fountain_loc) <= sound_distance) {
                                online.playSound(fountain_loc, Sound.WATER, 3, 3);
                            }
                        }
                    }
                }
            });
            main.active_fountains_sound.get(name).runTaskTimer(main, 60L, 15L);
        }
    }


    /**
     * Steps through 16 points: axis points at distance 9, with (±7, ±2), (±4, ±4) and (±2, ±7)
     * between them. From (-9, 0) it moves through positive z to (9, 0), then back through negative
     * z. For example, (-9, 0) with y 30 becomes (-7, 2), and the direction is (-7, 30, 2)
     * normalized. A point outside the cycle matches no branch and is kept, so the pattern then
     * stands still.
     */
    public Vector E_S(int x, int y, int z, FallingBlock fb, String name) {
        if (x == -9 && z == 0) {
            x = -7;
            z = 2;
        } else if (x == -7 && z == 2) {
            x = -4;
            z = 4;
        } else if (x == -4 && z == 4) {
            x = -2;
            z = 7;
        } else if (x == -2 && z == 7) {
            x = 0;
            z = 9;
        } else if (x == 0 && z == 9) {
            x = 2;
            z = 7;
        } else if (x == 2 && z == 7) {
            x = 4;
            z = 4;
        } else if (x == 4 && z == 4) {
            x = 7;
            z = 2;
        } else if (x == 7 && z == 2) {
            x = 9;
            z = 0;
        } else if (x == 9 && z == 0) {
            x = 7;
            z = -2;
        } else if (x == 7 && z == -2) {
            x = 4;
            z = -4;
        } else if (x == 4 && z == -4) {
            x = 2;
            z = -7;
        } else if (x == 2 && z == -7) {
            x = 0;
            z = -9;
        } else if (x == 0 && z == -9) {
            x = -2;
            z = -7;
        } else if (x == -2 && z == -7) {
            x = -4;
            z = -4;
        } else if (x == -4 && z == -4) {
            x = -7;
            z = -2;
        } else if (x == -7 && z == -2) {
            x = -9;
            z = 0;
        }
        // The point written here is where the next call starts; y is written back unchanged.
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);
        // The direction is (x, y, z) scaled to length 1. The block's current velocity only
        // supplies the Vector object, and all three of its components are overwritten.
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;

    }

    /**
     * Steps through 32 points whose distance from the center swings between 10 on the axes and
     * about 15.5 at points like (15, 4). Starting at (10, 0), it goes to (13, 2), (15, 4) and back
     * in to (11, 5). It passes (0, 10), (-10, 0) and (0, -10) before returning to (10, 0). A point
     * outside the cycle is kept unchanged.
     */
    public Vector E_L(int x, int y, int z, FallingBlock fb, String name) {
        if (x == 10 && z == 0) {
            x = 13;
            z = 2;
        } else if (x == 13 && z == 2) {
            x = 15;
            z = 4;
        } else if (x == 15 && z == 4) {
            x = 11;
            z = 5;
        } else if (x == 11 && z == 5) {
            x = 8;
            z = 8;
        } else if (x == 8 && z == 8) {
            x = 5;
            z = 11;
        } else if (x == 5 && z == 11) {
            x = 2;
            z = 13;
        } else if (x == 2 && z == 13) {
            x = 4;
            z = 15;
        } else if (x == 4 && z == 15) {
            x = 0;
            z = 10;
        } else if (x == 0 && z == 10) {
            x = -2;
            z = 13;
        } else if (x == -2 && z == 13) {
            x = -4;
            z = 15;
        } else if (x == -4 && z == 15) {
            x = -5;
            z = 11;
        } else if (x == -5 && z == 11) {
            x = -8;
            z = 8;
        } else if (x == -8 && z == 8) {
            x = -11;
            z = 5;
        } else if (x == -11 && z == 5) {
            x = -13;
            z = 2;
        } else if (x == -13 && z == 2) {
            x = -15;
            z = 4;
        } else if (x == -15 && z == 4) {
            x = -10;
            z = 0;
        } else if (x == -10 && z == 0) {
            x = -13;
            z = -2;
        } else if (x == -13 && z == -2) {
            x = -15;
            z = -4;
        } else if (x == -15 && z == -4) {
            x = -11;
            z = -5;
        } else if (x == -11 && z == -5) {
            x = -8;
            z = -8;
        } else if (x == -8 && z == -8) {
            x = -5;
            z = -11;
        } else if (x == -5 && z == -11) {
            x = -2;
            z = -13;
        } else if (x == -2 && z == -13) {
            x = -4;
            z = -15;
        } else if (x == -4 && z == -15) {
            x = 0;
            z = -10;
        } else if (x == 0 && z == -10) {
            x = 2;
            z = -13;
        } else if (x == 2 && z == -13) {
            x = 4;
            z = -15;
        } else if (x == 4 && z == -15) {
            x = 5;
            z = -11;
        } else if (x == 5 && z == -11) {
            x = 8;
            z = -8;
        } else if (x == 8 && z == -8) {
            x = 11;
            z = -5;
        } else if (x == 11 && z == -5) {
            x = 13;
            z = -2;
        } else if (x == 13 && z == -2) {
            x = 15;
            z = -4;
        } else if (x == 15 && z == -4) {
            x = 10;
            z = 0;
        }
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }

    /**
     * Steps through 12 points about 2 from the column's axis: (0, -2), (-1, -2), (-2, -1), then
     * round through (0, 2) and (2, 0) to (1, -2) and back to (0, -2). With y 40 the tilt is at
     * most about 2.2 in 40, so blocks rise nearly straight.
     */
    public Vector CO_S(int x, int y, int z, FallingBlock fb, String name) {
        if (x == 0 && z == -2) {
            x = -1;
            z = -2;
        } else if (x == -1 && z == -2) {
            x = -2;
            z = -1;
        } else if (x == -2 && z == -1) {
            x = -2;
            z = 0;
        } else if (x == -2 && z == 0) {
            x = -2;
            z = 1;
        } else if (x == -2 && z == 1) {
            x = -1;
            z = 2;
        } else if (x == -1 && z == 2) {
            x = 0;
            z = 2;
        } else if (x == 0 && z == 2) {
            x = 1;
            z = 2;
        } else if (x == 1 && z == 2) {
            x = 2;
            z = 1;
        } else if (x == 2 && z == 1) {
            x = 2;
            z = 0;
        } else if (x == 2 && z == 0) {
            x = 2;
            z = -1;
        } else if (x == 2 && z == -1) {
            x = 1;
            z = -2;
        } else if (x == 1 && z == -2) {
            x = 0;
            z = -2;
        }
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;

    }

    /**
     * Same 12-point cycle, start point and unchanged-point fallback as CO_S; the large column's
     * differences come from the caller.
     */
    public Vector CO_L(int x, int y, int z, FallingBlock fb, String name) {
        if (x == 0 && z == -2) {
            x = -1;
            z = -2;
        } else if (x == -1 && z == -2) {
            x = -2;
            z = -1;
        } else if (x == -2 && z == -1) {
            x = -2;
            z = 0;
        } else if (x == -2 && z == 0) {
            x = -2;
            z = 1;
        } else if (x == -2 && z == 1) {
            x = -1;
            z = 2;
        } else if (x == -1 && z == 2) {
            x = 0;
            z = 2;
        } else if (x == 0 && z == 2) {
            x = 1;
            z = 2;
        } else if (x == 1 && z == 2) {
            x = 2;
            z = 1;
        } else if (x == 2 && z == 1) {
            x = 2;
            z = 0;
        } else if (x == 2 && z == 0) {
            x = 2;
            z = -1;
        } else if (x == 2 && z == -1) {
            x = 1;
            z = -2;
        } else if (x == 1 && z == -2) {
            x = 0;
            z = -2;
        }
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;

    }

    /**
     * Steps through 28 points on a ring of radius about 5. From (5, 0) it moves first to positive
     * z, via (5, 1), (5, 2) and (4, 3), and reaches (5, 0) again after 28 calls. A point outside
     * the cycle is kept unchanged.
     */
    public Vector CI_S(int x, int y, int z, FallingBlock fb, String name) {
        if (x == 5 && z == 0) {
            x = 5;
            z = 1;
        } else if (x == 5 && z == 1) {
            x = 5;
            z = 2;
        } else if (x == 5 && z == 2) {
            x = 4;
            z = 3;
        } else if (x == 4 && z == 3) {
            x = 3;
            z = 4;
        } else if (x == 3 && z == 4) {
            x = 2;
            z = 5;
        } else if (x == 2 && z == 5) {
            x = 1;
            z = 5;
        } else if (x == 1 && z == 5) {
            x = 0;
            z = 5;
        } else if (x == 0 && z == 5) {
            x = -1;
            z = 5;
        } else if (x == -1 && z == 5) {
            x = -2;
            z = 5;
        } else if (x == -2 && z == 5) {
            x = -3;
            z = 4;
        } else if (x == -3 && z == 4) {
            x = -4;
            z = 3;
        } else if (x == -4 && z == 3) {
            x = -5;
            z = 2;
        } else if (x == -5 && z == 2) {
            x = -5;
            z = 1;
        } else if (x == -5 && z == 1) {
            x = -5;
            z = 0;
        } else if (x == -5 && z == 0) {
            x = -5;
            z = -1;
        } else if (x == -5 && z == -1) {
            x = -5;
            z = -2;
        } else if (x == -5 && z == -2) {
            x = -4;
            z = -3;
        } else if (x == -4 && z == -3) {
            x = -3;
            z = -4;
        } else if (x == -3 && z == -4) {
            x = -2;
            z = -5;
        } else if (x == -2 && z == -5) {
            x = -1;
            z = -5;
        } else if (x == -1 && z == -5) {
            x = 0;
            z = -5;
        } else if (x == 0 && z == -5) {
            x = 1;
            z = -5;
        } else if (x == 1 && z == -5) {
            x = 2;
            z = -5;
        } else if (x == 2 && z == -5) {
            x = 3;
            z = -4;
        } else if (x == 3 && z == -4) {
            x = 4;
            z = -3;
        } else if (x == 4 && z == -3) {
            x = 5;
            z = -2;
        } else if (x == 5 && z == -2) {
            x = 5;
            z = -1;
        } else if (x == 5 && z == -1) {
            x = 5;
            z = 0;
        }
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;

    }

    /**
     * Steps through 56 points on a ring of radius about 10. From (-10, 0) it moves first to
     * negative z, via (-10, -1) and (-10, -2), passing (0, -10), (10, 0) and (0, 10) before
     * returning. With y 20 the jet leans about 27 degrees from vertical, since the tilt is 10 in
     * 20.
     */
    public Vector CI_L(int x, int y, int z, FallingBlock fb, String name) {
        if (x == -10 && z == 0) {
            x = -10;
            z = -1;
        } else if (x == -10 && z == -1) {
            x = -10;
            z = -2;
        } else if (x == -10 && z == -2) {
            x = -10;
            z = -3;
        } else if (x == -10 && z == -3) {
            x = -9;
            z = -4;
        } else if (x == -9 && z == -4) {
            x = -9;
            z = -5;
        } else if (x == -9 && z == -5) {
            x = -8;
            z = -6;
        } else if (x == -8 && z == -6) {
            x = -7;
            z = -7;
        } else if (x == -7 && z == -7) {
            x = -6;
            z = -8;
        } else if (x == -6 && z == -8) {
            x = -5;
            z = -9;
        } else if (x == -5 && z == -9) {
            x = -4;
            z = -9;
        } else if (x == -4 && z == -9) {
            x = -3;
            z = -10;
        } else if (x == -3 && z == -10) {
            x = -2;
            z = -10;
        } else if (x == -2 && z == -10) {
            x = -1;
            z = -10;
        } else if (x == -1 && z == -10) {
            x = 0;
            z = -10;
        } else if (x == 0 && z == -10) {
            x = 1;
            z = -10;
        } else if (x == 1 && z == -10) {
            x = 2;
            z = -10;
        } else if (x == 2 && z == -10) {
            x = 3;
            z = -10;
        } else if (x == 3 && z == -10) {
            x = 4;
            z = -9;
        } else if (x == 4 && z == -9) {
            x = 5;
            z = -9;
        } else if (x == 5 && z == -9) {
            x = 6;
            z = -8;
        } else if (x == 6 && z == -8) {
            x = 7;
            z = -7;
        } else if (x == 7 && z == -7) {
            x = 8;
            z = -6;
        } else if (x == 8 && z == -6) {
            x = 9;
            z = -5;
        } else if (x == 9 && z == -5) {
            x = 9;
            z = -4;
        } else if (x == 9 && z == -4) {
            x = 10;
            z = -3;
        } else if (x == 10 && z == -3) {
            x = 10;
            z = -2;
        } else if (x == 10 && z == -2) {
            x = 10;
            z = -1;
        } else if (x == 10 && z == -1) {
            x = 10;
            z = 0;
        } else if (x == 10 && z == 0) {
            x = 10;
            z = 1;
        } else if (x == 10 && z == 1) {
            x = 10;
            z = 2;
        } else if (x == 10 && z == 2) {
            x = 10;
            z = 3;
        } else if (x == 10 && z == 3) {
            x = 9;
            z = 4;
        } else if (x == 9 && z == 4) {
            x = 9;
            z = 5;
        } else if (x == 9 && z == 5) {
            x = 8;
            z = 6;
        } else if (x == 8 && z == 6) {
            x = 7;
            z = 7;
        } else if (x == 7 && z == 7) {
            x = 6;
            z = 8;
        } else if (x == 6 && z == 8) {
            x = 5;
            z = 9;
        } else if (x == 5 && z == 9) {
            x = 4;
            z = 9;
        } else if (x == 4 && z == 9) {
            x = 3;
            z = 10;
        } else if (x == 3 && z == 10) {
            x = 2;
            z = 10;
        } else if (x == 2 && z == 10) {
            x = 1;
            z = 10;
        } else if (x == 1 && z == 10) {
            x = 0;
            z = 10;
        } else if (x == 0 && z == 10) {
            x = -1;
            z = 10;
        } else if (x == -1 && z == 10) {
            x = -2;
            z = 10;
        } else if (x == -2 && z == 10) {
            x = -3;
            z = 10;
        } else if (x == -3 && z == 10) {
            x = -4;
            z = 9;
        } else if (x == -4 && z == 9) {
            x = -5;
            z = 9;
        } else if (x == -5 && z == 9) {
            x = -6;
            z = 8;
        } else if (x == -6 && z == 8) {
            x = -7;
            z = 7;
        } else if (x == -7 && z == 7) {
            x = -8;
            z = 6;
        } else if (x == -8 && z == 6) {
            x = -9;
            z = 5;
        } else if (x == -9 && z == 5) {
            x = -9;
            z = 4;
        } else if (x == -9 && z == 4) {
            x = -10;
            z = 3;
        } else if (x == -10 && z == 3) {
            x = -10;
            z = 2;
        } else if (x == -10 && z == 2) {
            x = -10;
            z = 1;
        } else if (x == -10 && z == 1) {
            x = -10;
            z = 0;
        }
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }

    /**
     * Steps through 8 points that alternate between axis points at distance 5 and diagonal points
     * (±2, ±2), giving a star-like sweep: (0, -5), (2, -2), (5, 0), (2, 2), (0, 5) and so on. For
     * example, from (0, -5) with y 20 the direction is (2, 20, -2) normalized, about (0.099,
     * 0.990, -0.099).
     */
    public Vector G_S(int x, int y, int z, FallingBlock fb, String name) {
        if (x == 0 && z == -5) {
            x = 2;
            z = -2;
        } else if (x == 2 && z == -2) {
            x = 5;
            z = 0;
        } else if (x == 5 && z == 0) {
            x = 2;
            z = 2;
        } else if (x == 2 && z == 2) {
            x = 0;
            z = 5;
        } else if (x == 0 && z == 5) {
            x = -2;
            z = 2;
        } else if (x == -2 && z == 2) {
            x = -5;
            z = 0;
        } else if (x == -5 && z == 0) {
            x = -2;
            z = -2;
        } else if (x == -2 && z == -2) {
            x = 0;
            z = -5;
        }
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;

    }

    /**
     * Same 8-point cycle as G_S. Because the large greek fountain passes y 13, the same offsets
     * tilt further: (2, 13, -2) normalizes to about (0.150, 0.977, -0.150).
     */
    public Vector G_L(int x, int y, int z, FallingBlock fb, String name) {
        if (x == 0 && z == -5) {
            x = 2;
            z = -2;
        } else if (x == 2 && z == -2) {
            x = 5;
            z = 0;
        } else if (x == 5 && z == 0) {
            x = 2;
            z = 2;
        } else if (x == 2 && z == 2) {
            x = 0;
            z = 5;
        } else if (x == 0 && z == 5) {
            x = -2;
            z = 2;
        } else if (x == -2 && z == 2) {
            x = -5;
            z = 0;
        } else if (x == -5 && z == 0) {
            x = -2;
            z = -2;
        } else if (x == -2 && z == -2) {
            x = 0;
            z = -5;
        }
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;

    }
}
