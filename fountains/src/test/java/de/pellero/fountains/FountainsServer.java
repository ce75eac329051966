package de.pellero.fountains;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in server with the plugin from the test classpath, in an empty plugins/Fountains
 * (the tests run in target/server), and collects what it prints.
 */
public abstract class FountainsServer {

    protected Server server;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void startServer() throws Exception {
        // Clears what the last test left, so each test starts from the defaults. listFiles gives
        // null while the folder does not exist yet.
        File[] files = new File("plugins/Fountains").listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        console = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        restart();
    }

    @After
    public void stopServer() {
        // Disable before System.out is put back, so what disabling prints stays out of the real
        // console.
        server.disable();
        System.setOut(console);
    }

    /** Stops the server, if one runs, and starts a new one, as a server restart does. */
    protected void restart() throws ReflectiveOperationException {
        // The old plugin is disabled first, so its fountains stop before the new one loads the
        // same files.
        if (server != null) {
            server.disable();
        }
        server = new Server();
        server.loadPlugin(getClass().getClassLoader());
    }

    /** Carries out the console lines and returns all that was printed since the last call. */
    protected String run(String... lines) throws UnsupportedEncodingException {
        for (String line : lines) {
            server.console(line);
        }
        // The buffer is reset, so a call returns only what came since the last call. With no
        // lines, that is e.g. the enable banner.
        String printed = out.toString("UTF-8");
        out.reset();
        return printed;
    }

    /** An op at 0 64 0 who has created fountain "a" with the config.standard values. */
    protected void createA() throws UnsupportedEncodingException {
        run("join Steve", "op Steve", "Steve: /fountains create a");
    }

    protected static FileConfiguration data() {
        return YamlConfiguration.loadConfiguration(new File("plugins/Fountains/data.yml"));
    }

    protected static List<FallingBlock> fallingBlocks() {
        List<FallingBlock> blocks = new ArrayList<>();
        for (Entity entity : Bukkit.getWorld("world").getEntities()) {
            if (entity instanceof FallingBlock) {
                blocks.add((FallingBlock) entity);
            }
        }
        return blocks;
    }

    protected static int count(String text, String part) {
        // quote makes "[" and "." literal. Limit -1 keeps trailing empty strings, so a match at
        // the very end counts: "a\nb\n" split at "\n" gives three pieces, so two matches.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
