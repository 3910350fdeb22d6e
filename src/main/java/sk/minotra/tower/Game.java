/*
 * Loads a level grid from a resource, places a Node on every nonzero cell and lets the player draw
 * Connection paths between nodes with a selector moved over the grid. init must run first, since
 * initLevel allocates the arrays and derives the layout used by painting, moves and pointer
 * conversion. Moves ask bCanMoveSelector, which checks bounds when idle and defers to the active
 * connection's addPoint while a path is drawn. execute acts on the selected cell, starting,
 * finishing or discarding a path. A finished path stores its index on both end nodes, so pressing
 * either end reopens it.
 */
package sk.minotra.tower;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class Game {
    /**
     * Pixel position of the board's top-left corner, set in initLevel so the board is centred on
     * screen.
     */
    private int _iGridPosX;
    private int _iGridPosY;
    private int _iGameBoardW;
    private int _iGameBoardH;
    /**
     * Selector cell as column and row; changed by the move methods and by getSelectorX and
     * getSelectorY.
     */
    private int _iActualGridX;
    private int _iActualGridY;
    /**
     * Grid size in cells, cell size taken from Resources, and the paint step, one pixel smaller,
     * used to space cells on screen.
     */
    private int GRID_COL, GRID_ROW, QUAD_W,QUAD_H,QUAD_PAINT_W,QUAD_PAINT_H;
    private int _iActualLevel=0;
    /**
     * Raw cell values indexed [row][column], while nodes is indexed [column][row]; getNodeIndex
     * swaps the order for that reason.
     */
    int[][] level;
    int nodeCount=0;
    Node[][] nodes;
    Connection[] connections;
     int connCnt=0;
    /**
     * Path currently being drawn, or null when idle; its value switches bCanMoveSelector between
     * bounds checking and addPoint.
     */
    Connection actualConnection=null;
    boolean _bCanMove=false;
    /**
     * Static, so the completed flag is shared by every Game instance; it is set only when no
     * connection slot is left open.
     */
    private static boolean _bLevelCompleted=false;
    StringBuffer sb1 = new StringBuffer();
  StringBuffer sb2 = new StringBuffer();
      int iLeftX=0;
      int iRightX =0;
    /**
     * Node where the current path began; pressing it again cancels the path.
     */
    Node startNode;
    Node tmpNode;
    /**
     * Track array handed to each connection through setTrackArray; reallocated for every level as
     * [row][column].
     */
    static int[][] connection;
    /**
     * Count of finished connections clamped to 0..7, used as an index into the sound effect
     * arrays.
     */
    static int iCountOfConnections=0;
    private int iNodeX,iNodeY;
    int iStatusBarY;
    private  boolean _bShowInfo=false;

//<editor-fold defaultstate="collapsed" desc=" INIT ">
    void init(int lvl){


        // The level loads before nodes are built, because initLevel reallocates nodes and level
        // and sets GRID_COL and GRID_ROW.
        _iActualLevel=lvl;
        initLevel(_iActualLevel);
        nodeCount =0;

        for(int i=0; i<GRID_COL; i++){

            for(int j=0; j<GRID_ROW; j++){
                
                // A zero cell is empty; any other value creates a node whose index is the cell
                // value minus 10.
                if(level[j][i]!=0){
                    
                    nodes[i][j] = new Node(getNodeIndex(level,i,j));
                    nodeCount++;
                    
                }
                
            }   
            
        }

        // One connection slot per two nodes, since each path joins a pair; 10 nodes give 5 slots,
        // and an odd count rounds down.
        connections =new Connection[nodeCount/2];
        connCnt = connections.length;

        for(int i=0; i<connCnt; i++){

            connections[i]=new Connection(GRID_COL,GRID_ROW,QUAD_PAINT_W,QUAD_PAINT_H,i);

        }
        
        actualConnection=null;
        
        // Counters and the completion flag are cleared, so the new level's status text starts at 0
        // moves.
        _bLevelCompleted=false;
        Globals.iActualLevelPerc=0;
        Globals.iAttempts=0;
        iCountOfConnections=0;
        showGameInfo();
        updateConnectionsTxt();
    }
//</editor-fold>

    
//<editor-fold defaultstate="collapsed" desc=" getters ">
    int getMinConnections(){return connCnt;}
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc=" initLevel ">
    void initLevel(int lvl){
int  	iQuadSizeW=1;
// These 6 by 6 defaults stay in effect only if reading fails before the file's first two bytes.
GRID_COL=6;
GRID_ROW=6; 


try{
// Level numbers are zero-based while resource names start at 1, so level 0 loads l1.b.
String path= "/assets/levels/l"+(lvl+1)+".b";
System.out.println("cesta: "+path);

// getResourceAsStream returns null for a missing resource; the first readByte then throws, and the
// catch below only prints it.
InputStream iis= this.getClass().getResourceAsStream(path);
DataInputStream dis=new DataInputStream(iis);
// File layout: one byte for columns, one for rows, then columns times rows cell bytes.
GRID_COL = dis.readByte();
GRID_ROW = dis.readByte();
// All three arrays are recreated here, so the previous level's nodes and track are dropped.
connection=new int[GRID_ROW][GRID_COL];
nodes=new Node[GRID_COL][GRID_ROW];
level=new int[GRID_ROW][GRID_COL];
int length=GRID_COL*GRID_ROW;
int index=0; int k=0;
// Integer percent per cell: a 6 by 6 grid gives 100/36 = 2, and grids of more than 100 cells give
// 0.
iQuadSizeW=100/length;
Globals.iPercPerQuad=iQuadSizeW;
// index fills the first subscript and wraps after GRID_ROW values, one column. Then k advances by one.
for(int i=0;i<length;i++){
    level[index][k]= dis.readByte();
    index++;
    if(index>GRID_ROW-1){
        k++;
        index=0;
    }

}
    dis.close();
    iis.close();
    System.gc();
}catch(Exception ex){
    System.out.println("nacitavanie: "+ex.toString());
}

        QUAD_W=Resources.iGameSelectorW;
        QUAD_H=Resources.iGameSelectorH;
        // Cells are spaced one pixel less than the selector size.
        QUAD_PAINT_W=QUAD_W-1;
        QUAD_PAINT_H=QUAD_H-1;
        _iActualGridX=0;
        _iActualGridY=0;
        // Centres the board; with a width of 240, 6 columns and a step of 39, (240-234)>>1 gives
        // 3.
        _iGridPosX=((Defines.WIDTH-(GRID_COL*QUAD_PAINT_W))>>1);
        _iGridPosY=((Defines.HEIGHT-(GRID_ROW*QUAD_PAINT_H))>>1);
        _iGameBoardW=GRID_COL*QUAD_PAINT_W;
        _iGameBoardH=GRID_ROW*QUAD_PAINT_H;
        // Offsets that centre the node sprite inside a cell.
        iNodeX=(QUAD_W-(Resources.iNodeW))>>1;
        iNodeY=(QUAD_H-(Resources.iNodeH))>>1;
        // Centres two text lines vertically in the space above the board.
        iStatusBarY=(_iGridPosY-(Fonts.getGraphicsFontH(0)*2))>>1;


    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc=" paint ">
    void paintBackground(Graphics g){

        g.setColor(0x323232);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);

    }

    void paintGrid(Graphics g){

        for(int i=0;i<GRID_COL;i++){

            for(int j=0;j<GRID_ROW;j++){

                g.drawImage(Resources.imgGrid, _iGridPosX+(i*QUAD_PAINT_W), _iGridPosY+(j*QUAD_PAINT_H), 0);

            }

        }

    }

    void paintNodesBottom(Graphics g){
        
        for(int i=0;i<GRID_COL;i++){

            for(int j=0;j<GRID_ROW;j++){

                if(nodes[i][j]!=null){
                    
                // The node's colour picks the sprite frame.
                Resources.sprNodes.setFrame(nodes[i][j].getColor());
                Resources.sprNodes.setPosition(_iGridPosX+(i*QUAD_PAINT_W)+iNodeX, _iGridPosY+(j*QUAD_PAINT_H)+iNodeY);
                Resources.sprNodes.paint(g);

                }
                
            }
            
        }
        
    }

    void paintConnections(Graphics g){

            for(int i=0;i<connCnt;i++){

                if(connections[i]!=null){

                    // Connections paint relative to the board origin.
                    connections[i].paint(g,_iGridPosX,_iGridPosY);

                }

        }

    }


//</editor-fold>

//<editor-fold defaultstate="collapsed" desc=" moves ">

    boolean moveUp(){

        // Row 0 is the top, so moving up decrements the row; the selector changes only when the
        // move is allowed.
        _bCanMove=bCanMoveSelector(_iActualGridX,_iActualGridY,_iActualGridX,_iActualGridY-1);
        _iActualGridY=(_bCanMove==true)?_iActualGridY=_iActualGridY-1:_iActualGridY;
        return _bCanMove;
        
    }


    boolean moveDn(){
        
        _bCanMove=bCanMoveSelector(_iActualGridX,_iActualGridY,_iActualGridX,_iActualGridY+1);
        _iActualGridY=(_bCanMove==true)?_iActualGridY=_iActualGridY+1:_iActualGridY;
        return _bCanMove;
        
    }


    boolean moveLt(){
        

        _bCanMove=bCanMoveSelector(_iActualGridX,_iActualGridY,_iActualGridX-1,_iActualGridY);
        _iActualGridX=(_bCanMove==true)?_iActualGridX=_iActualGridX-1:_iActualGridX;
        return _bCanMove;
        

    }


    boolean moveRt(){


        _bCanMove=bCanMoveSelector(_iActualGridX,_iActualGridY,_iActualGridX+1,_iActualGridY);
        _iActualGridX=(_bCanMove==true)?_iActualGridX=_iActualGridX+1:_iActualGridX;
        return _bCanMove;
        
    
    }


//</editor-fold>

    boolean bCanMoveSelector(int x, int y, int x2, int y2){
        
        boolean can=false;
        
        // When idle, the target only has to lie inside the grid; from column 0 a left move gives
        // x2 = -1 and is refused.
        if(actualConnection==null){
            
            if( ((x2>=0)&&(x2<GRID_COL)) && ((y2>=0)&&(y2<GRID_ROW)) ){
                
                can=true;
                
                
            }else{
                
                can=false;
                
                
            }
            
        }else{
            
            boolean bOnNode=false;
            
            // Tells the connection whether the cell being left holds a node.
            bOnNode=isOnNode(x,y);
            
            // while a connection is being drawn, the connection decides whether the step is allowed
            can=actualConnection.addPoint(x,y,x2,y2,bOnNode);
            
        }
        
        return can;
        
    }

    void incrementAttempts(){

        // Capped so the sound index never exceeds 7.
        if(++iCountOfConnections>=7){

            iCountOfConnections=7;

        }
    }

    void decrementAttempts(){

        // Floored at 0, so breaking a path never drives the index negative.
        if(--iCountOfConnections<=0){

            iCountOfConnections=0;

        }

    }

//<editor-fold defaultstate="collapsed" desc=" execute    ">
    void execute() {
        // Pressing on a node starts, restarts, finishes or cancels a path; pressing an empty cell
        // discards any path being drawn.
        if (isOnNode(_iActualGridX, _iActualGridY)) {

            if (actualConnection == null) {
                
                if (returnNode(_iActualGridX, _iActualGridY).isConnected() == true) {

                    // node already connected: remove its connection and start drawing again from it
                    decrementAttempts();
                    
                    // The connection is found through the index stored on the node, erased, and
                    // both its ends are released before drawing restarts.
                    actualConnection=getConnByIndex(returnNode(_iActualGridX,_iActualGridY).getConnectionIndex());
                    actualConnection.setTrackArray(connection);
                    actualConnection.delete();
              
                    if(actualConnection!=null)
                     disconnectNodes(actualConnection);
                
                    // The path restarts from the pressed node, which becomes startNode, so either
                    // end of a finished path can be picked up.
                    actualConnection.start(_iActualGridX, _iActualGridY);
                    startNode=returnNode(_iActualGridX,_iActualGridY);
                    
                    SoundManager.playSfx(XX.SFX_INDEX[iCountOfConnections]);
                    
                } else {

                   startNode=returnNode(_iActualGridX,_iActualGridY);   
                  
                   // The first slot that is not closed takes this node's colour and index.
                   actualConnection=getEmptyConn();
                   actualConnection.setTrackArray(connection);
                   actualConnection.setColor(getNodeValue());
                   actualConnection.setIndex(getNodeIndex(level,_iActualGridX,_iActualGridY));
                   actualConnection.start(_iActualGridX,_iActualGridY);
                   
                   // The sound is picked by the count of finished connections.
                   SoundManager.playSfx(XX.SFX_INDEX[iCountOfConnections]);
                        
                }

            } else {

                
                // Ending on a node with a different index discards the path and frees its ends.
                if(actualConnection.getIndex()!=getNodeIndex(level,_iActualGridX,_iActualGridY)){
                    
                    actualConnection.delete();
                    disconnectNodes(actualConnection);
                actualConnection=null;  

                }else if(returnNode(_iActualGridX, _iActualGridY)==startNode){
                    
                     actualConnection.delete();
                     disconnectNodes(actualConnection);
                    actualConnection=null;    
                    
                    
                }else{
                    
                    // Otherwise the path is complete: the sound uses the count before it rises,
                    // then moves go up and both ends are linked.
                    SoundManager.playSfx(XX.SFX_INDEX2[iCountOfConnections]);
                    incrementAttempts();
                    Globals.iAttempts++;
                    updateConnectionsTxt();
                    connectionSucessFull(actualConnection);
                    actualConnection=null;
                    
                }

            }


        } else {

            // Pressing an empty cell while drawing erases the path.
            if (actualConnection != null) {

                actualConnection.delete();
                disconnectNodes(actualConnection);
                actualConnection = null;

            } else {

                actualConnection=null;

            }

        }

    }
//</editor-fold>

    int getNodeValue(){
        
        // Needs a node under the selector; an empty cell throws NullPointerException.
        return nodes[_iActualGridX][_iActualGridY].getColor();
        
    }
   
    void disconnectNodes(Connection c){
        
        // Either end cell may hold no node, so each lookup is checked before disconnecting.
        tmpNode=returnNode(c.getStartX(), c.getStartY());
        if(tmpNode!=null)
        tmpNode.disconnect();
        
        tmpNode=returnNode(c.getEndX(), c.getEndY());
        if(tmpNode!=null)        
        tmpNode.disconnect();
        
    }
    
    
    void connectionSucessFull(Connection c){
        
        // The selector cell becomes the end of the path; both end nodes then store the
        // connection's own index, which execute later reads to reopen it.
        c.sucessfull(_iActualGridX,_iActualGridY);
        
        returnNode(c.getStartX(), c.getStartY()).setConnectionIndex(c.getOwnIndex());
        returnNode(c.getStartX(), c.getStartY()).connect();
        
        returnNode(c.getEndX(), c.getEndY()).setConnectionIndex(c.getOwnIndex());
        returnNode(c.getEndX(), c.getEndY()).connect();  
        
        // The level counts as done once every slot is closed.
        if(isLevelComplete())_bLevelCompleted=true;
        
        
    }
    
    boolean isOnNode(int x2, int y2){
        
        // No bounds check: coordinates outside the grid throw ArrayIndexOutOfBoundsException.
        if(nodes[x2][y2]!=null){
            return true;
        }else{
            return false;
        }
        
    }
    
    Node returnNode(int x, int y){return nodes[x][y];}
    
    int getNodeIndex(int[][] arr,int x2,int y2){
        // Cells store the index plus 10, so a cell value of 13 gives index 3; the array is read as
        // [row][column].
        return arr[y2][x2]-10;
        
    }
  
    Connection getConnByIndex(int idx){return connections[idx];}
     
    Connection getEmptyConn(){

        // Returns the first open slot, or null when every slot is closed.
        for(int i=0;i<connCnt;i++){

            if(connections[i].isClosed()==false){

              return  connections[i];

            }

        }

        return null;

    }

//<editor-fold defaultstate="collapsed" desc=" paint ">
    void paint(Graphics g){
        

// Nodes are painted after connections, so they sit on top of the path ends.
paintBackground(g);        
paintGrid(g);
paintConnections(g);
paintNodesBottom(g);

        if(_bShowInfo==true){
        Fonts.grf.DrawText(g, iLeftX, iStatusBarY, sb1.toString());
        Fonts.grf.DrawText(g, iRightX, iStatusBarY + Fonts.getGraphicsFontH(0), sb2.toString());

    }

    }
//</editor-fold>

    void updateCoverageTxt(){
        
          sb1.setLength(0);
        // Builds the localized label, a space, the percentage and a percent sign; layouts other
        // than 0, 1 or 2 leave iLeftX unchanged.
        sb1.append(XX.texts.getHashedString("COVERAGE").toUpperCase()).append(" ");
        sb1.append(Integer.toString(Globals.iActualLevelPerc));
        sb1.append("%");  

        // text layout: 0 places the text at the left edge, 1 and 2 centre it
        if(Resources.iTextLayout == 0){
            
            iLeftX = 10;
        
        }else if(Resources.iTextLayout == 1){
            
            iLeftX = (Defines.WIDTH-Fonts.stringWidth(sb1.toString(), 0))>>1;
        
        }else if(Resources.iTextLayout == 2){  
            
            iLeftX = (Defines.WIDTH-Fonts.stringWidth(sb1.toString(), 0))>>1;
            
        }        
        
        
    }
        
        
    void updateConnectionsTxt(){
        
          sb2.setLength(0);
        // Shows the label and Globals.iAttempts, the number of completed paths counted in execute.
        sb2.append(XX.texts.getHashedString("MOVES").toUpperCase()).append(" ");
        sb2.append(Integer.toString(Globals.iAttempts));

        // text layout: 0 places the text at the right edge, 1 and 2 centre it
        if(Resources.iTextLayout == 0){
            
            iRightX = Defines.WIDTH-Fonts.stringWidth(sb2.toString(), 0)-10;
        
        }else if(Resources.iTextLayout == 1){
            
            iRightX = (Defines.WIDTH-Fonts.stringWidth(sb2.toString(), 0))>>1;
        
        }else if(Resources.iTextLayout == 2){  
            
            iRightX = (Defines.WIDTH-Fonts.stringWidth(sb2.toString(), 0))>>1;
            
        }         
        
    }
    
    boolean isLevelComplete(){

        // With no slots, the level counts as complete.
        for(int i=0;i<connCnt;i++){


            if(connections[i].isClosed()==false){

                return false;

            }

        }

        return true;

    }

//<editor-fold defaultstate="collapsed" desc="  resetLevel ">
    void resetLevel(){

        for(int i=0;i<connCnt;i++){

            // Every slot is erased before the nodes are freed; the selector then returns to the
            // top-left cell.
            connections[i].delete();

        }

        resetNodes();

        Globals.iActualLevelPerc=0;
            Globals.iAttempts=0;
        iCountOfConnections=0;
        
        _bLevelCompleted=false;
        
        _iActualGridX=0;
        _iActualGridY=0;
        
        updateConnectionsTxt();
    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="   undoneLevel  ">
    void undoneLevel(){
    
        // Clears only the completed flag; connections and counters stay as they are.
        _bLevelCompleted=false;
    
    }
//</editor-fold>

    void resetNodes(){

        for(int I=0; I<GRID_COL; I++){

            for(int J=0; J<GRID_ROW;J++){
                
                // A nonzero level cell marks where init created a node.
                if(level[J][I]!=0)
                nodes[I][J].disconnect();
                
            }

        }

    }

    /**
     * Draws a line from the cell centre to the centre of the cell on the left.
     */
    void paintLR1(Graphics g,int x,int y){
//TEST HORIZONTAL
g.drawLine((QUAD_W>>1)+x, (QUAD_H>>1)+y, (x-(QUAD_W>>1)), (QUAD_H>>1)+y);

    }

    /**
     * Draws a line from the cell centre to the centre of the cell on the right.
     */
    void paintLR2(Graphics g, int x,int y){
//TEST HORIZONTAL
g.drawLine((QUAD_W>>1)+x, (QUAD_H>>1)+y, (x+QUAD_W)+(QUAD_W>>1), (QUAD_H>>1)+y);

    }


        /**
         * Draws a line from the cell centre to the centre of the cell below.
         */
        void paintUD1(Graphics g,int x,int y){
g.drawLine((QUAD_W>>1)+x, (QUAD_H>>1)+y, (x+(QUAD_W>>1)), (y+QUAD_H)+(QUAD_H>>1));
    }

        /**
         * Draws a line from the cell centre to the centre of the cell above.
         */
        void paintUD2(Graphics g, int x,int y){
g.drawLine((QUAD_W>>1)+x, (QUAD_H>>1)+y, (x+(QUAD_W>>1)), y-(QUAD_H>>1));
    }
    
    boolean isLevelDone(){
    
         return _bLevelCompleted;
    
    }

//<editor-fold defaultstate="collapsed" desc="   ACTUAL GRID X Y ">
    int getGridX(){return _iGridPosX;}
    int getGridY(){return _iGridPosY;}
//</editor-fold>
    
//<editor-fold defaultstate="collapsed" desc="   BOARD X Y ">
    boolean isInGameBoard(int _x,int _y){

        // Strict bounds: a point exactly on the board's left or top edge counts as outside.
        if( ( _x > _iGridPosX ) && ( _x < (_iGameBoardW+_iGridPosX) ) && ( _y > _iGridPosY ) && ( _y < (_iGameBoardH+_iGridPosY ) ) ){

            return true;
        
        }else{
        
            return false;
            
        }

    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc=" get Selector Position ">
    int getSelectorX(int x,int y){return _iActualGridX=((x-_iGridPosX)/QUAD_PAINT_W);}
    
    /**
     * Converts pixels to a cell by integer division and also moves the selector; with the board at
     * y 3 and a step of 39, y = 90 gives (90-3)/39 = 2.
     */
    int getSelectorY(int x, int y){return _iActualGridY=((y-_iGridPosY )/QUAD_PAINT_H);}
//</editor-fold>
    
   int getSelectorXWithoutMove(int x,int y){return ((x-_iGridPosX)/QUAD_PAINT_W);}
    
    /**
     * Same conversion as getSelectorY, but the selector stays where it is.
     */
    int getSelectorYWithoutMove(int x, int y){return ((y-_iGridPosY )/QUAD_PAINT_H);}
    
void showGameInfo(){_bShowInfo=true;}
void hideGameInfo(){_bShowInfo=false;}  

}
