/*
 * Starts, stops and overlaps fountains, then reads the tick summaries and the sound lines. A tick
 * summary gives the blocks spawned (counted per block id and data), the blocks removed and the
 * blocks alive. The summaries show that a default fountain spits 10 blocks every 10 ticks and
 * removes each after 40 ticks. The last test breaks data.yml on disk and restarts, so the start
 * has to read bad values.
 */
package de.pellero.fountains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

/** Started fountains: their blocks and sound, stop, and a start from broken data. */
public class FountainTest extends FountainsServer {

    @Test
    public void startSpitsTheConfiguredAmountEachDelayAndRemovesTheBlocks() throws Exception {
        createA();
        assertEquals("[Steve] [Fountains] Fountain a successfully started.\n", run("Steve: /fountains start a"));
        // One run, at tick 10, of ten blocks of 8:0; none is old enough to remove yet.
        assertEquals("tick 10: spawned 8:0 x10; removed 0; alive 10\n", run("tick 10"));
        // Forty more ticks give runs at 20, 30, 40 and 50, so 40 blocks; the run from tick 10
        // reaches 40 ticks of age at tick 50 and is removed, leaving 50 - 10 = 40 alive.
        assertEquals("tick 40: spawned 8:0 x40; removed 10; alive 40\n", run("tick 40"));
        assertEquals("[Steve] [Error] Fountain a is already started!\n", run("Steve: /fountains start a"));
        assertEquals("[Steve] [Error] Fountain b does not exist!\n", run("Steve: /fountains start b"));
    }

    @Test
    public void stopEndsTheBlocksAndTheSound() throws Exception {
        createA();
        run("Steve: /fountains start a", "tick 60");
        assertEquals("[Steve] [Fountains] Fountain a successfully stopped.\n", run("Steve: /fountains stop a"));
        String printed = run("tick 100");
        // Once stopped, the fountain spawns nothing more and plays no sound.
        assertTrue(printed, printed.startsWith("tick 100: spawned none;"));
        assertFalse(printed, printed.contains("hears"));
        assertEquals("[Steve] [Error] Fountain a is not started!\n", run("Steve: /fountains stop a"));
        assertEquals("[Steve] [Error] Fountain b does not exist!\n", run("Steve: /fountains stop b"));
    }

    @Test
    public void stopWorksForAFountainWithoutSound() throws Exception {
        createA();
        // Starting without sound and then stopping must still work.
        run("Steve: /fountains edit a sound false", "Steve: /fountains start a", "tick 10");
        assertEquals("[Steve] [Fountains] Fountain a successfully stopped.\n", run("Steve: /fountains stop a"));
        assertTrue(run("tick 20").startsWith("tick 20: spawned none;"));
    }

    @Test
    public void soundReachesThePlayersWithinTheSoundDistanceEvery15Ticks() throws Exception {
        createA();
        // The second player stands 100 blocks away, beyond the default sound distance of 20; the
        // first player stands at the fountain.
        run("join Alex", "tp Alex 100 64 0", "Steve: /fountains start a");
        String printed = run("tick 90");
        // The count fixes how many times the sound plays in 90 ticks.
        assertEquals(printed, 3, count(printed, "[Steve] hears WATER at 0.0 64.0 0.0\n"));
        assertFalse(printed, printed.contains("[Alex]"));
    }

    @Test
    public void runningFountainsKeepTheirOwnBlockAndCount() throws Exception {
        createA();
        run("Steve: /fountains create b", "Steve: /fountains edit a size LARGE", "Steve: /fountains edit b type GREEK",
                "Steve: /fountains edit b blockID 12:1", "Steve: /fountains start a", "Steve: /fountains start b");
        // a is LARGE CIRCULAR, so 20 per run of 8:0; b spits 10 of 12:1. The spawn counts are
        // keyed as text in sorted order, so 12:1 comes before 8:0. 20 + 10 = 30 alive.
        assertEquals("tick 10: spawned 12:1 x10, 8:0 x20; removed 0; alive 30\n", run("tick 10"));
    }

    @Test
    public void startFromABrokenSizeOrTypeAsksToLookAtTheConsole() throws Exception {
        createA();
        run("Steve: /fountains create b");
        FileConfiguration data = data();
        // Neither HUGE nor SQUARE is a valid value, and the file is edited behind the plugin's
        // back.
        data.set("fountains.a.size", "HUGE");
        data.set("fountains.b.type", "SQUARE");
        data.save(new java.io.File("plugins/Fountains/data.yml"));
        restart();
        String printed = run("join Steve", "op Steve", "Steve: /fountains start a", "Steve: /fountains start b", "tick 20");
        assertEquals(printed, 2, count(printed, "[Steve] [Error] Please look at the console!\n"));
        // Each failed start writes this line to the console as well as asking the player to look
        // there.
        assertEquals(printed, 2, count(printed, "[fountains-ERROR] The data.yml ist broken! Please check the file...\n"));
        // Neither fountain spawns anything after its failed start.
        assertTrue(printed, printed.contains("tick 20: spawned none;"));
    }
}
