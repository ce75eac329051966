/*
 * Runs one test per fountain type and size, edits fountain a to that pair, starts it, and after 10
 * ticks reads its first run of falling blocks. The run's block count, spawn height and velocity
 * directions are compared with the table. The direction is the table step scaled to length 1. The
 * last two ticks pin down the tick on which the whole run is removed.
 */
package de.pellero.fountains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.FallingBlock;
import org.bukkit.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/** Each type and size: the velocities of its blocks, how many a run spits, from where, and when they go. */
@RunWith(Parameterized.class)
public class PatternTest extends FountainsServer {

    /**
     * The name pattern labels each run with its type and size, for example CIRCULAR SMALL.
     */
    @Parameters(name = "{0} {1}")
    public static List<Object[]> patterns() {
        // type, size, blocks a run, ticks until removed, height spit from, the first steps (x, y, z) or null for REALISTIC
        return Arrays.asList(new Object[][] {
            {"CIRCULAR", "SMALL", 10, 40, 64, new int[][] {{5, 40, 1}, {5, 40, 2}, {4, 40, 3}}},
            {"CIRCULAR", "LARGE", 20, 40, 64, new int[][] {{-10, 20, -1}, {-10, 20, -2}, {-10, 20, -3}}},
            {"COLUMN", "SMALL", 10, 40, 64, new int[][] {{-1, 40, -2}, {-2, 40, -1}, {-2, 40, 0}}},
            {"COLUMN", "LARGE", 10, 55, 77, new int[][] {{-1, 40, -2}, {-2, 40, -1}, {-2, 40, 0}}},
            {"EPIC", "SMALL", 10, 40, 64, new int[][] {{-7, 30, 2}, {-4, 30, 4}, {-2, 30, 7}}},
            {"EPIC", "LARGE", 20, 40, 64, new int[][] {{13, 30, 2}, {15, 30, 4}, {11, 30, 5}}},
            {"GREEK", "SMALL", 10, 40, 64, new int[][] {{2, 20, -2}, {5, 20, 0}, {2, 20, 2}}},
            {"GREEK", "LARGE", 10, 40, 64, new int[][] {{2, 13, -2}, {5, 13, 0}, {2, 13, 2}}},
            {"REALISTIC", "SMALL", 10, 25, 64, null},
            {"REALISTIC", "LARGE", 10, 37, 64, null},
        });
    }

    /**
     * Type and size are the command values; the other fields hold the row's expectations.
     */
    private final String type, size;
    private final int perRun, removedAfter, height;
    /**
     * Only the first few blocks of a run are checked; null marks REALISTIC, which is checked by
     * bounds instead.
     */
    private final int[][] steps;

    /**
     * JUnit calls this once per table row, with the row's values in column order.
     */
    public PatternTest(String type, String size, int perRun, int removedAfter, int height, int[][] steps) {
        this.type = type;
        this.size = size;
        this.perRun = perRun;
        this.removedAfter = removedAfter;
        this.height = height;
        this.steps = steps;
    }

    @Test
    public void blocksFollowThePattern() throws Exception {
        createA();
        // At tick 10 only the first run has spawned, so every block alive belongs to it.
        run("Steve: /fountains edit a type " + type, "Steve: /fountains edit a size " + size, "Steve: /fountains start a", "tick 10");
        List<FallingBlock> blocks = fallingBlocks();
        assertEquals(perRun, blocks.size());
        for (int i = 0; i < blocks.size(); i++) {
            Vector velocity = blocks.get(i).getVelocity();
            // Every block starts at the same height: 64 for most, but 77 for a large COLUMN.
            assertEquals(height, blocks.get(i).getLocation().getY(), 0);
            if (steps == null) {
                // REALISTIC: a little around straight up
                float up = size.equals("SMALL") ? 0.7f : 0.9f, aside = size.equals("SMALL") ? 1 / 12f : 1 / 10f;
                assertEquals(up, velocity.getY(), 1e-6);
                assertTrue(velocity.toString(), Math.abs(velocity.getX()) <= aside && Math.abs(velocity.getZ()) <= aside);
            } else if (i < steps.length) {
                int[] step = steps[i];
                // The expected velocity is the step divided by its length. For {5, 40, 1} the
                // length is the square root of 1626, about 40.32, giving x about 0.124, y about
                // 0.992 and z about 0.025.
                double length = Math.sqrt(step[0] * step[0] + step[1] * step[1] + step[2] * step[2]);
                assertEquals(step[0] / length, velocity.getX(), 1e-9);
                assertEquals(step[1] / length, velocity.getY(), 1e-9);
                assertEquals(step[2] / length, velocity.getZ(), 1e-9);
            }
        }
        // One tick before the lifetime ends, nothing may be removed yet.
        assertTrue(run("tick " + (removedAfter - 1)).contains("; removed 0;"));
        // The next tick removes the whole run at once, for example 10 blocks at tick 50 for a run
        // from tick 10 with a lifetime of 40.
        assertTrue(run("tick 1").contains("; removed " + perRun + ";"));
    }
}
