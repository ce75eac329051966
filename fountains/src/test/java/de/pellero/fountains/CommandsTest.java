/*
 * Drives the /fountains command through the test server as typed console lines, then checks the
 * replies and, by reading data.yml back from disk, what each subcommand stored. Each test starts
 * from an empty plugin folder and mostly creates fountain a first. It then edits, starts, stops,
 * lists or removes that fountain. Many checks compare the whole printed text, so an added or
 * changed reply line fails them. The refusal tests also check that wrong values and players
 * without op leave the stored data unchanged.
 */
package de.pellero.fountains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** The /fountains subcommands that keep the fountains' data, and the answers to wrong use. */
public class CommandsTest extends FountainsServer {

    /**
     * The one reply expected for an unknown subcommand, an unknown help page or a wrong argument
     * count; the trailing newline means it must be the only line printed.
     */
    private static final String USAGE = "[Steve] [Error] Please use /fountains help the get more information how to use the command.\n";

    @Test
    public void infoShowsVersionAndAuthors() throws Exception {
        // The player is not made op here, so the bare command must answer even without permission.
        String printed = run("join Steve", "Steve: /fountains");
        assertTrue(printed, printed.contains("[Steve] Version: 1.0\n"));
        assertTrue(printed, printed.contains("[Steve] Author(s): [pellero]\n"));
    }

    @Test
    public void helpShowsTheCommandsAndAPagePerArgument() throws Exception {
        run("join Steve", "op Steve");
        // The main help page is checked only for the edit line, which lists all five edit
        // arguments.
        assertTrue(run("Steve: /fountains help").contains("[Steve] /fountains edit <name> <size, auto, type, sound, blockID> <value>\n"));
        assertTrue(run("Steve: /fountains help size").contains("[Steve]   - LARGE\n"));
        assertTrue(run("Steve: /fountains help auto").contains("whether the fountain will begin"));
        assertTrue(run("Steve: /fountains help type").contains("CIRCULAR   COLUMN   EPIC   GREEK"));
        assertTrue(run("Steve: /fountains help sound").contains("hear water sounds"));
        assertTrue(run("Steve: /fountains help blockID").contains("Format: blockID:subID"));
        // A help page that does not exist falls back to the general usage line and prints nothing
        // else.
        assertEquals(USAGE, run("Steve: /fountains help colour"));
    }

    @Test
    public void createKeepsTheLocationAndTheStandardValuesOnce() throws Exception {
        // The teleport sets the player's position, which create stores as the fountain's location:
        // 10, 70, -5 in world.
        run("join Steve", "op Steve", "tp Steve 10 70 -5");
        assertEquals("[Steve] [Fountains] Fountain a successfully created.\n", run("Steve: /fountains create a"));
        FileConfiguration data = data();
        assertEquals("world", data.getString("fountains.a.location.world"));
        assertEquals(10, data.getDouble("fountains.a.location.X"), 0);
        assertEquals(70, data.getDouble("fountains.a.location.Y"), 0);
        assertEquals(-5, data.getDouble("fountains.a.location.Z"), 0);
        assertEquals("SMALL", data.getString("fountains.a.size"));
        assertEquals("CIRCULAR", data.getString("fountains.a.type"));
        // The block ID is stored as the number 8 here, so getInt reads it; a text value would read
        // as 0.
        assertEquals(8, data.getInt("fountains.a.blockID"));
        assertTrue(data.getBoolean("fountains.a.sound"));
        assertFalse(data.getBoolean("fountains.a.auto-start"));
        // A second create with the same name is refused rather than overwriting the stored values.
        assertEquals("[Steve] [Error] Fountain a already exist!\n", run("Steve: /fountains create a"));
    }

    @Test
    public void listNamesTheFountains() throws Exception {
        // The restart makes the new server start with an empty data.yml already present, so list
        // meets a file with no fountains section.
        new java.io.File("plugins/Fountains/data.yml").createNewFile(); // a data file without fountains
        restart();
        run("join Steve", "op Steve");
        assertEquals("[Steve] [Fountains] Available fountains: No fountains defined!\n", run("Steve: /fountains list"));
        run("Steve: /fountains create a", "Steve: /fountains create b");
        // Each name follows two spaces, in creation order.
        assertEquals("[Steve] [Fountains] Available fountains:   a  b\n", run("Steve: /fountains list"));
    }

    @Test
    public void removeDeletesAStoppedFountain() throws Exception {
        createA();
        run("Steve: /fountains start a");
        // A started fountain cannot be removed, so the stop below has to come first.
        assertEquals("[Steve] [Error] Fountain a is currently started!\n", run("Steve: /fountains remove a"));
        run("Steve: /fountains stop a");
        assertEquals("[Steve] [Fountains] Fountain a successfully removed.\n", run("Steve: /fountains remove a"));
        assertFalse(data().contains("fountains.a"));
        assertEquals("[Steve] [Fountains] Available fountains: No fountains defined!\n", run("Steve: /fountains list"));
        // After removal the name is unknown again, both to list and to a second remove.
        assertEquals("[Steve] [Error] Fountain a does not exist!\n", run("Steve: /fountains remove a"));
    }

    @Test
    public void editSavesEachArgument() throws Exception {
        createA();
        // The values are lower case, yet they are stored in upper case; auto is stored under the
        // key auto-start.
        String printed = run("Steve: /fountains edit a size large", "Steve: /fountains edit a auto true",
                "Steve: /fountains edit a type greek", "Steve: /fountains edit a sound false");
        // One success line per edit, four in all.
        assertEquals(4, count(printed, "[Steve] [Fountains] You edit the fountain a successfully!"));
        FileConfiguration data = data();
        assertEquals("LARGE", data.getString("fountains.a.size"));
        assertTrue(data.getBoolean("fountains.a.auto-start"));
        assertEquals("GREEK", data.getString("fountains.a.type"));
        assertFalse(data.getBoolean("fountains.a.sound"));
        run("Steve: /fountains edit a blockID 12");
        assertEquals(12, data().getInt("fountains.a.blockID"));
        run("Steve: /fountains edit a blockID 12:1");
        // A value with a sub ID is stored as text, so it is read with getString; getInt would give
        // 0 here.
        assertEquals("12:1", data().getString("fountains.a.blockID"));
    }

    @Test
    public void editRefusesWrongValues() throws Exception {
        createA();
        for (String argument : new String[] {"size", "auto", "type", "sound", "blockID"}) {
            // Each argument rejects a value it cannot parse and names that argument in the reply.
            assertEquals("[Steve] [Error] Wrong value, for argument " + argument + " !\n", run("Steve: /fountains edit a " + argument + " x"));
        }
        // Three colon parts are not a block ID at all and get the usage line, unlike 12:x below,
        // which is a wrong value.
        assertEquals(USAGE, run("Steve: /fountains edit a blockID 12:1:3"));
        assertEquals("[Steve] [Error] Wrong value, for argument blockID !\n", run("Steve: /fountains edit a blockID 12:x"));
        assertEquals(USAGE, run("Steve: /fountains edit a colour red"));
        assertEquals("[Steve] [Error] Fountain b does not exist!\n", run("Steve: /fountains edit b size LARGE"));
        // None of the refused edits changed the stored size or block ID.
        assertEquals("SMALL", data().getString("fountains.a.size"));
        assertEquals(8, data().getInt("fountains.a.blockID"));
    }

    @Test
    public void aSubcommandWithTheWrongNumberOfArgumentsGetsTheUsage() throws Exception {
        run("join Steve", "op Steve");
        // Each of the four lines gets exactly one usage reply: a missing name, an extra name, an
        // argument to list, and an unknown subcommand.
        assertEquals(USAGE + USAGE + USAGE + USAGE, run("Steve: /fountains create", "Steve: /fountains start a b",
                "Steve: /fountains list all", "Steve: /fountains colour"));
    }

    @Test
    public void refusalsForTheConsoleAndForPlayersWithoutPermission() throws Exception {
        // The empty run discards the enable banner, so the next reply is compared alone.
        run();
        // A line without a player prefix comes from the console, which create refuses before
        // looking at the name.
        assertEquals("[console] [Error] This command is only for Players!\n", run("fountains create a"));
        run("join Steve", "join Alex", "op Steve", "Steve: /fountains create a");
        String refused = "[Alex] [Error] You do not have permission!\n";
        // Every subcommand, help included, is refused for a player without op.
        for (String command : new String[] {"help", "create b", "start a", "stop a", "list", "remove a", "reload",
                "edit a size LARGE", "edit a auto true", "edit a type GREEK", "edit a sound false", "edit a blockID 1"}) {
            assertEquals(command, refused, run("Alex: /fountains " + command));
        }
        // Fountain a keeps its created size, so no refused edit reached the data.
        assertEquals("SMALL", data().getString("fountains.a.size"));
    }
}
