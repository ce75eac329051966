/* Stand-in for the Bukkit 1.8 server API: not the real Bukkit, only what the Fountains plugin calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A configuration kept in a YAML file; its defaults answer the paths it does not set. */
public abstract class FileConfiguration extends ConfigurationSection {

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    private ConfigurationSection defaults = new ConfigurationSection();
    private boolean copyDefaults;

    @Override
    public Object get(String path) {
        Object value = super.get(path);
        return value != null ? value : defaults.get(path);
    }

    public void addDefault(String path, Object value) {
        defaults.set(path, value);
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return new Options();
    }

    /** Writes the file, with the defaults copied into it when options().copyDefaults(true). */
    public void save(File file) throws IOException {
        // Unlike Bukkit, where copyDefaults makes getKeys and the saved file include the defaults
        // without setting them, this stub sets the unset defaults into the configuration itself,
        // and only when it is saved.
        if (copyDefaults) {
            copy(defaults, "");
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(toMap(this), writer);
        }
    }

    private void copy(ConfigurationSection from, String prefix) {
        for (String key : from.getKeys(false)) {
            Object value = from.get(key);
            if (value instanceof ConfigurationSection) {
                copy((ConfigurationSection) value, prefix + key + ".");
            } else if (super.get(prefix + key) == null) {
                set(prefix + key, value);
            }
        }
    }

    private static Map<String, Object> toMap(ConfigurationSection section) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            map.put(key, value instanceof ConfigurationSection ? toMap((ConfigurationSection) value) : value);
        }
        return map;
    }
}
