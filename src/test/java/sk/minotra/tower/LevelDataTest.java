/*
 * Reads all 150 level resources, six packs of 25, and checks each one. A level must be a square
 * board whose side is 5 for the first pack, rising by one per pack to 10, with nothing after it.
 * Every cell must be empty (0) or hold a colour code from 10 to 26, and each colour used must
 * appear exactly twice. A level needs at least two pairs, and no two levels of one pack may share
 * a board.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Every level file holds a board of its pack's size with each colour's two dots. */
public class LevelDataTest {

    @Test
    public void everyLevelParsesIntoPairs() throws IOException {
        for (int p = 0; p < 6; p++) {
            Set<String> pack = new HashSet<String>();
            // Levels are numbered from 1 across packs, so pack p = 2 covers levels 51 to 75.
            for (int lvl = 25 * p + 1; lvl <= 25 * p + 25; lvl++) {
                DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/assets/levels/l" + lvl + ".b"));
                assertEquals(5 + p, in.readByte());
                assertEquals(5 + p, in.readByte());
                byte[] cells = new byte[(5 + p) * (5 + p)];
                in.readFully(cells);
                assertEquals("nothing after the board", -1, in.read());
                // One counter per colour code 10 to 26; code minus 10 is the index.
                int[] dots = new int[17];
                for (byte cell : cells) {
                    assertTrue(cell == 0 || (cell >= 10 && cell < 27));
                    if (cell != 0) {
                        dots[cell - 10]++;
                    }
                }
                for (int count : dots) {
                    assertTrue("level " + lvl, count == 0 || count == 2);
                }
                // Four dots or more means at least two pairs.
                assertTrue(Arrays.stream(dots).sum() >= 4);
                // Set.add returns false for a board already seen in this pack, which fails the
                // test.
                assertTrue("levels of a pack differ", pack.add(Arrays.toString(cells)));
            }
        }
    }
}
