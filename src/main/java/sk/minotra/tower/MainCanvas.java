/*
 * Full-screen game canvas that picks a resource size prefix from the screen dimensions, loads
 * saved globals and starts on the splash screen. A thread started by startCanvas loops: it adjusts
 * its sleep to approach 30 frames per second, updates the active screen with the last pass time
 * and requests a repaint. Painting and key and pointer events are forwarded to whichever IScreen
 * is in activeScreen, and keys are also tracked by a Keys object. The loop runs only while
 * mainThread refers to the running thread.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

class MainCanvas extends GameCanvas implements Runnable {
	
	public static int w=0, h=0;
	public static int Cw=0, Ch=0;
	public static int CH_W, CH_H;
	public static boolean WRONG_SIZE=false;
	public static String stringhi="";
	public static String s1="ready", s2="ready";
	static String HTTP_LINK;
	static boolean enableURL=false;
	static int iLinkIdx=0;
	static int MI_MORE_GAMES=100;
	public static MainCanvas singleton=null;
	private boolean bScreenSizeAdjusted;
	static MainCanvas canvas;
	static IScreen activeScreen;
	static ScreenSplash scrSplash;
	static ScreenGame scrGame;
	static ScreenMenu scrMenu;
	
	private static long iDiff;//count the difference between designated time and actual run time
	public static long iTime=0;// time that should wait remained thread
	public static int iWait;
	public static int iFramesPerSec;
	public long lRunCounter;
	int iRunCounter=0;
	static Keys keys;
	public static long lLastRun=0;
	static Thread mainThread;
	static String linkURL;
	static boolean bRedirecting=false;
	static boolean bLandscapeMode=false;
	static int iX=0;
	static int iY=0;
	static String strPrefixRes="";
	static String strPrefixResSplash="/";
	static String strPrefixResOther="";
	static int iRealWidth=0;
	static int iRealHeight=0;
	static boolean bTopScore=false;
	private static int iDesignatedFps=30;//target frames per second
	/**
	 * 1000/30 in integer arithmetic gives 33 ms per frame.
	 */
	private static int iDesignatedTime=1000/iDesignatedFps;//designated duration of one frame in milliseconds
	private static long lStartTime=0;//Start time of run begin for count diff between actual and designated fps
	private static long lRunTime =0;//duration of the last loop iteration
	public static int iFpsPrint=0;
	public static long fpsTime=0;
	public static int iCnt=0;

	public MainCanvas() {
		super(false);
		initCanvas();
		singleton=this;
	}
	
	public void initCanvas(){
            super.setFullScreenMode(true);
            canvas=this;
            bScreenSizeAdjusted=false;
            lLastRun=0;
            iFramesPerSec=40;
            keys=new Keys(this);
            iRealWidth=getWidth();
            iRealHeight=getHeight();
            
                if(iRealWidth==240&&iRealHeight<=320 ){
                strPrefixRes="240x320";
                strPrefixResSplash="240x320";
                strPrefixResOther="240x320";
                }
                // Prefixes are chosen by exact width and a maximum height. For example, 480x854
                // fails the 800 height test and takes the next branch, which uses a 480x854 splash
                // with 480x800 for everything else. A screen matching no branch keeps its initial
                // prefixes.
                if(iRealWidth==240&&iRealHeight<=440 ){
                strPrefixRes="240x320";
                strPrefixResSplash="240x320";
                strPrefixResOther="240x320";
                }else if(iRealWidth==320&&iRealHeight<=480 ){
                strPrefixRes="320x480";
                strPrefixResSplash="320x480";
                strPrefixResOther="320x480";
                }else if(iRealWidth==360&&iRealHeight<=640 ){
                strPrefixRes="360x640";
                strPrefixResSplash="360x640";
                strPrefixResOther="360x640";
                }else if(iRealWidth==480&&iRealHeight<=800 ){
                strPrefixRes="480x800";
                strPrefixResSplash="480x800";
                strPrefixResOther="480x800";
                }else if(iRealWidth==480&&iRealHeight<=854 ){
                strPrefixRes="480x800";
                strPrefixResSplash="480x854";
                strPrefixResOther="480x800";
                }else if(iRealWidth==600&&iRealHeight<=1024 ){
                strPrefixRes="480x800";
                strPrefixResSplash="480x800";
                strPrefixResOther="480x800";
                }else  if(iRealWidth==720&&iRealHeight<=1280 ){
                strPrefixRes="720x1280";
                strPrefixResSplash="720x1280";
                strPrefixResOther="720x1280";
                }else  if(iRealWidth==1080&&iRealHeight<=1920 ){
                strPrefixRes="1080x1920";
                strPrefixResSplash="1080x1920";
                strPrefixResOther="1080x1920";
                }else  if(iRealWidth==1200&&iRealHeight<=1920 ){
                strPrefixRes="1080x1920";
                strPrefixResSplash="1080x1920";
                strPrefixResOther="1080x1920";
                }else  if(iRealWidth==1280&&iRealHeight<=1920 ){
                strPrefixRes="1280x1920";
                strPrefixResSplash="1280x1920";
                strPrefixResOther="1280x1920";
                }
                 // The logical size always equals the real screen size, whichever prefix was
                 // chosen.
                 Defines.WIDTH=iRealWidth;
                 Defines.HEIGHT=iRealHeight;
            
 
        // Saved globals load before the splash screen is created.
        state.loadGlobals();
        System.out.println("strPrefixRes: "+strPrefixRes);
        scrSplash=new ScreenSplash(this);
        
        activeScreen=scrSplash;
	}
	
	public void startCanvas() {
		mainThread = new Thread(this);
		mainThread.start();
	}
	static final long NOW() {
		return System.currentTimeMillis();
	}
	
	/*Main loop with frame timing*/
	public void run() {
		// Replacing mainThread, as a second startCanvas call does, ends this loop.
		while(mainThread == Thread.currentThread()) {
			lRunTime=(NOW() - lStartTime);//count the run time
			lStartTime = NOW();// reset the timer for counting of new run
			// lRunTime spans the whole previous pass, including its sleep, so iTime corrects
			// itself: with iTime 33 and a 35 ms pass, iTime becomes 31. On the first pass
			// lStartTime is 0, so the difference is hugely negative and iTime is clamped to 0.
			iDiff=iDesignatedTime-lRunTime;
			iTime+=iDiff;
			if(iTime<0)iTime=0;
			// While iRunCounter is positive, each pass sleeps a fixed 175 ms instead.
			if(iRunCounter>0){
				iRunCounter--;
			   iTime=175;
			}
			
			try{
				Thread.sleep(iTime);
			}catch(Throwable e){}
			
			// Screens receive the last pass duration in milliseconds.
			if(activeScreen!=null){activeScreen.update((int)lRunTime);}
			repaint();
			
		}
	}
	
	public void fpsLog(long runlength){
		fpsTime+=runlength;
		iFpsPrint++;
				
				// Prints the frames counted in each accumulated second, then restarts the count.
				if(fpsTime>1000){
					System.out.println("FPS: "+MainCanvas.iFpsPrint); 
					fpsTime=0;
			        iFpsPrint=0;
				}
	}
	
	
	 public void paint(Graphics g) {
		if(activeScreen!=null){activeScreen.paint(g);}
	}
	
	protected void keyPressed(int keyCode) {
                
                // Keys is updated before the screen on a press, and after it on a release.
                keys.keyPressed(keyCode);
		if(activeScreen != null) {
			activeScreen.keyPressed(keyCode);
		}
	}
	
	protected void keyReleased(int keyCode) {
		if(activeScreen != null) {
			activeScreen.keyReleased(keyCode);
		}
                keys.keyReleased(keyCode);
	}
	
	protected void pointerDragged(int x, int y) {
		if(activeScreen != null) {
			activeScreen.pointerDragged(x,y);
		}
	}
	
	protected void pointerPressed(int x, int y) {
		if(activeScreen != null) {
			activeScreen.pointerPressed(x,y);
		}
	}
	
	protected void pointerReleased(int x, int y) {
		if(activeScreen != null) {
			activeScreen.pointerReleased(x,y);
		}
	}
	
	protected void showNotify() {
	}
	
	protected void hideNotify() {
                // When the canvas is hidden, sound stops and the active screen opens its game
                // menu; any exception, such as a null activeScreen, is ignored.
                try{
        
                    XX.soundManager.Stop();
                    activeScreen.invokeGameMenu();
                
                }catch(Exception e){}
	}
	
	protected void sizeChanged(int width, int height) {
                // Only records the new size; Defines.WIDTH and HEIGHT keep the size read at start.
                CH_W=width;
                CH_H=height;
	}
	
}
