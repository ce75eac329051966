/*
 * Handles the /fountains command for players and runs the fountains it starts. onCommand picks a
 * branch from the first argument and the exact argument count, checks a permission for that
 * subcommand, then reads or writes the entry under "fountains.<name>" in the plugin's data
 * configuration and saves the data file after each change. startFountain reads one entry, seeds
 * the per-name X, Y and Z maps with the first step of a pattern, and stores a repeating task in
 * the plugin's active_fountains map that launches falling blocks every tick. When sound is on, a
 * second task goes into active_fountains_sound. Pattern methods such as E_S and CI_L each move a
 * fountain's stored x/z step one point round a fixed cycle and turn it into a launch direction, so
 * those maps carry the pattern's position from block to block and from tick to tick.
 */
package de.pellero.fountains.commands;

import de.pellero.fountains.extra.FountainSize;
import de.pellero.fountains.extra.FountainType;
import de.pellero.fountains.main;

import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class fountains implements CommandExecutor {

    /**
     * Plugin object that supplies the data, message and main configurations, the prefix and
     * message strings, and the two maps of running tasks used by start, stop and remove.
     */
    private main plugin;

    private static fountains instance;

    /**
     * Stores the plugin and publishes this object as the static instance, so building a second
     * executor replaces what getfountains returns.
     */
    public fountains(main plugin){

        this.plugin = plugin;
        instance = this;

    }

    /**
     * Returns the executor built most recently, or null if none has been constructed yet.
     */
    public static fountains getfountains(){

        return instance;

    }

    /**
     * Current pattern step for each fountain name. X and Z hold the horizontal offsets that the
     * pattern methods advance. startFountain seeds the entries before a task starts, and each
     * spawned block reads them and writes the next step back. Stopping does not clear them; the
     * next start overwrites them.
     */
    public HashMap<String, Integer> X = new HashMap<>();
    public HashMap<String, Integer> Z = new HashMap<>();
    /**
     * Upward component for each fountain name; it is set once at start and every pattern method
     * writes it back unchanged.
     */
    public HashMap<String, Integer> Y = new HashMap<>();

    /**
     * Block count picked by the latest startFountain call for any fountain. The spawn loop runs
     * from 0 through this value inclusive, so a value of 10 launches 11 blocks per tick.
     */
    public int durchlauf = 0;

    /**
     * Returns true on every path, errors included, so Bukkit never falls back to printing usage
     * text from the plugin description, and all feedback arrives as chat messages. Matching uses
     * both the first word and the exact argument count, so "create a b" matches no branch and gets
     * the usage error.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        // Only a Player can use any subcommand, since create stores the sender's own location and
        // every reply is sent through p. Other senders reach the only_players message at the end.
        if (sender instanceof Player) {

            Player p = (Player) sender;

            // With no arguments the version and authors from the plugin description are shown, and
            // no permission is checked.
            if(args.length == 0) {

                p.sendMessage("§b§l--------------------< §e§lFOUNTAINS §b§l>--------------------");
                p.sendMessage("");
                p.sendMessage("§aVersion: §6" + plugin.getDescription().getVersion());
                p.sendMessage("");
                p.sendMessage("§aAuthor(s): §6" + plugin.getDescription().getAuthors());
                p.sendMessage("");
                p.sendMessage("§aHelp Page: §6Use /fountains help");
                p.sendMessage("");
                p.sendMessage("§b§l-------------------------------------------------------");
                p.sendMessage(" ");

            } else if (args.length >= 1) {

                // The one-word help needs fountains.help. The form with a topic word is a separate
                // branch further down, matched on an argument count of 2.
                if(args[0].equalsIgnoreCase("help") && args.length == 1) {
                    if(p.hasPermission("fountains.help")) {

                        p.sendMessage("§b§l--------------------< §e§lFOUNTAINS §b§l>--------------------");
                        p.sendMessage("§7/fountains create <name>");
                        p.sendMessage("§7/fountains start <name>");
                        p.sendMessage("§7/fountains stop <name>");
                        p.sendMessage("§7/fountains list");
                        p.sendMessage("§7/fountains remove <name>");
                        p.sendMessage("§7/fountains edit <name> <size, auto, type, sound, blockID> <value>");
                        p.sendMessage("§7/fountains help [size, auto, type, sound, blockID]");
                        p.sendMessage("§7/fountains reload");
                        p.sendMessage("§b§l-------------------------------------------------------");

                    } else {

                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);

                    }
                } else if(args[0].equalsIgnoreCase("create") && args.length == 2) {

                    if(p.hasPermission("fountains.create")) {

                        String name = args[1];

                        // An existing name is never overwritten. Only a new name gets an entry,
                        // built by createData, which also writes the file before the success
                        // message is sent.
                        if (!plugin.data_cfg.contains("fountains." + name)) {

                            createData(name, p);

                            // The {NAME} placeholder in each message template is replaced with the
                            // name exactly as typed.
                            p.sendMessage(plugin.prefix + " " + plugin.msg_cfg.getString("messages.successfully.create").replace("{NAME}", name));

                        } else {

                            p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.already_exist").replace("{NAME}", name));

                        }

                    } else {

                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);

                    }

                } else if(args[0].equalsIgnoreCase("start") && args.length == 2) {

                    if(p.hasPermission("fountains.start")) {

                        String name = args[1];

                        // Calls startFountain through main.fountains rather than this object. The
                        // checks for existence, for an already running fountain and for valid
                        // data, and all their messages, happen inside startFountain.
                        main.fountains.startFountain(p, name);

                    } else {

                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);

                    }

                } else if(args[0].equalsIgnoreCase("stop") && args.length == 2) {

                    if(p.hasPermission("fountains.stop")) {

                        String name = args[1];

                        // Checks run in this order: an unknown name gets error_exist, a known name
                        // that is not running gets already_stopped, and only a running fountain
                        // has its task cancelled and its map entry removed, which lets it be
                        // started again.
                        if(plugin.data_cfg.contains("fountains." + name)) {
                            if(plugin.active_fountains.containsKey(name)) {
                                // Cancelling stops further block spawning. Removing the key
                                // matters as well, because start and remove test that key to
                                // decide whether the fountain is running.
                                plugin.active_fountains.get(name).cancel();
                                plugin.active_fountains.remove(name);
                                // the sound task only exists when sound is enabled for this fountain
                                if(plugin.active_fountains_sound.containsKey(name)) {
                                    plugin.active_fountains_sound.get(name).cancel();
                                    plugin.active_fountains_sound.remove(name);
                                }
                                p.sendMessage(plugin.prefix + " " + plugin.msg_cfg.getString("messages.successfully.stop").replace("{NAME}", name));
                            } else {
                                p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.already_stopped").replace("{NAME}", name));
                            }
                        } else {
                            p.sendMessage(plugin.error_prefix + " " + plugin.error_exist.replace("{NAME}", name));
                        }
                    } else {
                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                    }
                } else if(args[0].equalsIgnoreCase("list") && args.length == 1) {

                    if(p.hasPermission("fountains.list")) {

                        // The data file must exist and the fountains section must be present. If
                        // either is missing, or the section has no keys, the same no-fountains
                        // message is sent.
                        if(plugin.data.exists() && plugin.data_cfg.getConfigurationSection("fountains") != null) {
                            if(plugin.data_cfg.getConfigurationSection("fountains").getKeys(false).size() != 0) {
                                String list = "§aAvailable fountains: §e";
                                // Names are the direct child keys of the section, read with
                                // getKeys(false), each preceded by two spaces; fountains a and b
                                // give "§aAvailable fountains: §e  a  b".
                                for(String fountain : plugin.data_cfg.getConfigurationSection("fountains").getKeys(false)) {
                                    list += "  "  + fountain;
                                }
                                p.sendMessage(plugin.prefix + " " + list);
                                return true;
                            } else {
                                String list = "§aAvailable fountains: §cNo fountains defined!";
                                p.sendMessage(plugin.prefix + " " + list);
                            }
                        } else {
                            String list = "§aAvailable fountains: §cNo fountains defined!";
                            p.sendMessage(plugin.prefix + " " + list);
                        }
                    } else {
                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                    }
                } else if(args[0].equalsIgnoreCase("remove") && args.length == 2) {

                    if(p.hasPermission("fountains.remove")) {
                        String name = args[1];

                        if (plugin.data_cfg.contains("fountains." + name)) {
                            if(!plugin.active_fountains.containsKey(name)) {
                                // Setting the path to null deletes the whole entry, location and
                                // settings included, and the file is written at once. A fountain
                                // still in active_fountains is refused and has to be stopped
                                // first.
                                plugin.data_cfg.set("fountains." + name, null);
                                try {
                                    plugin.data_cfg.save(plugin.data);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                p.sendMessage(plugin.prefix + " " + plugin.msg_cfg.getString("messages.successfully.remove").replace("{NAME}", name));

                            } else {
                                p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.is_running").replace("{NAME}", name));
                            }
                        } else {
                            p.sendMessage(plugin.error_prefix + " " + plugin.error_exist.replace("{NAME}", name));
                        }
                    } else {
                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                    }

                } else if(args[0].equalsIgnoreCase("edit") && args.length == 4) {

                    // Edit needs exactly four arguments: the subcommand, the name, the property
                    // and the value. The entry must exist before any permission is checked, and
                    // each property has its own fountains.edit.* permission.
                    String name = args[1];

                    if(plugin.data_cfg.contains("fountains." + name)) {

                        if(args[2].equalsIgnoreCase("size")) {

                            if(p.hasPermission("fountains.edit.size")) {
                            // Size values are matched case-insensitively, but the stored value is
                            // always the enum constant's name, so "small" is saved as SMALL. Any
                            // other value gets the edit_w message with {ARG} set to size and
                            // changes nothing.
                            if(args[3].equalsIgnoreCase(FountainSize.SMALL.name())) {

                                plugin.data_cfg.set("fountains." + name + ".size", FountainSize.SMALL.name());
                                p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                // save() writes the whole data configuration. The success message
                                // has already gone out at this point.
                                save();

                            } else if(args[3].equalsIgnoreCase(FountainSize.LARGE.name())) {

                                plugin.data_cfg.set("fountains." + name + ".size", FountainSize.LARGE.name());
                                p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                save();

                            } else {

                                p.sendMessage(plugin.error_prefix + " " + plugin.edit_w.replace("{ARG}", "size"));

                            } } else {
                                p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                            }
                        } else if(args[2].equalsIgnoreCase("auto")) {

                            if(p.hasPermission("fountains.edit.auto")) {
                                // Only true or false, in any case, are accepted and stored as
                                // booleans. A value such as "yes" leaves the setting as it was and
                                // gets the edit_w message.
                                if(args[3].equalsIgnoreCase("true")) {

                                    plugin.data_cfg.set("fountains." + name + ".auto-start", true);
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else if(args[3].equalsIgnoreCase("false")) {

                                    plugin.data_cfg.set("fountains." + name + ".auto-start", false);
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else {
                                    p.sendMessage(plugin.error_prefix + " " + plugin.edit_w.replace("{ARG}", "auto"));
                                }
                            } else {
                                p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                            }

                        } else if(args[2].equalsIgnoreCase("type")) {

                            if(p.hasPermission("fountains.edit.type")) {
                                // Each of the five type names is stored as its enum constant name.
                                // A running task keeps the type it read when it started, so a
                                // change here takes effect only at the next start.
                                if(args[3].equalsIgnoreCase(FountainType.CIRCULAR.name())) {

                                    plugin.data_cfg.set("fountains." + name + ".type", FountainType.CIRCULAR.name());
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else if(args[3].equalsIgnoreCase(FountainType.COLUMN.name())) {

                                    plugin.data_cfg.set("fountains." + name + ".type", FountainType.COLUMN.name());
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else if(args[3].equalsIgnoreCase(FountainType.EPIC.name())) {

                                    plugin.data_cfg.set("fountains." + name + ".type", FountainType.EPIC.name());
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else if(args[3].equalsIgnoreCase(FountainType.GREEK.name())) {

                                    plugin.data_cfg.set("fountains." + name + ".type", FountainType.GREEK.name());
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else if(args[3].equalsIgnoreCase(FountainType.REALISTIC.name())) {

                                    plugin.data_cfg.set("fountains." + name + ".type", FountainType.REALISTIC.name());
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else {
                                    p.sendMessage(plugin.error_prefix + " " + plugin.edit_w.replace("{ARG}", "type"));
                                }
                            } else {
                                p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                            }

                        } else if(args[2].equalsIgnoreCase("sound")) {

                            if(p.hasPermission("fountains.edit.sound")) {
                                // The sound flag is read only when a fountain starts, so changing
                                // it neither adds nor removes the sound task of a fountain that is
                                // already running.
                                if(args[3].equalsIgnoreCase("true")) {

                                    plugin.data_cfg.set("fountains." + name + ".sound", true);
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else if(args[3].equalsIgnoreCase("false")) {

                                    plugin.data_cfg.set("fountains." + name + ".sound", false);
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();

                                } else {
                                    p.sendMessage(plugin.error_prefix + " " + plugin.edit_w.replace("{ARG}", "sound"));
                                }
                            } else {
                                p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                            }

                        } else if(args[2].equalsIgnoreCase("blockID")) {

                            if(p.hasPermission("fountains.edit.blockID")) {
                                // The value is split on colons. "35" stores the integer 35,
                                // "35:14" stores the string "35:14", and startFountain later
                                // splits either form back into a block ID and a data value.
                                String[] raw = args[3].split(":");
                                try {
                                    // A non-numeric part throws NumberFormatException and leads to
                                    // the edit_w message with nothing stored. The same happens for
                                    // an empty value, whose split yields a single empty string.
                                    int blockID = Integer.valueOf(raw[0]);
                                    if(raw.length == 1) {
                                        plugin.data_cfg.set("fountains." + name + ".blockID", blockID);
                                    } else if(raw.length == 2) {
                                        int subID = Integer.valueOf(raw[1]);
                                        plugin.data_cfg.set("fountains." + name + ".blockID", blockID + ":" + subID);
                                    } else {
                                        // Three or more parts, such as "1:2:3", get the usage
                                        // error, and the early return skips both the success
                                        // message and the save.
                                        p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.usage"));
                                        return true;
                                    }
                                    p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
                                    save();
                                } catch (NumberFormatException e) {
                                    p.sendMessage(plugin.error_prefix + " " + plugin.edit_w.replace("{ARG}", "blockID"));
                                }
                            } else {
                                p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                            }
                        } else {
                            p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.usage"));
                        }
                    } else {
                        p.sendMessage(plugin.error_prefix + " " + plugin.error_exist.replace("{NAME}", name));
                    }
                } else if(args[0].equalsIgnoreCase("help") && args.length == 2) {

                    if(p.hasPermission("fountains.help")) {

                    // Topic help lists the values each editable property accepts. The topic words
                    // match the edit property names case-insensitively; an unknown topic gets the
                    // usage error.
                    if(args[1].equalsIgnoreCase("size")) {
                        p.sendMessage("§b§l--------------------< §e§lFOUNTAINS §b§l>--------------------");
                        p.sendMessage(" ");
                        p.sendMessage("§aWith this argument, you can set the size of the fountain");
                        p.sendMessage(" ");
                        p.sendMessage("§7Availabel values:");
                        p.sendMessage("  §e- SMALL");
                        p.sendMessage("  §e- LARGE");
                        p.sendMessage(" ");
                        p.sendMessage("§b§l-------------------------------------------------------");
                        p.sendMessage(" ");
                    } else if(args[1].equalsIgnoreCase("auto")) {
                        p.sendMessage("§b§l--------------------< §e§lFOUNTAINS §b§l>--------------------");
                        p.sendMessage(" ");
                        p.sendMessage("§aWith this argument, you can select, whether the fountain will begin");
                        p.sendMessage("§aon server start");
                        p.sendMessage(" ");
                        p.sendMessage("§7Availabel values:");
                        p.sendMessage("  §e- true");
                        p.sendMessage("  §e- false");
                        p.sendMessage(" ");
                        p.sendMessage("§b§l-------------------------------------------------------");
                    } else if(args[1].equalsIgnoreCase("type")) {
                        p.sendMessage("§b§l--------------------< §e§lFOUNTAINS §b§l>--------------------");
                        p.sendMessage(" ");
                        p.sendMessage("§aWith this argument, you can set the type of the fountain");
                        p.sendMessage(" ");
                        p.sendMessage("§7Availabel values:");
                        p.sendMessage("  §e- CIRCULAR   COLUMN   EPIC   GREEK   REALISTC");
                        p.sendMessage(" ");
                        p.sendMessage(" ");
                        p.sendMessage("§b§l-------------------------------------------------------");
                        p.sendMessage(" ");
                    } else if(args[1].equalsIgnoreCase("sound")) {
                        p.sendMessage("§b§l--------------------< §e§lFOUNTAINS §b§l>--------------------");
                        p.sendMessage(" ");
                        p.sendMessage("§aWith this argument, you can set, whether player hear water sounds");
                        p.sendMessage("§anear the fountain");
                        p.sendMessage(" ");
                        p.sendMessage("§7Availabel values:");
                        p.sendMessage("  §e- true");
                        p.sendMessage("  §e- false");
                        p.sendMessage(" ");
                        p.sendMessage("§b§l-------------------------------------------------------");
                    } else if(args[1].equalsIgnoreCase("blockID")) {
                        p.sendMessage("§b§l--------------------< §e§lFOUNTAINS §b§l>--------------------");
                        p.sendMessage(" ");
                        p.sendMessage("§aWith this argument, you can set the material, which is spit out by the");
                        p.sendMessage("§afountain");
                        p.sendMessage(" ");
                        p.sendMessage("§7Availabel values:");
                        p.sendMessage("  §e- Format: blockID:subID");
                        p.sendMessage("  §c- ID must be block IDs! Do not us item IDs!");
                        p.sendMessage(" ");
                        p.sendMessage("§b§l-------------------------------------------------------");
                    } else {
                        p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.usage"));
                    } } else {
                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                    }
                } else if(args[0].equalsIgnoreCase("reload") && args.length == 1) {
                    if(p.hasPermission("fountains.reload")) {
                        // read the files as they are on disk now
                        plugin.reloadConfig();
                        plugin.data_cfg = YamlConfiguration.loadConfiguration(plugin.data);
                        plugin.msg_cfg = YamlConfiguration.loadConfiguration(plugin.messages);
                        p.sendMessage(plugin.prefix + " " + "§aSuccessfully reloaded!");
                        // onDisable and onEnable are called as ordinary methods on the plugin
                        // object, in that order, after data_cfg and msg_cfg have been replaced, so
                        // both calls work with the freshly loaded configurations.
                        plugin.onDisable();
                        plugin.onEnable();
                    } else {
                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                    }
                } else {
                    // Any first word or argument count not matched above ends here, for example
                    // "start" with no name or "edit a size" with a value missing.
                    p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.usage"));
                }
            }
        } else {
            // A sender that is not a Player, such as the server console, gets only the
            // only_players message.
            sender.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.only_players"));
        }
        return true;
    }

    /**
     * Writes data_cfg to the data file. An IOException is printed to the console and not rethrown,
     * so callers carry on as if the save had worked.
     */
    public void save() {
        try {
            plugin.data_cfg.save(plugin.data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new entry from the player's current position, with the world name and exact double
     * coordinates rather than block-rounded ones, and from the defaults under config.standard in
     * the main configuration, then saves the file. The default blockID is read with getInt, so a
     * new entry holds a plain integer with no data part.
     */
    public void createData(String name, Player p) {

        plugin.data_cfg.set("fountains." + name + ".location.world", p.getLocation().getWorld().getName());
        plugin.data_cfg.set("fountains." + name + ".location.X", p.getLocation().getX());
        plugin.data_cfg.set("fountains." + name + ".location.Y", p.getLocation().getY());
        plugin.data_cfg.set("fountains." + name + ".location.Z", p.getLocation().getZ());
        plugin.data_cfg.set("fountains." + name + ".size", plugin.getConfig().getString("config.standard.size"));
        plugin.data_cfg.set("fountains." + name + ".type", plugin.getConfig().getString("config.standard.type"));
        plugin.data_cfg.set("fountains." + name + ".sound", plugin.getConfig().getBoolean("config.standard.sound"));
        plugin.data_cfg.set("fountains." + name + ".blockID", plugin.getConfig().getInt("config.standard.blockID"));
        plugin.data_cfg.set("fountains." + name + ".auto-start", plugin.getConfig().getBoolean("config.standard.auto-start"));
        try {
            plugin.data_cfg.save(plugin.data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one fountain by name. It checks that the entry exists and is not already running,
     * reads size, type, block and location, and validates the size and type names. It then seeds
     * the step maps, schedules the spawning task and, if sound is enabled, the sound task. Each
     * failure is reported to the player; an invalid size or type also prints a line to the
     * console.
     */
    public void startFountain(Player p, String name){
        if(plugin.data_cfg.contains("fountains." + name)){
            if(!plugin.active_fountains.containsKey(name)) {

                String size = plugin.data_cfg.getString("fountains." + name + ".size");
                String type = plugin.data_cfg.getString("fountains." + name + ".type");
                // The stored blockID can be "35" or "35:14". The split yields the block ID and an
                // optional data value, which is 0 when there is no second part: "35:14" gives 35
                // and 14, "35" gives 35 and 0.
                String[] rawblockID = plugin.data_cfg.getString("fountains." + name + ".blockID").split(":");
                int blockID = Integer.valueOf(rawblockID[0]);
                int subID = rawblockID.length == 2 ? Integer.valueOf(rawblockID[1]) : 0;

                // The location is final so the anonymous tasks can capture it. Its world is looked
                // up by the stored name each time the fountain starts.
                final Location fountain_loc = new Location(Bukkit.getWorld(plugin.data_cfg.getString("fountains." + name + ".location.world")), plugin.data_cfg.getDouble("fountains." + name + ".location.X"), plugin.data_cfg.getDouble("fountains." + name + ".location.Y"), plugin.data_cfg.getDouble("fountains." + name + ".location.Z"));

                // Only the sizes SMALL and LARGE and the types CIRCULAR, COLUMN, EPIC and GREEK
                // get as far as scheduling. Any other stored value goes to the console-error
                // branches below, and no task is registered.
                if(size.equalsIgnoreCase(FountainSize.SMALL.name()) || (size.equalsIgnoreCase(FountainSize.LARGE.name()))){
                    if(type.equalsIgnoreCase(FountainType.CIRCULAR.name()) || type.equalsIgnoreCase(FountainType.COLUMN.name()) || type.equalsIgnoreCase(FountainType.EPIC.name()) || type.equalsIgnoreCase(FountainType.GREEK.name())){

                        // Entries left from an earlier run are dropped, then each type and size
                        // pair puts the first position of its cycle, so a restarted fountain
                        // always begins at the same point of its pattern.
                        this.X.remove(name);
                        this.Z.remove(name);
                        this.Y.remove(name);

                        if(type.equalsIgnoreCase(FountainType.CIRCULAR.name())){

                            if(size.equalsIgnoreCase(FountainSize.SMALL.name())){
                                // Small circular starts at (5, 0) with y 40 and launches 16 blocks
                                // per tick round a 28-step ring.
                                this.X.put(name, 5);
                                this.Z.put(name, 0);
                                this.Y.put(name, 40);

                                this.durchlauf = 15;
                            } else if(size.equalsIgnoreCase(FountainSize.LARGE.name())){
                                // Large circular starts at (-10, 0) with y 20 and launches 31
                                // blocks per tick round a 56-step ring. Its ratio of rise to
                                // radius is 20/10 = 2 against 40/5 = 8 for the small ring, so the
                                // spray is much flatter.
                                this.X.put(name, -10);
                                this.Z.put(name, 0);
                                this.Y.put(name, 20);

                                this.durchlauf = 30;
                            }
                        } else if(type.equalsIgnoreCase(FountainType.COLUMN.name())) {
                            if(size.equalsIgnoreCase(FountainSize.SMALL.name())){
                                // Both column sizes share the same 12-step cycle, y of 40 and 11
                                // blocks per tick.
                                this.X.put(name, 0);
                                this.Z.put(name, -2);
                                this.Y.put(name, 40);

                                this.durchlauf = 10;
                            } else if(size.equalsIgnoreCase(FountainSize.LARGE.name())){
                                this.X.put(name, 0);
                                this.Z.put(name, -2);
                                this.Y.put(name, 40);

                                this.durchlauf = 10;
                                // The large column differs from the small one only in spawning 13
                                // blocks higher. The mutable Location is changed here, before any
                                // task captures it.
                                fountain_loc.setY(fountain_loc.getY()+13);
                            }
                        } else if(type.equalsIgnoreCase(FountainType.EPIC.name())) {
                            if(size.equalsIgnoreCase(FountainSize.SMALL.name())){
                                // Small epic starts at (-9, 0) on a 16-step cycle with y 30 and 11
                                // blocks per tick.
                                this.X.put(name, -9);
                                this.Z.put(name, 0);
                                this.Y.put(name, 30);

                                this.durchlauf = 10;
                            } else if(size.equalsIgnoreCase(FountainSize.LARGE.name())){
                                // Large epic starts at (10, 0) on a 32-step cycle with y 30 and 21
                                // blocks per tick.
                                this.X.put(name, 10);
                                this.Z.put(name, 0);
                                this.Y.put(name, 30);

                                this.durchlauf = 20;
                            } 
                        } else if(type.equalsIgnoreCase(FountainType.GREEK.name())) {
                            if(size.equalsIgnoreCase(FountainSize.SMALL.name())){
                                // Both Greek sizes start at (0, -5) on the same 8-step cycle.
                                // Small uses y 20 with 9 blocks per tick, large uses y 13 with 13
                                // blocks per tick.
                                this.X.put(name, 0);
                                this.Z.put(name, -5);
                                this.Y.put(name, 20);

                                this.durchlauf = 8;
                            } else if(size.equalsIgnoreCase(FountainSize.LARGE.name())){
                                this.X.put(name, 0);
                                this.Z.put(name, -5);
                                this.Y.put(name, 13);

                                this.durchlauf = 12;
                            } 
                        }

                        // each started fountain keeps its own count
                        final int durchlauf = this.durchlauf;
                        // The task is stored under the fountain's name before it is scheduled.
                        // stop and remove find it through this key, and start uses the key to
                        // refuse a second run.
                        plugin.active_fountains.put(name, new BukkitRunnable() {

                            @Override
                            public void run() {
                                // Each tick launches durchlauf + 1 blocks from the same spot, and
                                // every block moves the shared step on by one, so the blocks of
                                // one tick fan out over consecutive pattern positions. For
                                // example, small Greek launches 9 blocks over its 8-step cycle, so
                                // each tick begins one step further round than the previous one.
                                for(int i = 0; i <= durchlauf; i++){
                                    FallingBlock fb = fountain_loc.getWorld().spawnFallingBlock(fountain_loc, blockID, (byte) subID);

                                    // This starting direction is replaced by a pattern method for
                                    // every type and size pair that can reach this task.
                                    Vector v = fb.getVelocity().normalize();

                                    // The step is read fresh for every block, because the previous
                                    // block's pattern call has just stored the next one.
                                    int x = X.get(name);
                                    int z = Z.get(name);
                                    int y = Y.get(name);

                                    if(type.equalsIgnoreCase(FountainType.CIRCULAR.name())){
                                        if(size.equalsIgnoreCase(FountainSize.SMALL.name())){

                                            v = CI_S(x, y, z, fb, name);
                                        } else if(size.equalsIgnoreCase(FountainSize.LARGE.name())){

                                            v = CI_L(x, y, z, fb, name);
                                        }
                                    } else if(type.equalsIgnoreCase(FountainType.COLUMN.name())) {
                                        if(size.equalsIgnoreCase(FountainSize.SMALL.name())){

                                            v = CO_S(x, y, z, fb, name);
                                        } else if(size.equalsIgnoreCase(FountainSize.LARGE.name())){

                                            v = CO_L(x, y, z, fb, name);
                                        }
                                    } else if(type.equalsIgnoreCase(FountainType.EPIC.name())) {
                                        if(size.equalsIgnoreCase(FountainSize.SMALL.name())){

                                            v = E_S(x, y, z, fb, name);
                                        } else if(size.equalsIgnoreCase(FountainSize.LARGE.name())){

                                            v = E_L(x, y, z, fb, name);
                                        }
                                    } else if(type.equalsIgnoreCase(FountainType.GREEK.name())) {
                                        if(size.equalsIgnoreCase(FountainSize.SMALL.name())){

                                            v = G_S(x, y, z, fb, name);
                                        } else if(size.equalsIgnoreCase(FountainSize.LARGE.name())){

                                            v = G_L(x, y, z, fb, name);
                                        }
                                    } 

                                    // Turning item drops off means a block that cannot be placed
                                    // where it lands does not drop as an item.
                                    fb.setDropItem(false);
                                    fb.setVelocity(v);
                                }
                            }
                        });
                        // The task first runs after a 10-tick delay and then every tick, on the
                        // main server thread, as runTaskTimer schedules it.
                        plugin.active_fountains.get(name).runTaskTimer(plugin, 10, 1);
                        p.sendMessage(plugin.prefix + " " + plugin.msg_cfg.getString("messages.successfully.start").replace("{NAME}", name));

                        if(plugin.data_cfg.getBoolean("fountains." + name + ".sound")){

                            // The hearing radius is read once, from
                            // config.settings.sound-distance, and captured by the task, so
                            // changing it later affects only fountains started afterwards.
                            final int sound_distance = plugin.getConfig().getInt("config.settings.sound-distance");

                            plugin.active_fountains_sound.put(name, new BukkitRunnable() {

                                @Override
                                public void run() {

                                    // Worlds are compared first because Location.distance throws
                                    // when the two locations are in different worlds. Only players
                                    // within sound_distance blocks of the fountain hear the sound.
                                    for(Player online : Bukkit.getOnlinePlayers()){
                                        if(online.getLocation().getWorld().equals(fountain_loc.getWorld()) && online.getLocation().distance(fountain_loc) <= sound_distance){
                                            online.playSound(fountain_loc, Sound.WATER, 3, 3);
                                        }
                                    }

                                }
                            });
                            // The sound task starts after 60 ticks and repeats every 15 ticks,
                            // independently of the spawning task's rate.
                            plugin.active_fountains_sound.get(name).runTaskTimer(plugin, 60, 15);
                        }
                    } else {
                        // Reached when the size is valid but the stored type is not one of the
                        // four handled names. The player is pointed to the console and nothing is
                        // scheduled.
                        p.sendMessage(plugin.error_prefix + " " + "§cPlease look at the console!");
                        System.out.println("[fountains-ERROR] The data.yml ist broken! Please check the file...");
                    }
                } else {
                    // Reached when the stored size is neither SMALL nor LARGE, whatever the type
                    // is.
                    p.sendMessage(plugin.error_prefix + " " + "§cPlease look at the console!");
                    System.out.println("[fountains-ERROR] The data.yml ist broken! Please check the file...");
                }


            } else {
                // A name already in active_fountains is not started a second time.
                p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.already_started").replace("{NAME}", name));
            }
        } else {
            p.sendMessage(plugin.error_prefix + " " + plugin.error_exist.replace("{NAME}", name));
        }
    }

    /* ---------- Small Epic Fountain ---------- */
    public Vector E_S(int x, int y, int z, FallingBlock fb, String name){

        // Small epic pattern: the step moves through 16 points, from (-9, 0) via (0, 9), (9, 0)
        // and (0, -9) back to (-9, 0), and each comparison maps one point to the next. A pair that
        // is not on the cycle is left unchanged, so that direction simply repeats.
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

        // Stores the new step for the next block. y is written back unchanged; the same three puts
        // close every pattern method.
        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);

        // The step becomes a unit-length launch direction. From (-9, 0) with y 30, the first call
        // gives (-7, 30, 2), which has length about 30.9 and normalizes to about (-0.23, 0.97,
        // 0.06), so blocks rise steeply and drift only slightly outward.
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }
    /* ---------- END small Epic Fountain ---------- */

    /* ---------- Large Epic Fountain ---------- */
    public Vector E_L(int x, int y, int z, FallingBlock fb, String name){

        // Large epic pattern: 32 steps in four groups of eight. Each group runs from an axis point
        // such as (10, 0) out to (15, 4), then back in through the diagonal to the next axis
        // point, (0, 10). The groups continue through (-10, 0) and (0, -10). Unlisted pairs stay
        // unchanged.
        if(x == 10 && z == 0){
            x = 13;
            z = 2;
        } else if(x == 13 && z == 2){           
            x = 15;
            z = 4;
        } else if(x == 15 && z == 4){

            x = 11;
            z = 5;
        } else if(x == 11 && z == 5){
            x = 8;
            z = 8;
        } else if(x == 8 && z == 8){
            x = 5;
            z = 11;
        } else if(x == 5 && z == 11){

            x = 2;
            z = 13;
        } else if(x == 2 && z == 13){
            x = 4;
            z = 15;
        } else if(x == 4 && z == 15){

            x = 0;
            z = 10;
        } else if(x == 0 && z == 10){
            x = -2;
            z = 13;
        } else if(x == -2 && z == 13){

            x = -4;
            z = 15;
        } else if(x == -4 && z == 15){
            x = -5;
            z = 11;
        } else if(x == -5 && z == 11){

            x = -8;
            z = 8;
        } else if(x == -8 && z == 8){
            x = -11;
            z = 5;
        } else if(x == -11 && z == 5){

            x = -13;
            z = 2;
        } else if(x == -13 && z == 2){
            x = -15;
            z = 4;
        } else if(x == -15 && z == 4){

            x = -10;
            z = 0;
        } else if(x == -10 && z == 0){
            x = -13;
            z = -2;
        } else if(x == -13 && z == -2){

            x = -15;
            z = -4;
        } else if(x == -15 && z == -4){
            x = -11;
            z = -5;
        } else if(x == -11 && z == -5){

            x = -8;
            z = -8;
        } else if(x == -8 && z == -8){
            x = -5;
            z = -11;
        } else if(x == -5 && z == -11){

            x = -2;
            z = -13;
        } else if(x == -2 && z == -13){
            x = -4;
            z = -15;
        } else if(x == -4 && z == -15){

            x = 0;
            z = -10;
        } else if(x == 0 && z == -10){
            x = 2;
            z = -13;
        } else if(x == 2 && z == -13){

            x = 4;
            z = -15;
        } else if(x == 4 && z == -15){
            x = 5;
            z = -11;
        } else if(x == 5 && z == -11){

            x = 8;
            z = -8;
        } else if(x == 8 && z == -8){
            x = 11;
            z = -5;
        } else if(x == 11 && z == -5){

            x = 13;
            z = -2;
        } else if(x == 13 && z == -2){
            x = 15;
            z = -4;
        } else if(x == 15 && z == -4){

            x = 10;
            z = 0;
        }

        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);

        // With y 30, the step (13, 2) gives a length of about 32.8 and a direction of about (0.40,
        // 0.92, 0.06), tilted further out than the small epic pattern.
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }
    /* ---------- END Large Epic Fountain ---------- */

    /* ---------- Small Column Fountain ---------- */
    public Vector CO_S(int x, int y, int z, FallingBlock fb, String name){

        // Small column pattern: 12 steps round a ring of radius about 2, from (0, -2) via (-2, 0),
        // (0, 2) and (2, 0) back to (0, -2).
        if(x == 0 && z == -2){
            x = -1;
            z = -2;
        } else if(x == -1 && z == -2){
            x = -2;
            z = -1;
        } else if(x == -2 && z == -1){
            x = -2;
            z = 0;
        } else if(x == -2 && z == 0){
            x = -2;
            z = 1;
        } else if(x == -2 && z == 1){
            x = -1;
            z = 2;
        } else if(x == -1 && z == 2){
            x = 0;
            z = 2;
        } else if(x == 0 && z == 2){
            x = 1;
            z = 2;
        } else if(x == 1 && z == 2){
            x = 2;
            z = 1;
        } else if(x == 2 && z == 1){
            x = 2;
            z = 0;
        } else if(x == 2 && z == 0){
            x = 2;
            z = -1;
        } else if(x == 2 && z == -1){
            x = 1;
            z = -2;
        } else if(x == 1 && z == -2){
            x = 0;
            z = -2;
        }

        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);

        // With y 40 the direction is nearly vertical: (-1, 40, -2) has length about 40.1 and
        // normalizes to about (-0.02, 1.00, -0.05), so the blocks form a narrow column.
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }
    /* ---------- END Small Column Fountain ---------- */

    /* ---------- Large Column Fountain ---------- */
    public Vector CO_L(int x, int y, int z, FallingBlock fb, String name){

        // Same 12-step cycle and arithmetic as CO_S. The large column differs only in the raised
        // spawn point set in startFountain.
        if(x == 0 && z == -2){
            x = -1;
            z = -2;
        } else if(x == -1 && z == -2){
            x = -2;
            z = -1;
        } else if(x == -2 && z == -1){
            x = -2;
            z = 0;
        } else if(x == -2 && z == 0){
            x = -2;
            z = 1;
        } else if(x == -2 && z == 1){
            x = -1;
            z = 2;
        } else if(x == -1 && z == 2){
            x = 0;
            z = 2;
        } else if(x == 0 && z == 2){
            x = 1;
            z = 2;
        } else if(x == 1 && z == 2){
            x = 2;
            z = 1;
        } else if(x == 2 && z == 1){
            x = 2;
            z = 0;
        } else if(x == 2 && z == 0){
            x = 2;
            z = -1;
        } else if(x == 2 && z == -1){
            x = 1;
            z = -2;
        } else if(x == 1 && z == -2){
            x = 0;
            z = -2;
        }

        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);

        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }
    /* ---------- END Large Column Fountain ---------- */

    /* ---------- Small Circular Fountain ---------- */
    public Vector CI_S(int x, int y, int z, FallingBlock fb, String name){

        // Small circular pattern: 28 steps round a ring of radius about 5, from (5, 0) via (0, 5),
        // (-5, 0) and (0, -5) back to (5, 0).
        if(x == 5 && z == 0){
            x = 5;
            z = 1;
        } else if(x == 5 && z == 1){
            x = 5;
            z = 2;
        } else if(x == 5 && z == 2){
            x = 4;
            z = 3;
        } else if(x == 4 && z == 3){
            x = 3;
            z = 4;
        } else if(x == 3 && z == 4){
            x = 2;
            z = 5;
        } else if(x == 2 && z == 5){
            x = 1;
            z = 5;
        } else if(x == 1 && z == 5){
            x = 0;
            z = 5;
        } else if(x == 0 && z == 5){
            x = -1;
            z = 5;
        } else if(x == -1 && z == 5){
            x = -2;
            z = 5;
        } else if(x == -2 && z == 5){
            x = -3;
            z = 4;
        } else if(x == -3 && z == 4){
            x = -4;
            z = 3;
        } else if(x == -4 && z == 3){
            x = -5;
            z = 2;
        } else if(x == -5 && z == 2){
            x = -5;
            z = 1;
        } else if(x == -5 && z == 1){
            x = -5;
            z = 0;
        } else if(x == -5 && z == 0){
            x = -5;
            z = -1;
        } else if(x == -5 && z == -1){
            x = -5;
            z = -2;
        } else if(x == -5 && z == -2){
            x = -4;
            z = -3;
        } else if(x == -4 && z == -3){
            x = -3;
            z = -4;
        } else if(x == -3 && z == -4){
            x = -2;
            z = -5;
        } else if(x == -2 && z == -5){
            x = -1;
            z = -5;
        } else if(x == -1 && z == -5){
            x = 0;
            z = -5;
        } else if(x == 0 && z == -5){
            x = 1;
            z = -5;
        } else if(x == 1 && z == -5){
            x = 2;
            z = -5;
        }else if(x == 2 && z == -5){
            x = 3;
            z = -4;
        }else if(x == 3 && z == -4){
            x = 4;
            z = -3;
        } else if(x == 4 && z == -3){
            x = 5;
            z = -2;
        } else if(x == 5 && z == -2){
            x = 5;
            z = -1;
        } else if(x == 5 && z == -1){
            x = 5;
            z = 0;
        }

        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);

        // With y 40, the step (5, 1) gives a length of about 40.3 and a direction of about (0.12,
        // 0.99, 0.02).
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }
    /* ---------- END small Circular Fountain ---------- */

    /* ---------- Large Circular Fountain ---------- */
    public Vector CI_L(int x, int y, int z, FallingBlock fb, String name){

        // Large circular pattern: 56 steps, 14 per quarter, round a ring of radius about 10, from
        // (-10, 0) via (0, -10), (10, 0) and (0, 10) back to (-10, 0).
        if(x == -10 && z == 0){
            x = -10;
            z = -1;
        } else if(x == -10 && z == -1){
            x = -10;
            z = -2;
        } else if(x == -10 && z == -2){
            x = -10;
            z = -3;
        } else if(x == -10 && z == -3){
            x = -9;
            z = -4;
        } else if(x == -9 && z == -4){
            x = -9;
            z = -5;
        } else if(x == -9 && z == -5){
            x = -8;
            z = -6;
        } else if(x == -8 && z == -6){
            x = -7;
            z = -7;
        } else if(x == -7 && z == -7){
            x = -6;
            z = -8;
        } else if(x == -6 && z == -8){
            x = -5;
            z = -9;
        } else if(x == -5 && z == -9){
            x = -4;
            z = -9;
        } else if(x == -4 && z == -9){
            x = -3;
            z = -10;
        } else if(x == -3 && z == -10){
            x = -2;
            z = -10;
        } else if(x == -2 && z == -10){
            x = -1;
            z = -10;
        } else if(x == -1 && z == -10){
            x = 0;
            z = -10;
        } else if(x == 0 && z == -10){
            x = 1;
            z = -10;
        } else if(x == 1 && z == -10){
            x = 2;
            z = -10;
        } else if(x == 2 && z == -10){
            x = 3;
            z = -10;
        } else if(x == 3 && z == -10){
            x = 4;
            z = -9;
        } else if(x == 4 && z == -9){
            x = 5;
            z = -9;
        } else if(x == 5 && z == -9){
            x = 6;
            z = -8;
        } else if(x == 6 && z == -8){
            x = 7;
            z = -7;
        } else if(x == 7 && z == -7){
            x = 8;
            z = -6;
        } else if(x == 8 && z == -6){
            x = 9;
            z = -5;
        } else if(x == 9 && z == -5){
            x = 9;
            z = -4;
        } else if(x == 9 && z == -4){
            x = 10;
            z = -3;
        } else if(x == 10 && z == -3){
            x = 10;
            z = -2;
        } else if(x == 10 && z == -2){
            x = 10;
            z = -1;
        } else if(x == 10 && z == -1){
            x = 10;
            z = 0;
        } else if(x == 10 && z == 0){
            x = 10;
            z = 1;
        } else if(x == 10 && z == 1){
            x = 10;
            z = 2;
        } else if(x == 10 && z == 2){
            x = 10;
            z = 3;
        } else if(x == 10 && z == 3){
            x = 9;
            z = 4;
        } else if(x == 9 && z == 4){
            x = 9;
            z = 5;
        } else if(x == 9 && z == 5){
            x = 8;
            z = 6;
        } else if(x == 8 && z == 6){
            x = 7;
            z = 7;
        } else if(x == 7 && z == 7){
            x = 6;
            z = 8;
        } else if(x == 6 && z == 8){
            x = 5;
            z = 9;
        } else if(x == 5 && z == 9){
            x = 4;
            z = 9;
        } else if(x == 4 && z == 9){
            x = 3;
            z = 10;
        } else if(x == 3 && z == 10){
            x = 2;
            z = 10;
        } else if(x == 2 && z == 10){
            x = 1;
            z = 10;
        } else if(x == 1 && z == 10){
            x = 0;
            z = 10;
        } else if(x == 0 && z == 10){
            x = -1;
            z = 10;
        } else if(x == -1 && z == 10){
            x = -2;
            z = 10;
        } else if(x == -2 && z == 10){
            x = -3;
            z = 10;
        } else if(x == -3 && z == 10){
            x = -4;
            z = 9;
        } else if(x == -4 && z == 9){
            x = -5;
            z = 9;
        } else if(x == -5 && z == 9){
            x = -6;
            z = 8;
        } else if(x == -6 && z == 8){
            x = -7;
            z = 7;
        } else if(x == -7 && z == 7){
            x = -8;
            z = 6;
        } else if(x == -8 && z == 6){
            x = -9;
            z = 5;
        } else if(x == -9 && z == 5){
            x = -9;
            z = 4;
        } else if(x == -9 && z == 4){
            x = -10;
            z = 3;
        } else if(x == -10 && z == 3){
            x = -10;
            z = 2;
        } else if(x == -10 && z == 2){
            x = -10;
            z = 1;
        } else if(x == -10 && z == 1){
            x = -10;
            z = 0;
        }

        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);

        // With y 20, the first step (-10, -1) has length about 22.4 and normalizes to about
        // (-0.45, 0.89, -0.04), a much wider angle than the small ring produces.
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }
    /* ---------- END Large Circular Fountain ---------- */

    /* ---------- Small Greek Fountain ---------- */
    public Vector G_S(int x, int y, int z, FallingBlock fb, String name){

        // Small Greek pattern: 8 steps that alternate between axis points at distance 5 and
        // diagonal points at (±2, ±2), in the order (0, -5), (2, -2), (5, 0), (2, 2), (0, 5), (-2,
        // 2), (-5, 0), (-2, -2).
        if(x == 0 && z == -5){
            x = 2;
            z = -2;
        } else if(x == 2 && z == -2){
            x = 5;
            z = 0;
        } else if(x == 5 && z == 0){
            x = 2;
            z = 2;
        } else if(x == 2 && z == 2){
            x = 0;
            z = 5;
        } else if(x == 0 && z == 5){
            x = -2;
            z = 2;
        } else if(x == -2 && z == 2){
            x = -5;
            z = 0;
        } else if(x == -5 && z == 0){
            x = -2;
            z = -2;
        } else if(x == -2 && z == -2){
            x = 0;
            z = -5;
        }

        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);

        // From (0, -5) with y 20, the first call gives (2, 20, -2), of length about 20.2, which
        // normalizes to about (0.10, 0.99, -0.10).
        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }
    /* ---------- END Small Greek Fountain ---------- */

    /* ---------- Large Greek Fountain ---------- */
    public Vector G_L(int x, int y, int z, FallingBlock fb, String name){

        // Same 8-step cycle as G_S. With the large size's lower y of 13, the axis points lean
        // further out: (5, 13, 0) normalizes to about (0.36, 0.93, 0).
        if(x == 0 && z == -5){
            x = 2;
            z = -2;
        } else if(x == 2 && z == -2){
            x = 5;
            z = 0;
        } else if(x == 5 && z == 0){
            x = 2;
            z = 2;
        } else if(x == 2 && z == 2){
            x = 0;
            z = 5;
        } else if(x == 0 && z == 5){
            x = -2;
            z = 2;
        } else if(x == -2 && z == 2){
            x = -5;
            z = 0;
        } else if(x == -5 && z == 0){
            x = -2;
            z = -2;
        } else if(x == -2 && z == -2){
            x = 0;
            z = -5;
        }

        X.put(name, x);
        Z.put(name, z);
        Y.put(name, y);

        Vector v = fb.getVelocity().setX(x).setY(y).setZ(z).normalize();
        return v;
    }
    /* ---------- END Large Greek Fountain ---------- */
}
