package de.pellero.fountains.commands;

import de.pellero.fountains.extra.FountainSize;
import de.pellero.fountains.extra.FountainType;
import de.pellero.fountains.main;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fountains implements CommandExecutor {

    private main plugin;

    private static fountains instance;

    public fountains(main plugin){

        this.plugin = plugin;
        instance = this;

    }

    public static fountains getfountains(){

        return instance;

    }

    public HashMap<String, Integer> X = new HashMap<>();
    public HashMap<String, Integer> Z = new HashMap<>();
    public HashMap<String, Integer> Y = new HashMap<>();

    public int durchlauf = 0;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        if (sender instanceof Player) {

            Player p = (Player) sender;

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

                        String name = String.valueOf(args[1]);

                        if (!plugin.data_cfg.contains("fountains." + name)) {

                            createData(name, p);

                            p.sendMessage(plugin.prefix + " " + plugin.msg_cfg.getString("messages.successfully.create").replace("{NAME}", name));

                        } else {

                            p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.already_exist").replace("{NAME}", name));

                        }

                    } else {

                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);

                    }

                } else if(args[0].equalsIgnoreCase("start") && args.length == 2) {

                    if(p.hasPermission("fountains.start")) {

                        String name = String.valueOf(args[1]);

                        main.fountains.startFountain(p, name);

                    } else {

                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);

                    }

                } else if(args[0].equalsIgnoreCase("stop") && args.length == 2) {

                    if(p.hasPermission("fountains.stop")) {

                        String name = String.valueOf(args[1]);

                        if(plugin.data_cfg.contains("fountains." + name)) {
                            if(plugin.active_fountains.containsKey(name)) {
                                plugin.active_fountains.get(name).cancel();
                                plugin.active_fountains.remove(name);
                                plugin.active_fountains_sound.get(name).cancel();
                                plugin.active_fountains_sound.remove(name);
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

                        if(plugin.data.exists()) {
                            if(plugin.data_cfg.getConfigurationSection("fountains").getKeys(false).size() != 0) {
                                String list = "§aAvailable fountains: §e";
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
                        String name = String.valueOf(args[1]);

                        if (plugin.data_cfg.contains("fountains." + name)) {
                            if(!plugin.active_fountains.containsKey(name)) {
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

                    String name = String.valueOf(args[1]);

                    if(plugin.data_cfg.contains("fountains." + name)) {

                        if(args[2].equalsIgnoreCase("size")) {

                            if(p.hasPermission("fountains.edit.size")) {
                            if(args[3].equalsIgnoreCase(FountainSize.SMALL.name())) {

                                plugin.data_cfg.set("fountains." + name + ".size", FountainSize.SMALL.name());
                                p.sendMessage(plugin.prefix + " " + plugin.edit_s.replace("{NAME}", name));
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
                                String[] raw = args[3].split(":");
                                try {
                                    int blockID = Integer.valueOf(raw[0]);
                                    if(raw.length == 1) {
                                        plugin.data_cfg.set("fountains." + name + ".blockID", blockID);
                                    } else if(raw.length == 2) {
                                        int subID = Integer.valueOf(raw[1]);
                                        plugin.data_cfg.set("fountains." + name + ".blockID", blockID + ":" + subID);
                                    } else {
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
                        plugin.saveConfig();
                        try {
                            plugin.data_cfg.save(plugin.data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            plugin.msg_cfg.save(plugin.messages);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        p.sendMessage(plugin.prefix + " " + "§aSuccessfully reloaded!");
                        plugin.onDisable();
                        plugin.onEnable();
                    } else {
                        p.sendMessage(plugin.error_prefix + " " + plugin.no_perms);
                    }
                } else {
                    p.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.usage"));
                }
            }
        } else {
            sender.sendMessage(plugin.error_prefix + " " + plugin.msg_cfg.getString("messages.error.only_players"));
        }
        return true;
    }

    public void save() {
        try {
            plugin.data_cfg.save(plugin.data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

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
}
