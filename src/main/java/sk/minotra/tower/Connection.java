/*
 * Records one path drawn over a grid of cells as an ordered list of points, each holding pixel
 * position, the direction from the previous point and cell indices, and paints the path as dots
 * joined by bars. start begins the path, addPoint extends it or steps back one cell, sucessfull
 * marks it closed, and delete erases it. iPositionArray tracks this path's cells, while
 * iTrackArray is shared through setTrackArray and must be set before start. Static counters sum
 * the cells used by all paths and publish the covered share to Globals.iActualLevelPerc.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;

public class Connection {

    /** aktualna delka vsetkych konektov */
    private static int iLength;
    /** max delka konektu jakou moze mat kedy byt */
    private static int iMaxLength;

    /**
     * Half and quarter cell sizes come from right shifts and round down for odd sizes: a 15-pixel
     * cell gives 7 and 3.
     */
    private int QUAD_W2;
    private int QUAD_H2;

    private int QUAD_W4;
    private int QUAD_H4;

    /** body spojenia: x, y v pixeloch, smer, x, y v mriezke */
    private int iCoordinates[][];
    /** suradnica zaciatocneho bodu spojenia */
    private int _iStartX;
    private int _iStartY;
    
    private int _iEndX;
    private int _iEndY;

    private int iActualIdx;
    private boolean bStarted;
    private boolean bClosed;
    private boolean _bClosedConnection;

    private int _iOwnIndex;
    private int _iIndex;
    
    private int QUAD_W;
    private int QUAD_H;

    Connection(int x, int y, int w, int h, int index) {
        // Room for 100 points; a longer path would index past this array.
        iCoordinates = new int[100][5];
        bStarted = false;
        bClosed = false;
        _bClosedConnection = false;
        maxX = x;
        maxY = y;

        // iLength and iMaxLength are static, so building any Connection resets the shared length
        // to 0 and sets the limit from this grid for every instance.
        iMaxLength = maxX * maxY;
        QUAD_W = w;
        QUAD_H = h;
        QUAD_W2 = QUAD_W >> 1;
        QUAD_H2 = QUAD_H >> 1;

        QUAD_W4 = QUAD_W >> 2;
        QUAD_H4 = QUAD_H >> 2;

        iPositionArray = new int[x][y];

        for (int i = 0; i < x; i++) {
            for (int j = 0; j < y; j++) {
                iPositionArray[i][j] = -1;
            }
        }

        _iOwnIndex = index;
        iLength = 0;
    }

    void setColor(int index) {
        iColorR = Defines.colors[index][0];
        iColorG = Defines.colors[index][1];
        iColorB = Defines.colors[index][2];
    }

    private int iColorR;
    private int iColorG;
    private int iColorB;

    void paint(Graphics g, int x, int y) {
        g.setColor(iColorR, iColorG, iColorB);
        for (int i = 0; i < iActualIdx; i++) {
            // Each point draws a dot centred in its cell and a bar back to the previous cell: for
            // RIGHT the bar runs from x - QUAD_W2 to x + QUAD_W2, the previous cell's centre to
            // this one. The start point has direction 0, matches no case and is not drawn.
            if (iCoordinates[i][2] == RIGHT) {
                paintLR1(g, iCoordinates[i][0] + x, iCoordinates[i][1] + y);
            }
            if (iCoordinates[i][2] == LEFT) {
                paintLR2(g, iCoordinates[i][0] + x, iCoordinates[i][1] + y);
            }
            if (iCoordinates[i][2] == DOWN) {
                paintUD2(g, iCoordinates[i][0] + x, iCoordinates[i][1] + y);
            }
            if (iCoordinates[i][2] == UP) {
                paintUD1(g, iCoordinates[i][0] + x, iCoordinates[i][1] + y);
            }
        }
    }

    /**
     * x1,y1 je aktualny bod, x2,y2 je bod, na ktory sa ide; nodePlacement - ci je x2,y2 na uzle.
     * vrati true, ak je tah platny
     */
    boolean addPoint(int x1, int y1, int x2, int y2, boolean nodePlacement) {
        boolean retVal = false;
        if (x2 < 0 || x2 >= maxX || y2 < 0 || y2 >= maxY)
            return retVal;

        // Before start, any move inside the grid is reported valid but nothing is recorded.
        if (!bStarted) {
            retVal = true;
        } else {
            // ak je pozicia volna
            if (iPositionArray[x2][y2] == -1) {
                // na uzol sa da prejst iba zo zaciatocneho bodu
                if (nodePlacement && (x1 != _iStartX || y1 != _iStartY)) {
                    return retVal;
                }

                // A cell free in this path is still refused when the shared track array marks it
                // as used.
                if (iTrackArray[x2][y2] == 0) {
                    addPoint(x2, y2, getLineDir(x1, y1, x2, y2));
                    retVal = true;
                }
            } else {
                // navrat o jeden bod spat
                if (iPositionArray[x2][y2] == (iActualIdx - 2)) {
                    removePoint(x1, y1);
                    retVal = true;
                }
            }
        }
        return retVal;
    }

    /**
     * Clears the cell in both arrays and drops the last index without checking that x, y holds the
     * last point.
     */
    void removePoint(int x, int y) {
        iPositionArray[x][y] = -1;
        iTrackArray[x][y] = 0;
        iActualIdx--;

        updatePerct(false);
    }

    private int maxX, maxY;

    private int iTrackArray[][];

    void addPoint(int x, int y, int direction) {
        iCoordinates[iActualIdx][0] = QUAD_W * x;
        iCoordinates[iActualIdx][1] = QUAD_H * y;
        iCoordinates[iActualIdx][2] = direction;
        iCoordinates[iActualIdx][3] = x;
        iCoordinates[iActualIdx][4] = y;
        iPositionArray[x][y] = iActualIdx;
        iActualIdx += 1;
        iTrackArray[x][y] = 1;
        updatePerct(true);
    }

    private int iPositionArray[][]; // index bodu na danej pozicii, -1 ak je volna

    private final int LEFT = 1;
    private final int UP = 2;
    private final int RIGHT = 3;
    private final int DOWN = 4;

    /** smer z bodu x1,y1 do bodu x2,y2, 0 ak su rovnake */
    int getLineDir(int x1, int y1, int x2, int y2) {
        // The horizontal difference is tested first, so a diagonal move such as (0,0) to (1,1)
        // counts as RIGHT.
        return x1 < x2 ? RIGHT : (x1 > x2 ? LEFT : (y1 < y2 ? DOWN : (y1 > y2 ? UP : 0)));
    }

    void start(int x, int y) {
        if (!bStarted) {
            bStarted = true;
            _iStartX = x;
            _iStartY = y;

            addPoint(x, y, 0);
            // zacal sem kreslit
        }
    }

    /**
     * Only clears the started flag; the recorded points stay until delete.
     */
    void end(int x, int y) {
        if (bStarted) {
            bStarted = false;
        }
    }

    void sucessfull(int x, int y) {
        end(x, y);
        _iEndX = x;
        _iEndY = y;
        _bClosedConnection = true;
    }

    boolean isStarted() {
        return bStarted;
    }

    private int iColor = 0xffffff;

    void paintLR1(Graphics g, int x, int y) {
        g.fillArc(x + QUAD_W4, y + QUAD_H4, QUAD_W2, QUAD_H2, 0, 360);
        g.fillRect(x - QUAD_W2, y + QUAD_H4, QUAD_W, QUAD_H2);
    }

    void paintLR2(Graphics g, int x, int y) {
        g.fillArc(x + QUAD_W4, y + QUAD_H4, QUAD_W2, QUAD_H2, 0, 360);
        g.fillRect(x + QUAD_W2, y + QUAD_H4, QUAD_W, QUAD_H2);
    }

    void paintUD1(Graphics g, int x, int y) {
        g.fillArc(x + QUAD_W4, y + QUAD_H4, QUAD_W2, QUAD_H2, 0, 360);
        g.fillRect(x + QUAD_W4, y + QUAD_H2, QUAD_W2, QUAD_H);
    }

    void paintUD2(Graphics g, int x, int y) {
        g.fillArc(x + QUAD_W4, y + QUAD_H4, QUAD_W2, QUAD_H2, 0, 360);
        g.fillRect(x + QUAD_W4, y - QUAD_H2, QUAD_W2, QUAD_H);
    }

    /** mazne cestu a prepocita percenta */
    void delete() {

        for (int i = 0; i < iActualIdx; i++) {

            iPositionArray[iCoordinates[i][3]][iCoordinates[i][4]] = -1;

            iTrackArray[iCoordinates[i][3]][iCoordinates[i][4]] = 0;

            updatePerct(false);
        }

        iActualIdx = 0;
        bStarted = false;
        _bClosedConnection = false;
    }

    int getIndex() {
        return _iIndex;
    }

    void setIndex(int val) {
        _iIndex = val;
    }

    boolean isClosed() {
        return _bClosedConnection;
    }

    int getStartX() {
        return _iStartX;
    }

    int getStartY() {
        return _iStartY;
    }

    int getEndX() {
        return _iEndX;
    }

    int getEndY() {
        return _iEndY;
    }
    
    int getOwnIndex() {
        return _iOwnIndex;
    }

    /** zdielane pole obsadenosti mriezky */
    void setTrackArray(int arr[][]) {
        iTrackArray = arr;
    }

    /**
     * Clamps the shared length to 0..iMaxLength and publishes an integer percentage: on a 5 by 6
     * grid, 12 cells give 12 * 100 / 30 = 40.
     */
    void updatePerct(boolean adding) {
        if (adding) {
            if (++iLength > iMaxLength) {
                iLength = iMaxLength;
            }
        } else {
            if (--iLength < 0) {
                iLength = 0;
            }
        }
        Globals.iActualLevelPerc = (iLength * 100) / iMaxLength;
    }
}
