/*
 * Backtracking search that gives tests paths a drag can replay. The constructor collects each
 * colour's two dots into ends and copies the level into grid as [col][row]. pair(k) starts path k
 * at its first dot. extend grows it one cell at a time, claiming empty cells, and on reaching the
 * second dot asks rest to prune and pair(k + 1) to go on. Every failure undoes its claim and
 * removes its path, so paths and grid always match the current partial solution. fill decides
 * whether the end board must be full or must keep an empty cell.
 */
package sk.minotra.tower;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds paths that join every pair of dots of a level and cover the board, as a player would.
 * level is [row][col] as Game holds it; a path is a list of {col, row} from one dot to the other.
 */
class Solver {
    /**
     * A cell holds −1 when empty, the level value minus 10 for a dot, or the index k of the pair
     * whose path took it.
     */
    private final int[][] grid;
    private final int n;
    /**
     * Each entry is {col1, row1, col2, row2}, in colour order. The dot met first, scanning column
     * by column, is the start.
     */
    private final List<int[]> ends = new ArrayList<int[]>();
    private final List<List<int[]>> paths = new ArrayList<List<int[]>>();
    /** Whether the paths must cover the board, or leave some cell empty. */
    private boolean fill = true;

    private Solver(int[][] level) {
        n = level.length;
        grid = new int[n][n];
        // Checks every colour index 0 to 16 and keeps only those with dots.
        for (int c = 0; c < 17; c++) {
            int[] pair = null;
            for (int col = 0; col < n; col++) {
                for (int row = 0; row < n; row++) {
                    if (level[row][col] == 10 + c) {
                        pair = pair == null ? new int[] {col, row, 0, 0} : new int[] {pair[0], pair[1], col, row};
                    }
                }
            }
            if (pair != null) {
                ends.add(pair);
            }
        }
        for (int col = 0; col < n; col++) {
            for (int row = 0; row < n; row++) {
                // Transposed: level is [row][col] while grid is [col][row].
                grid[col][row] = level[row][col] == 0 ? -1 : level[row][col] - 10;
            }
        }
    }

    static List<List<int[]>> solve(int[][] level) {
        Solver solver = new Solver(level);
        // An AssertionError makes the calling test fail at once if no such paths exist.
        if (!solver.pair(0)) {
            throw new AssertionError("no solution");
        }
        return solver.paths;
    }

    /** Paths that join every pair but leave cells empty. */
    static List<List<int[]>> joinWithoutFilling(int[][] level) {
        Solver solver = new Solver(level);
        // With fill false, pair succeeds only if at least one cell stays empty once all pairs are
        // joined.
        solver.fill = false;
        if (!solver.pair(0)) {
            throw new AssertionError("no way to join the pairs and leave cells empty");
        }
        return solver.paths;
    }

    /** A shortest path between two cells through cells not blocked, as {col, row}. */
    static List<int[]> route(boolean[][] blocked, int[] start, int[] end) {
        // Breadth-first search that marks cells in the caller's blocked array as it visits them,
        // so the array is changed on return. from keeps each cell's predecessor at col × n + row.
        int n = blocked.length;
        int[][] from = new int[n * n][];
        List<int[]> queue = new ArrayList<int[]>();
        queue.add(start);
        // Marking the start first keeps it from being queued again.
        blocked[start[0]][start[1]] = true;
        for (int q = 0; q < queue.size(); q++) {
            int[] at = queue.get(q);
            for (int[] s : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                int col = at[0] + s[0];
                int row = at[1] + s[1];
                if (col >= 0 && row >= 0 && col < n && row < n && !blocked[col][row]) {
                    blocked[col][row] = true;
                    from[col * n + row] = at;
                    queue.add(new int[] {col, row});
                }
            }
        }
        List<int[]> path = new ArrayList<int[]>();
        // Walks predecessors back from end to start, which has none. An end that was never reached
        // yields a list of end alone.
        for (int[] c = end; c != null; c = from[c[0] * n + c[1]]) {
            path.add(0, c);
        }
        return path;
    }

    /** Joins pair k and those after it; true when the board is then full, or not, as fill asks. */
    private boolean pair(int k) {
        // All pairs are joined; success means the board's fullness matches fill.
        if (k == ends.size()) {
            boolean full = true;
            for (int[] column : grid) {
                for (int cell : column) {
                    full &= cell >= 0;
                }
            }
            return full == fill;
        }
        int[] e = ends.get(k);
        List<int[]> path = new ArrayList<int[]>();
        path.add(new int[] {e[0], e[1]});
        paths.add(path);
        // On success the path stays in paths; otherwise it is removed below.
        if (extend(k, path, e[2], e[3])) {
            return true;
        }
        paths.remove(paths.size() - 1);
        return false;
    }

    private boolean extend(int k, List<int[]> path, int toCol, int toRow) {
        int[] head = path.get(path.size() - 1);
        int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int[] s : steps) {
            int col = head[0] + s[0];
            int row = head[1] + s[1];
            if (col < 0 || row < 0 || col >= n || row >= n) {
                continue;
            }
            path.add(new int[] {col, row});
            // The target dot is not −1 in grid, so it is never claimed. If the pairs after it
            // fail, this step is dropped and the next direction is tried.
            if (col == toCol && row == toRow) {
                if (rest(k) && pair(k + 1)) {
                    return true;
                }
            } else if (grid[col][row] == -1) {
                grid[col][row] = k;
                if (extend(k, path, toCol, toRow)) {
                    return true;
                }
                // Frees the cell so other branches see it empty.
                grid[col][row] = -1;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** Every later pair can still be joined and every empty cell still be reached by one. */
    private boolean rest(int k) {
        // Floods from each later pair's first dot; a pair whose second dot is cut off ends this
        // branch. When filling, every empty cell must also lie in some pair's reach, or it could
        // never be covered. An empty cell walled in by finished paths fails at once.
        boolean[][] reached = new boolean[n][n];
        for (int j = k + 1; j < ends.size(); j++) {
            int[] e = ends.get(j);
            boolean[][] seen = new boolean[n][n];
            flood(e[0], e[1], seen);
            if (!seen[e[2]][e[3]]) {
                return false;
            }
            for (int col = 0; col < n; col++) {
                for (int row = 0; row < n; row++) {
                    reached[col][row] |= seen[col][row];
                }
            }
        }
        for (int col = 0; col < n; col++) {
            for (int row = 0; row < n; row++) {
                if (fill && grid[col][row] == -1 && !reached[col][row]) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Marks what can be reached from a dot through empty cells, and the dots next to them. */
    private void flood(int col, int row, boolean[][] seen) {
        // Passes only through empty cells. Dots and claimed cells next to the region are marked
        // but not crossed, which is how the second dot shows up in seen.
        seen[col][row] = true;
        int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int[] s : steps) {
            int c = col + s[0];
            int r = row + s[1];
            if (c >= 0 && r >= 0 && c < n && r < n && !seen[c][r]) {
                if (grid[c][r] == -1) {
                    flood(c, r, seen);
                } else {
                    seen[c][r] = true;
                }
            }
        }
    }
}
