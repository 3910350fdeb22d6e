/*
 * Records a path drawn cell by cell across a grid, keeping each point's screen position and a
 * direction code in coord and each occupied cell's index in the path in grid. startRoute begins a
 * path, addPoint and executeAction extend it, and bCanMove and bCanAddPoint let the path step back
 * onto the cell two before its end. endRoute throws away a path that ends on its start cell, and
 * placeRoadToArr copies the direction codes into a caller's array and marks those cells as taken.
 * paint draws a one-cell line from each point's centre in the direction its code gives.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;

public class Track
{
    /**
     * Room for 100 points; each row is {screen x, screen y, direction code}.
     */
    private int[][] coord;
    private int[][] grid;
    /**
     * iPointIdx counts the points and is also the next free row of coord.
     */
    private int iQW, iQH, iPointIdx, color, gridPosX, gridPosY, startNodeX, startNodeY;
    private boolean bStartTrack = false;
    static final int INT_NULL = -999;

    public Track(int gridX, int gridY, int posX, int posY, int qW, int qH)
    {
        coord = new int[100][3];
        color = 0;
        // grid is indexed [x][y], while placeRoadToArr writes the caller's array as [y][x].
        grid = new int[gridX][gridY];
        gridPosX = posX;
        gridPosY = posY;
        iQW = qW;
        iQH = qH;
        iPointIdx = 0;
        for (int i = 0; i < gridX; i++)
        {
            for (int j = 0; j < gridY; j++)
            {
                grid[i][j] = INT_NULL;
            }
        }
    }

    void startRoute(int x, int y, int col)
    {
        bStartTrack = true;

        color = col;
        iPointIdx = 0;
        coord[0][0] = returnX(x);
        coord[0][1] = returnY(y);
        coord[0][2] = 2;
        startNodeX = x;
        startNodeY = y;
        grid[x][y] = iPointIdx;
        iPointIdx++;
    }

    void endRoute(int x, int y)
    {
        if (x == startNodeX && y == startNodeY) { delete(); }
        bStartTrack = false;
    }

    void addPoint(int x, int y, int c)
    {
        if (bStartTrack)
        {
            coord[iPointIdx][0] = returnX(x);
            coord[iPointIdx][1] = returnY(y);
            coord[iPointIdx][2] = c;
            grid[x][y] = iPointIdx;
            iPointIdx++;
        }
    }

    boolean bCanMove(int x, int y)
    {
        // Moving is allowed when no path is in progress, when the cell is empty, or when it holds
        // the point before the last one. Example: with points 0, 1 and 2 the count is 3, so only a
        // cell holding 1 is accepted among the occupied ones.
        return (!bStartTrack || grid[x][y] == INT_NULL || grid[x][y] == iPointIdx - 2);
    }

    boolean bCanAddPoint(int x, int y)
    {
        boolean b = true;
        if (grid[x][y] != INT_NULL)
        {
            if (grid[x][y] == iPointIdx - 2)
            {
                // Stepping back onto the point before the last drops two points and clears that
                // cell. Example: count 3 and the cell holds 1, so the count becomes 1; the cell of
                // point 2 keeps its index in grid.
                iPointIdx -= 2;
                grid[x][y] = INT_NULL;
            }
            else
            {
                b = false;
            }
        }
        return b;
    }

    void executeAction(int x, int y, int x1, int y1, int c)
    {
        if (bStartTrack)
        {
            if (grid[x][y] == INT_NULL) { addPoint(x, y, c); }
            else
            {
                // An occupied target cell makes the previous cell (x1, y1) empty and removes the
                // last point.
                grid[x1][y1] = INT_NULL;
                iPointIdx--;
            }
        }
    }

    void paint(Graphics g)
    {
        if (bStartTrack)
        {
            g.setColor(color);
            // Starts at 1, so the start point is never drawn; codes 1 to 4 draw up, left, down and
            // right.
            for (int i = 1; i < iPointIdx; i++)
            {
                if (coord[i][2] == 1) { paintUD2(g, coord[i][0], coord[i][1]); }
                else if (coord[i][2] == 2) { paintLR1(g, coord[i][0], coord[i][1]); }
                else if (coord[i][2] == 3) { paintUD1(g, coord[i][0], coord[i][1]); }
                else if (coord[i][2] == 4) { paintLR2(g, coord[i][0], coord[i][1]); }
            }
        }
    }

    int returnX(int i)
    {
        return gridPosX + iQW * i;
    }

    int returnY(int i)
    {
        return gridPosY + iQH * i;
    }

    int getGridPosX(int i)
    {
        // Inverse of returnX using integer division. Example: gridPosX 10 and iQW 20 turn screen x
        // 70 back into column 3.
        return (i - gridPosX) / iQW;
    }

    int getGridPosY(int i)
    {
        return (i - gridPosY) / iQH;
    }

    int getColor()
    {
        return color;
    }

    void placeRoadToArr(int[][] pArr)
    {
        for (int i = 1; i < iPointIdx; i++)
        {
            pArr[getGridPosY(coord[i][1])][getGridPosX(coord[i][0])] = coord[i][2];
            // 999 is neither INT_NULL nor a path index within the 100 rows, so these cells count
            // as occupied for later moves.
            grid[getGridPosX(coord[i][0])][getGridPosY(coord[i][1])] = 999;
        }
    }

    void delete()
    {
        for (int i = 0; i < iPointIdx; i++) { grid[getGridPosX(coord[i][0])][getGridPosY(coord[i][1])] = INT_NULL; }
        iPointIdx = 0;
        bStartTrack = false;
    }

    void paintLR1(Graphics graphics, int i, int j)
    {
        // Draws from the cell centre to the centre of the cell to the left. Example: iQW 20 draws
        // from i + 10 to i - 10.
        graphics.drawLine((iQW >> 1) + i, (iQH >> 1) + j, i - (iQW >> 1), (iQH >> 1) + j);
    }

    void paintLR2(Graphics graphics, int i, int j)
    {
        graphics.drawLine((iQW >> 1) + i, (iQH >> 1) + j, iQW + i + (iQW >> 1), (iQH >> 1) + j);
    }

    void paintUD1(Graphics graphics, int i, int j)
    {
        graphics.drawLine((iQW >> 1) + i, (iQH >> 1) + j, (iQW >> 1) + i, iQH + j + (iQH >> 1));
    }

    void paintUD2(Graphics graphics, int i, int j)
    {
        graphics.drawLine((iQW >> 1) + i, (iQH >> 1) + j, (iQW >> 1) + i, j - (iQH >> 1));
    }
}
