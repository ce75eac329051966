/* Stand-in for the Bukkit 1.8 server API: not the real Bukkit, only what the Fountains plugin calls. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plugin's plugin.yml says of it. */
public class PluginDescriptionFile {

    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream) {
        yaml = new Yaml().load(stream);
    }

    public String getName() {
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain() {
        return String.valueOf(yaml.get("main"));
    }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        return (List<String>) yaml.getOrDefault("authors", Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCommands() {
        return (Map<String, Object>) yaml.getOrDefault("commands", Collections.emptyMap());
    }
}
