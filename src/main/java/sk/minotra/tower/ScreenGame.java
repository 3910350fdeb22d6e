/*
 * Runs the in-game screen as a mode state machine: update advances the current mode's work each
 * tick, paint draws it, and the key and pointer handlers move between modes. The first update
 * counts finished levels per pack and builds the pause menu, then shows the pack list. Choosing a
 * pack fades to a 5x5 level grid, and choosing a level calls startGame, which loads that board
 * into Game. While playing, checkEndLevelConditions opens either the level-done window or a
 * one-time prompt to keep filling. Fades share _iAlpha/_iAlphaInc for the foreground and
 * _iReverseAlpha/_iReverseAlphaInc for a full-screen shade, with _iNextMode holding the mode to
 * enter once a fade ends.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenGame implements IScreen {
	/**
	 * Static and assigned by each constructor call, so callMenu always uses the canvas of the most
	 * recently built game screen.
	 */
	private static Canvas canvas;
	/**
	 * Global level index, x + y*5 + pack*25 and so 0..149 for six packs, set by startGame and used
	 * to index Globals.iLevels.
	 */
	private int _iLevel;
	/**
	 * Pack whose 25 levels the level grid draws, copied from iSelectedDifficulty.
	 */
	int iSelectedScreen;
	int LEVEL_X=5;
	int LEVEL_Y=5;
	private int _iActX;
	private int _iActY;
	boolean bUseNewLogic=true;
	private int _iGapSize;
	private int _iLevelSelectionX;
	private int _iLevelSelectionY;
	private int _iLevelSelectionW;
	private int _iLevelSelectionH;
	private int _iLevelSelectionItmW;
	private int _iLevelSelectionItmH;
	private int _iStarsW;
	private int _iStarsH;
	private int _iStarGap;
	private int _iLockW;
	private int _iLockH;
	private int _iPackNameX;
	private int _iPackNameY;
	private String _sPackName;
	private int _iNumX;
	private int _iNumX1;
	private int _iNumX2;
	private int _iNumX3;
	private int _iNumY;
	String completion="25 | 25";
	/**
	 * Shared scratch buffer for the level-done text, the pack labels and the "n | 25" status;
	 * every writer clears it with setLength(0) first.
	 */
	StringBuffer sbLevelStatus = new StringBuffer();
	int iLevelStatusX=50;
	private int _num;

	
	public int getActualMode() {
		return mode;
	}
	
	public String getActualModeName() {
		return "Screen game";
	}
	
	/**
	 * Starts in MODE_LOADING_RES so the first update does the setup; when music is on, it stops
	 * the current track and replays the game track with -1 as the repeat argument.
	 */
	ScreenGame(Canvas c, int type) {
		canvas = c;		
		mode = MODE_LOADING_RES;	
		if(Settings.bMusic) {
			XX.soundManager.Stop();
			XX.soundManager.SetSoundOn(Settings.bMusic);
			XX.soundManager.Play(XX.MUSIC_GAME_ID, -1);
		}else {
			XX.soundManager.Stop();
		}		
	}
	
	/**
	 * Reapplies the music setting in the same way as the constructor, for example after a toggle
	 * made elsewhere.
	 */
	public void resume() {
		if(Settings.bMusic) {
			XX.soundManager.Stop();
			XX.soundManager.SetSoundOn(Settings.bMusic);
			XX.soundManager.Play(XX.MUSIC_GAME_ID, -1);
		}else {
			XX.soundManager.Stop();
		}
	}
	
	StringBuffer sb = new StringBuffer();
	Game game = new Game();
	int[][]	iDotsX;
	
	static final int MODE_LOADING_RES = 0;
	static final int MODE_PLAYING = 1;
	static final int MODE_GAME_OVER = 2;
	static final int MODE_QUESTION = 3;
	static final int MODE_LEVEL_DONE = 4;
	static final int MODE_GAME_PAUSE = 5;
	static final int MODE_LEVEL_SELECT = 6;
	static final int MODE_LEVEL_SELECT2 = 7;
	static final int MODE_LEVEL_CONTINUE = 8;
	
	static final int DIFFICULTY_EASY	  	= 0;
	static final int DIFFICULTY_MEDIUM 	= 1;
	static final int DIFFICULTY_HARD 		= 2;

	/**
	 * Selects the branch taken by update, paint, keyPressed, pointerPressed and pointerDragged.
	 */
	public int mode;
	
	/**
	 * Foreground alpha, 0..255, for windows and the selection screens; _iAlphaInc is the change
	 * per update, and 0 means no fade is running.
	 */
	private int _iAlpha = 0;
	private int _iAlphaInc = 0;
	/**
	 * Mode to switch to when a fade finishes; updateMode sets it to -1 after acting so the switch
	 * runs once.
	 */
	private int _iNextMode=0;
	
	/**
	 * Alpha of the grey full-screen shade, which paintShadow draws only while _iReverseAlphaInc is
	 * non-zero.
	 */
	private int _iReverseAlpha = 0;
	private int _iReverseAlphaInc = 0;
	
	private int _iNextButtonX;
	private int _iNextButtonY;
	private int _iNextButtonW;
	private int _iNextButtonH;
	private String _strNextButtonStr="NEXT";
	
	/**
	 * Compared with iContinueToMode in executeQuestion to choose between starting the game and
	 * returning to the menu.
	 */
	int CONT_MENU=0;
	int CONT_INIT=1;
	
	/**
	 * Row height and total height of the pack list, used by updatePointerSelection to turn a tap's
	 * y into a pack index.
	 */
	int _itemHeight;
	int _menuHeight;
	
	int[] iPosX;
	String[] strPackInfo;
	
	/**
	 * Actual is the last cell the drawn path reached; new is the cell currently under the dragged
	 * pointer.
	 */
	private int _iNewGridX, _iNewGridY;
	private int _iActualGridX, _iActualGridY;
	
	/**
	 * Loading runs its setup once, because callLevelSelection2 leaves the mode.
	 */
	public void update(long tick) {
		switch(mode) {
		case MODE_LOADING_RES:			
			prepareResources();
			createPauseMenu();
			_iAlpha=255;
			_iAlphaInc=0;
			callLevelSelection2();
			break;
		case MODE_LEVEL_DONE:
			// Fades the window in by 40 per tick and clamps at 255: from 0 it takes 7 ticks (240,
			// then 280 clamped).
			if(_iAlpha<255) {
				_iAlpha+=40;
				if(_iAlpha>255) {
					_iAlpha=255;
				}
			}	
			updateBackgroundAlpha();
			break;
		case MODE_PLAYING:
			checkEndLevelConditions();
			game.updateCoverageTxt();
			updateBackgroundAlpha();
			break;
		case MODE_LEVEL_SELECT:
			updateMode();
			break;
		case MODE_LEVEL_SELECT2:
			updateMode();
			break;
		case MODE_LEVEL_CONTINUE:
			if(_iAlpha<255) {
				_iAlpha+=40;
				if(_iAlpha>255) {
					_iAlpha=255;
				}
			}	
			break;
		}		
	}
	
	public void paint(Graphics g) {
		switch(mode) {
		case MODE_LOADING_RES:
			paintLoading(g);
			break;
		case MODE_PLAYING:
			paintGame(g);
			break;
		case MODE_LEVEL_DONE:
			paintLevelDone(g);
			break;
		case MODE_GAME_PAUSE:
			paintGamePasue(g);
			break;
		case MODE_LEVEL_SELECT:
			paintLevelSelection(g);
			break;
		case MODE_LEVEL_SELECT2:
			paintLevelSelection2(g);
			break;
		case MODE_LEVEL_CONTINUE:
			paintLevelContinue(g);
			break;
		}
	}

	/**
	 * Starts a fade-out from 255 in steps of -40; updateMode switches to mod once alpha reaches 0,
	 * after 7 ticks (15, then -25 clamped).
	 */
	void hideMode(int mod) {
		_iAlpha=255;
		_iAlphaInc=-40;	
		_iNextMode=mod;
	}
	
	/**
	 * Only starts a fade-in from 0 and leaves mode alone; the caller switches the mode itself.
	 */
	void showMode() {
		_iAlpha=0;
		_iAlphaInc=40;	
	}
	
	/**
	 * Only 255 (shade fades out) and 0 (shade fades in) start a fade; any other value just stores
	 * mod as the next mode.
	 */
	void setBackgroundAlpha(int val, int mod) {
		if(val == 255) {
			_iReverseAlpha=val;
			_iReverseAlphaInc=-40;
		}else if(val == 0) {	
			_iReverseAlpha=0;
			_iReverseAlphaInc=40;
		}
		_iNextMode=mod;
	}
	
	/**
	 * Runs only from the playing and level-done updates; when the shade is fully opaque,
	 * _iNextMode picks the screen behind it.
	 */
	void updateBackgroundAlpha() {
		if(_iReverseAlphaInc!=0) {
			_iReverseAlpha+=_iReverseAlphaInc;
			if(_iReverseAlpha <= 0) {
				_iReverseAlpha=0;
				_iReverseAlphaInc=0;
				
			}
			if(_iReverseAlpha >= 255) {
				_iReverseAlpha=255;
				_iReverseAlphaInc=0;
				// Value 1 rebuilds the level grid and value 2, which updateLevels passes after a
				// pack's last level, rebuilds the pack list; both builders change the mode, so
				// this update stops being called and the shade is no longer drawn.
				if(_iNextMode==MODE_PLAYING) {
					callLevelSelection();
					_iNextMode = MODE_LEVEL_SELECT;
					showMode();
				}
				if(_iNextMode==2) {
					callLevelSelection2();
					_iNextMode = MODE_LEVEL_SELECT2;
					showMode();
				}
			}
		}
	}
	
	/**
	 * Runs only in the two selection modes and acts when a hideMode fade reaches 0.
	 */
	void updateMode() {
		if(_iAlphaInc!=0) {
			_iAlpha+=_iAlphaInc;
			if(_iAlpha <= 0) {
				_iAlpha=0;
				_iAlphaInc=0;
				if(_iNextMode==MODE_LEVEL_SELECT) {
					showMode();
					callLevelSelection();
				}else
				if(_iNextMode==MODE_LEVEL_SELECT2) {
					showMode();
					callLevelSelection2();
				}
				else
				if(_iNextMode==MODE_PLAYING) {
					// The new board starts fully shaded and the shade fades out during
					// MODE_PLAYING; target -1 makes its end do nothing else.
					setBackgroundAlpha(255,-1);
					startGame();
				}
				_iNextMode=-1;
			}
			if(_iAlpha >= 255) {
				_iAlpha=255;
				_iAlphaInc=0;
			}
		}
	}
	
	/**
	 * Recounts finished levels for the six packs of 25; a level counts when its stored best score
	 * is non-zero, and i/25 maps level 37 to pack 1.
	 */
	void prepareResources() {
		int i;
		
		for(i=0;i<6;i++) Globals.iLevelFinished[i] = 0;
		for(i=0;i<150;i++) Globals.iLevelFinished[i/25]+= Globals.iLevels[i] == 0 ? 0:1;
	}
	
	public void clickButton() {
		XX.singleton.vibrate();
		SoundManager.playSfx("click.wav");
	}

	/**
	 * When Game reports the board done: full coverage leads to the level-done screen, otherwise
	 * the fill prompt appears only once per attempt; undoneLevel clears the flag so the check does
	 * not fire on every tick.
	 */
	void checkEndLevelConditions() {
		if(game.isLevelDone()) {
			if(Globals.iActualLevelPerc >= 100) {
				callModeLevelDone();
			}else
			{
				// check if need to fill more points
				if(iWarningCount==0) {
					callModeNeedFill();
				}
			}
			game.undoneLevel();
		}
	}
	
	/**
	 * Opens the fill-prompt window at alpha 0 so update fades it in; incrementing iWarningCount
	 * stops it from reopening until startGame or resetLevel sets it back to 0.
	 */
	void callModeNeedFill() {
		_iAlpha = 0;
		Resources.createWindow(Resources.iQuitWinCntX,Resources.iQuitWinCntY+1,iColorOfGrid);
		Resources.prepareText(XX.texts.getHashedString("CONTINUE_FILL").toUpperCase(), Resources.getWindowW()-Resources.iWindowW, Resources.getWindowH(),9);
		// Text starts half a font height below the window top.
		_iTextPosY =  Fonts.getGraphicsFontH(0) >> 1;
		iWarningCount++;
		mode = MODE_LEVEL_CONTINUE;
	}
	
	void paintLevelContinue(Graphics g) {
		game.paint(g);
		setShadow(g);
		g.setAlpha(_iAlpha);
		Resources.paintWindow(g);
		Resources.paintText(g, Resources.getWindowPosX(), Resources.getWindowPosY()+_iTextPosY);
		Resources.paintRightButton(10, iColorOfGrid, g);		
	}
	
	/**
	 * Builds the level-done window: the header is PERFECT when attempts are at or under the
	 * board's minimum connections.
	 */
	void callModeLevelDone() {
		Resources.createWindow(Resources.iGameDoneW, Resources.iGameDoneH,iColorOfGrid);
		_iAlpha = 0;
		if(Globals.iAttempts <= game.getMinConnections()) {
			strHeader = XX.texts.getHashedString("PERFECT").toUpperCase();
		} else {
			strHeader = XX.texts.getHashedString("LEVEL_DONE").toUpperCase();
		}
		// Because >> binds more loosely than -, this is (WIDTH - textWidth) >> 1, which centres
		// the header.
		iHeaderX = Defines.WIDTH-Fonts.stringWidth(strHeader,0)>>1;
		// Centres the header in the space above whichever comes first, the window or the grid.
		iHeaderY = (Resources.getWindowPosY() < game.getGridY()?Resources.getWindowPosY() - Fonts.getGraphicsFontH(0):game.getGridY() - Fonts.getGraphicsFontH(0))>>1;
		
		String tmpStr = XX.texts.getHashedString("LEVEL_COMPLETED").toUpperCase();
		sbLevelStatus.setLength(0);
		// The template must contain "[X]", because indexOf returns -1 otherwise and substring
		// would throw; for example "DONE IN [X] MOVES" with 12 attempts becomes "DONE IN 12
		// MOVES".
		sbLevelStatus.append(tmpStr.substring(0, tmpStr.indexOf("[X]")));
		sbLevelStatus.append(Globals.iAttempts);
		sbLevelStatus.append(tmpStr.substring(tmpStr.indexOf("[X]")+3,tmpStr.length()));
		sbLevelStatus.append("\n");
		sbLevelStatus.append(" ");
		sbLevelStatus.append("\n");
		// Read before updateAndSave below, so the best score shown is the one stored before this
		// run.
		if(Globals.iLevels[_iLevel] != 0) {
			sbLevelStatus.append(XX.texts.getHashedString("BEST_SCORE").toUpperCase());
			sbLevelStatus.append(": ");
			sbLevelStatus.append(Globals.iLevels[_iLevel]);
		}
		
		Resources.prepareText(sbLevelStatus.toString(), Resources.getWindowW()-(Resources.iWindowW<<1), Resources.getWindowH(),9);
		_iTextPosY =  Fonts.getGraphicsFontH(0) >> 1;
		_strNextButtonStr="NEXT";
		_iNextButtonW=Fonts.stringWidth(_strNextButtonStr,0)+20;
		_iNextButtonH=Fonts.getGraphicsFontH(0)+10;
		_iNextButtonX=Defines.WIDTH - _iNextButtonW >> 1;
		// Centres the next button vertically between the window bottom and the screen bottom.
		_iNextButtonY=(Resources.getWindowPosY()+Resources.getWindowH() + (Defines.HEIGHT-(Resources.getWindowPosY()+Resources.getWindowH())-Resources.iNxtBtnH>>1));
		updateAndSave();
		SoundManager.playSfx("result.wav");
		game.hideGameInfo();
		mode = MODE_LEVEL_DONE;
	}
	private int iHeaderX;
	private int iHeaderY;
	private String strHeader;
	
	/**
	 * Draw order: board, dark overlay, header, window and text, soft buttons, next button, then
	 * the shade if one is running.
	 */
	void paintLevelDone(Graphics g) {
		game.paint(g);
		
		setShadow(g);
		g.setAlpha(_iAlpha);		
		Fonts.gf1.DrawText(g,iHeaderX, iHeaderY, strHeader);
		
		Resources.paintWindow(g);
		Resources.paintText(g, Resources.getWindowPosX(), Resources.getWindowPosY()+_iTextPosY);
		
		Resources.paintLeftButton(14, iColorOfGrid, g);
		Resources.paintRightButton(4, iColorOfGrid, g);
		Resources.paintNextButton( g, _iNextButtonY, _iAlpha);
		paintShadow(g);
	}
	
	/**
	 * The 10 and 5 pixel text offsets match the +20 and +10 added to the button size in
	 * callModeLevelDone.
	 */
	void paintNextButton(Graphics g) {
		g.setColor(0xFFFFFF);
		g.setAlpha(_iAlpha);		
		g.drawRect(_iNextButtonX,_iNextButtonY,_iNextButtonW,_iNextButtonH);
		Fonts.grf.DrawText(g,_iNextButtonX+10, _iNextButtonY+5, _strNextButtonStr);
	}
	
	/**
	 * Darkens the whole screen with black at alpha 213 out of 255 before a window is drawn on top.
	 */
	private void setShadow(Graphics g){
		g.setColor(0);
		g.setAlpha(213);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		XX.setBackColor("#070707");
	}
	
	/**
	 * Draws the logo at _iPauseMenuPaintY from callPause, then the items from top to bottom, each
	 * _iPauseMenuItmH apart.
	 */
	private void paintGamePasue(Graphics g){
		game.paint(g);
		setShadow(g);
		Resources.paintPauseWindow(g);
		_iPauseActualPosY = _iPauseMenuPaintY;
		g.drawImage(Resources.imgLogo,Defines.WIDTH>>1, _iPauseActualPosY, Defines.ANCHOR_CENTERTOP);
		_iPauseActualPosY += Resources.imgLogo2.getHeight() + Resources.iGapBetweenLines*3;
		for(int i=0;i<strPauseMenu.length;i++) {
			Fonts.gf6.DrawText(g, iPauseMenuX[i], _iPauseActualPosY, strPauseMenu[i]);
			_iPauseActualPosY +=_iPauseMenuItmH;
		}
	}
	void paintGame(Graphics g) {
		game.paint(g);
		Resources.paintRightButton(12, iColorOfGrid, g);
		paintShadow(g);
	}
	public void paintShadow(Graphics g) {
		if(_iReverseAlphaInc!=0) {
			g.setColor(0x323232);
			g.setAlpha(_iReverseAlpha);
			g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		}
	}
	
	/**
	 * Centres the logo and the item block vertically inside the window; _iPauseMenuPosY is the top
	 * of the items, used for tap hit tests.
	 */
	public void callPause() {
		iPauseMenuSelector = 0;
		Resources.createWindow(Resources.iWinCntX,Resources.iWinCntY+1,0);
		_iPauseMenuPaintY = (Resources.getWindowH() -  Resources.iLogoH - strPauseMenu.length*Fonts.getGraphicsFontH(9) - (strPauseMenu.length+2)*Resources.iGapBetweenLines>> 1)+Resources.getWindowPosY();
		_iPauseMenuPosY = _iPauseMenuPaintY +Resources.iLogoH + 3*Resources.iGapBetweenLines;
		_iPauseMenuHeight = strPauseMenu.length*Fonts.getGraphicsFontH(9) + (strPauseMenu.length-1)*Resources.iGapBetweenLines;
		// Average slot per item, for example 5 items, font 20 and gap 4: height 5*20 + 4*4 = 116,
		// slot 23.
		_iPauseMenuItmH = _iPauseMenuHeight/strPauseMenu.length;
		mode = MODE_GAME_PAUSE;
	}
	
	/**
	 * Acts on the Keys flags, not on keyCode; in MODE_PLAYING the checks are not chained with
	 * else, so several flags set together each act in one call.
	 */
	public void keyPressed(int keyCode) {
		switch(mode) {
			case MODE_PLAYING:
				if(Keys.key_left) 
					game.moveLt();
				if(Keys.key_right) 
					game.moveRt();
				if(Keys.key_up) 
					game.moveUp();
				if(Keys.key_down) 
					game.moveDn();
				if(Keys.key_fire) {
					game.execute();
				}	
				if(Keys.key_fn2) {
					clickButton();
					callPause();
				}
				break;
				
			case MODE_LEVEL_CONTINUE:
				if(Keys.key_fn2) {
					clickButton();
					XX.setBackColor("#323232");
					mode=MODE_PLAYING;
				}
				break;
			case MODE_GAME_PAUSE:
				if(Keys.key_up) {
					pauseScrollUp();
				}
				if(Keys.key_down) {
					pauseScrollDn();
				}
				if(Keys.key_fire) {
					executeSelected();
				}
				if(Keys.key_fn2) {
					clickButton();
					XX.setBackColor("#323232");
					mode=MODE_PLAYING;
				}
				break;	
			// The else chain here lets at most one action run per call.
			case MODE_QUESTION:
				if(Keys.key_up) {
					Resources.scrollMenuUp();
				}else
				if(Keys.key_down) {
					Resources.scrollMenuDn();
				}else
				if(Keys.key_fire) {
					executeQuestion();
				}
				break;
			case MODE_LEVEL_DONE:
				if(Keys.key_fn1) {
					clickButton();
					retryLevel();
				}
				if(Keys.key_fn2) {
					clickButton();
					callMenu();
				}
				break;
				
			// Fire starts the level at once without a fade, while fn2 fades back to the pack list.
			case MODE_LEVEL_SELECT:
				if(Keys.key_left) 
					scrollDiffL();
				if(Keys.key_right) 
					scrollDiffR();
				if(Keys.key_up) 
					scrollLvlUp();
				if(Keys.key_down) 
					scrollLvlDn();
				if(Keys.key_fire) {
					startGame();
				}
				if(Keys.key_fn2) {
					clickButton();
					hideMode(MODE_LEVEL_SELECT2);
				}
				break;
				
			case MODE_LEVEL_SELECT2:
				if(Keys.key_up) 
					scrollUp();
				if(Keys.key_down) 
					scrollDn();
				// Fire opens the first level of the chosen pack in the grid without a fade.
				if(Keys.key_fire) {
					iSelectedLevelX = 0;
					iSelectedLevelY = 0;
					callLevelSelection();
				}
				if(Keys.key_fn2) {
					clickButton();
					callMenu();
				}
				break;
		}
	}
	
	/**
	 * The first completion raises the pack's count; the best score keeps the lowest attempt count,
	 * with 0 meaning not finished: stored 9 and 7 attempts gives 7, while 12 attempts keeps 9.
	 */
	public void updateAndSave() {
		if(Globals.iLevels[_iLevel] == 0) Globals.iLevelFinished[iSelectedDifficulty]+=1;
		Globals.iLevels[_iLevel] =Globals.iLevels[_iLevel] == 0 || Globals.iAttempts < Globals.iLevels[_iLevel] ? Globals.iAttempts:Globals.iLevels[_iLevel];
		
		state.saveGlobals();
	}
	
	/**
	 * Records the result without saving, then moves the selection to the next level in the pack:
	 * level 31 in pack 1 is offset 6, so the next is 7, giving x 2 and y 1.
	 */
	public void updateLevels(int nxtLvl) {
		if(Globals.iLevels[_iLevel] == 0) Globals.iLevelFinished[iSelectedDifficulty]+=1;
		Globals.iLevels[_iLevel] =Globals.iLevels[_iLevel] == 0 || Globals.iAttempts < Globals.iLevels[_iLevel] ? Globals.iAttempts:Globals.iLevels[_iLevel];
		iSelectedLevelX = (_iLevel-iSelectedDifficulty*25 + 1) % 5; 
		iSelectedLevelY = (_iLevel-iSelectedDifficulty*25 + 1)/5;
		// The x clamp tests y on purpose: after the last level the offset is 25, giving x 0 and y
		// 5, which becomes cell (4,4).
		iSelectedLevelX = iSelectedLevelY > 4 ? 4:iSelectedLevelX;
		iSelectedLevelY = iSelectedLevelY > 4 ? 4:iSelectedLevelY;
		setBackgroundAlpha(0,nxtLvl);
 	}
	
	public void keyReleased(int keyCode) {
		
	}

	private static int iWarningCount = 0;
	
	public void retryLevel() {
		if(Globals.iLevels[_iLevel] == 0) Globals.iLevelFinished[iSelectedDifficulty]+=1;
		Globals.iLevels[_iLevel] =Globals.iLevels[_iLevel] == 0 || Globals.iAttempts < Globals.iLevels[_iLevel] ? Globals.iAttempts:Globals.iLevels[_iLevel];
		resetLevel();
	}
	
	/**
	 * Resets iWarningCount so the fill prompt can appear again on the restarted board.
	 */
	public void resetLevel() {
		game.undoneLevel();
		game.showGameInfo();
		iWarningCount = 0;
		game.resetLevel();
		XX.setBackColor("#323232");
		mode=MODE_PLAYING;
	}
	
	public void executeQuestion() {
		if(Resources.getSelectedItm() == 0) {
			if(iContinueToMode==CONT_INIT) {
				startGame();
			}else {
				callMenu();
			}
		}else
		if(Resources.getSelectedItm() == 1) {
			callPause();
		}
	}
	
	/**
	 * Replaces the active screen with a new menu and clears the global reference to this game
	 * screen.
	 */
	public void callMenu() {		
		MainCanvas.scrMenu = new ScreenMenu(ScreenGame.canvas, false);
		MainCanvas.activeScreen = MainCanvas.scrMenu;
		MainCanvas.scrGame = null;
	}

	private void paintLoading(Graphics g) {
		Resources.paintGameBackground(g);
	}

	/**
	 * Handles a drag only after a press that began on the board; the path moves only into a cell
	 * next to it in a row or column, and _iActualGrid is updated only when Game accepts the move,
	 * so diagonal jumps are ignored.
	 */
	public void pointerDragged(int x, int y) {
		switch(mode) {
		case MODE_PLAYING:
			if(bPointerDown && game.isInGameBoard(x, y)) {
				_iNewGridX = game.getSelectorXWithoutMove(x, y);
				_iNewGridY = game.getSelectorYWithoutMove(x, y);
					if(_iNewGridX == _iActualGridX && _iNewGridY == _iActualGridY) {
						// still on the same cell
					}else
					if(_iNewGridY-1 == _iActualGridY && _iNewGridX == _iActualGridX) {
						if(game.moveDn()) {
							_iActualGridX=_iNewGridX;
							_iActualGridY=_iNewGridY;
							SoundManager.playSfx("flow.wav");
						}
					} else
					if(_iNewGridY+1 == _iActualGridY && _iNewGridX == _iActualGridX) {
						if(game.moveUp()) {
							_iActualGridX=_iNewGridX;
							_iActualGridY=_iNewGridY;
							SoundManager.playSfx("flow.wav");
						}
					} else
					if(_iNewGridX-1 == _iActualGridX && _iNewGridY == _iActualGridY) {
						if(game.moveRt()) {
							_iActualGridX=_iNewGridX;
							_iActualGridY=_iNewGridY;
							SoundManager.playSfx("flow.wav");
						}
					} else
					if(_iNewGridX+1 == _iActualGridX && _iNewGridY == _iActualGridY) {
						if(game.moveLt()) {
							_iActualGridX=_iNewGridX;
							_iActualGridY=_iNewGridY;
							SoundManager.playSfx("flow.wav");
						}
					}
			}
			break;
		
		case MODE_GAME_PAUSE:
			break;
		default:
			
		}
	}
	
	private int abs(int value) {
		return value < 0 ? -value:value;
	}
	
	/**
	 * Static, so the pause menu built by createPauseMenu is shared by all game screens.
	 */
	static private int [] iPauseMenuX;
	static private int [][] iPauseMenuDots;
	static private String [] strPauseMenu;
	private static int iPauseMenuSelector;
	private int _iPauseMenuHeight;
	private int _iPauseMenuPosY;
	private int _iPauseMenuItmH;
	private int _iPauseMenuPaintY;
	private int _iTextPosY;
	private int _iPauseActualPosY;
	/**
	 * Must equal the number of entries createPauseMenu fills, indices 0..4, with music as the last
	 * one.
	 */
	int iPauseItemCnt=5;
	private boolean bPointerDown=false;
	
	/**
	 * Taps on the soft buttons set fn1 or fn2 and go through keyPressed, so touch and keys share
	 * one code path.
	 */
	public void pointerPressed(int x, int y) {
		
		if(Resources.isInLeftButton(x,y)) {
			Keys.key_fn1=true;
			Keys.key_fn2=false;
			keyPressed(Keys.iLeftKey);
		} else  
		if(Resources.isInRightButton(x,y)) {
			Keys.key_fn1=false;
			Keys.key_fn2=true;
			keyPressed(Keys.iRightKey);
		} else {
			switch(mode) {
			case MODE_PLAYING:
				if(game.isInGameBoard(x, y)) {
					// get selector 
					_iActualGridX = game.getSelectorX(x, y);
					_iActualGridY = game.getSelectorY(x, y);
					game.execute();
					bPointerDown=true;
				}
				break;
			case MODE_LEVEL_DONE:
				// (_iLevel+1)%25 is 0 for a pack's last level, for example 49, which fades back to
				// the pack list; otherwise it records the result, moves to the next cell and
				// starts it.
				if(x>Resources.iBtnNxtX && x<Resources.iBtnNxtX+Resources.iBtnNxtW && y > _iNextButtonY && y <_iNextButtonY+Resources.iNxtBtnH) {
					
					if((_iLevel+1)%25==0) {
						clickButton();
						updateLevels(2);
					}else {
						clickButton();
						if(Globals.iLevels[_iLevel] == 0) Globals.iLevelFinished[iSelectedDifficulty]+=1;
						Globals.iLevels[_iLevel] =Globals.iLevels[_iLevel] == 0 || Globals.iAttempts < Globals.iLevels[_iLevel] ? Globals.iAttempts:Globals.iLevels[_iLevel];
						System.out.println("Globals.iLevels[_iLevel]: " + Globals.iLevels[_iLevel]);
						iSelectedLevelX = (_iLevel-iSelectedDifficulty*25 + 1) % 5; 
						iSelectedLevelY = (_iLevel-iSelectedDifficulty*25 + 1) / 5;
						iSelectedLevelX = iSelectedLevelY > 4 ? 4:iSelectedLevelX;
						iSelectedLevelY = iSelectedLevelY > 4 ? 4:iSelectedLevelY;
						startGame();
					}
				}
				break;
			case MODE_GAME_PAUSE:
				if(y>_iPauseMenuPosY && y<_iPauseMenuHeight+_iPauseMenuPosY) {
					// Row from the tap offset, for example 50 pixels below the top with 23-pixel
					// slots gives 2, LEVELS.
					iPauseMenuSelector=(y-_iPauseMenuPosY)/_iPauseMenuItmH;
					executeSelected();
				}
				break;
			case MODE_LEVEL_SELECT:
				// get level from x and y
				if(x>_iLevelSelectionX && x<_iLevelSelectionW+_iLevelSelectionX && y > _iLevelSelectionY && y<_iLevelSelectionY + _iLevelSelectionH) {
					iSelectedLevelX = (x - _iLevelSelectionX) / _iLevelSelectionItmW;
					iSelectedLevelY = (y - _iLevelSelectionY) / _iLevelSelectionItmH;
					iSelectedLevelX = iSelectedLevelX > 4 ? 4:iSelectedLevelX;
					iSelectedLevelY = iSelectedLevelY > 4 ? 4:iSelectedLevelY;
					clickButton();
					hideMode(MODE_PLAYING);
				}
				break;
				
			case MODE_LEVEL_SELECT2:
				if(updatePointerSelection(x, y)) {
					clickButton();
					hideMode(MODE_LEVEL_SELECT);
					iSelectedLevelX = 0;
					iSelectedLevelY = 0;
				}
				break;
				
			case MODE_LEVEL_CONTINUE:
				// Any tap inside the prompt window goes back to play.
				if(y>Resources.getWindowPosY() && y<Resources.getWindowPosY() + Resources.getWindowH()) {
					if(x > Resources.getWindowPosX() && x<Resources.getWindowPosX() + Resources.getWindowW()) {
						XX.setBackColor("#323232");
						mode = MODE_PLAYING;
					}
				}
				break;
			}
		}
	}
	public void invokeGameMenu() {
		if(mode==MODE_PLAYING) {
			callPause();
		}
	}
	
	/**
	 * Each label is centred with font 9; iPauseMenuDots holds the x positions left and right of
	 * each label.
	 */
	void createPauseMenu() {
		strPauseMenu = new String[iPauseItemCnt];
		strPauseMenu[0]=XX.texts.getHashedString("CONTINUE").toUpperCase();
		strPauseMenu[1]=XX.texts.getHashedString("RESTART").toUpperCase();
		strPauseMenu[2]="LEVELS";
		strPauseMenu[3]=XX.texts.getHashedString("MENU").toUpperCase();
		strPauseMenu[4]=XX.texts.getHashedString("MUSIC").toUpperCase() + " " + (Settings.bMusic?XX.texts.getHashedString("ON").toUpperCase():XX.texts.getHashedString("OFF").toUpperCase());
		iPauseMenuX=new int[iPauseItemCnt];		
		iPauseMenuDots = new int[iPauseItemCnt][2];
		for(int i=0;i<iPauseItemCnt;i++) {
			iPauseMenuX[i] = Defines.WIDTH - Fonts.stringWidth(strPauseMenu[i] , 9) >> 1;
			iPauseMenuDots[i][0] = iPauseMenuX[i]-Resources.iSmallDotsW*2;
			iPauseMenuDots[i][1] = iPauseMenuX[i]+Fonts.stringWidth(strPauseMenu[i] , 9)+Resources.iSmallDotsW;
		}
	}
	
	void pauseScrollUp() {
		iPauseMenuSelector--;
		if(iPauseMenuSelector<0) iPauseMenuSelector=0;
	}
	
	void pauseScrollDn() {
		iPauseMenuSelector++;
		// Keys stop at the last item, the music.
		if(iPauseMenuSelector > iPauseItemCnt-1) iPauseMenuSelector=iPauseItemCnt-1;
	}
	
	/**
	 * Runs the action of the selected pause item; LEVELS rebuilds the grid for the current pack
	 * and fades it in, and MUSIC flips the setting, then rebuilds and recentres its label.
	 */
	public void executeSelected() {
		clickButton();
		if(iPauseMenuSelector==0) {	
			XX.setBackColor("#323232");
			mode=MODE_PLAYING;
		}else
		if(iPauseMenuSelector==1) {	
			resetLevel();
			XX.setBackColor("#323232");
			mode=MODE_PLAYING;
		}else
		if(iPauseMenuSelector==2) {	
			callLevelSelection();
			XX.setBackColor("#323232");
			_iNextMode = MODE_LEVEL_SELECT;
			showMode();
		} else
		if(iPauseMenuSelector==3) {
			callMenu();
		}else
		if(iPauseMenuSelector==4) {
			Settings.bMusic=Settings.bMusic?false:true;
			if(!Settings.bMusic) {
				XX.soundManager.Stop();
			}else {
				XX.soundManager.SetSoundOn(Settings.bMusic);
				XX.soundManager.Play(XX.MUSIC_GAME_ID, -1);
			}			
			strPauseMenu[iPauseItemCnt-1]=XX.texts.getHashedString("MUSIC").toUpperCase() + " " + (Settings.bMusic?XX.texts.getHashedString("ON").toUpperCase():XX.texts.getHashedString("OFF").toUpperCase());
			iPauseMenuX[iPauseItemCnt-1] = Defines.WIDTH - Fonts.stringWidth(strPauseMenu[iPauseItemCnt-1] , 9) >> 1;
		}
	}
	
	/**
	 * Level index from the selected cell: x 2, y 3 in pack 1 gives 2 + 15 + 25 = 42.
	 */
	public void startGame() {
		iWarningCount = 0;
		game.undoneLevel();
		_iLevel=(iSelectedLevelX)+(iSelectedLevelY*5)+(iSelectedDifficulty*25);
		game.init(_iLevel);
		XX.setBackColor("#323232");
		mode=MODE_PLAYING;
	}
	
	/**
	 * A press on the board runs execute both on press and on release; clearing bPointerDown stops
	 * drag handling.
	 */
	public void pointerReleased(int x, int y) {
		switch(mode) {
		case MODE_PLAYING:
			if(bPointerDown) {
				game.execute();
				bPointerDown=false;
			}
			break;
		}
	}
	
	/**
	 * Pack index, clamped to 0..5 by the scroll keys; taps derive it from the row under the
	 * pointer.
	 */
	int iSelectedDifficulty;
	int iOldSelectedDifficulty;
	private int iSelectedLevelX, iSelectedLevelY;
	int iContinueToMode;
	/**
	 * Colour or frame index 0..2 shared by the grid cells, the dots and the soft buttons.
	 */
	int iColorOfGrid=0;
	
	/**
	 * Maps packs 0-1 to colour 0, 2-3 to 1 and 4-5 to 2.
	 */
	private void updateSelection() {
		iSelectedScreen=iSelectedDifficulty;
		if(iSelectedDifficulty<2) iColorOfGrid=0; else if(iSelectedDifficulty<4) iColorOfGrid=1; else if(iSelectedDifficulty<6) iColorOfGrid=2;
	}
	
	private void scrollUp() {
		iSelectedDifficulty--;
		if(iSelectedDifficulty<0) iSelectedDifficulty=0;
		updateLevelStatus();
	}
	
	private void scrollDn() {
		iSelectedDifficulty++;
		// Keys stop at the last pack.
		if(iSelectedDifficulty>5) iSelectedDifficulty=5;
		updateLevelStatus();
	}
	
	private void scrollDiffL() {
		iSelectedLevelX--;
		if(iSelectedLevelX<0) iSelectedLevelX=0;
	}
	
	private void scrollDiffR() {
		iSelectedLevelX++;
		if(iSelectedLevelX > 4) iSelectedLevelX=4;
	}
	
	private void scrollLvlUp() {
		iSelectedLevelY--;
		if(iSelectedLevelY<0) iSelectedLevelY=0;
	}
	
	private void scrollLvlDn() {
		iSelectedLevelY++;
		if(iSelectedLevelY > 4) iSelectedLevelY=4;
	}
	
	/**
	 * Pack from the row under the tap, for example a 24-pixel row and y 50 below the top gives
	 * pack 2; the status is rebuilt only when the pack changes, and true means the tap hit the
	 * list.
	 */
	boolean updatePointerSelection(int x, int y) {
		boolean bRet=false;
		if(y>_iLevelSelectionY && y<_iLevelSelectionY+_menuHeight) {
			iSelectedDifficulty = (y - _iLevelSelectionY)/_itemHeight; 
			if(iOldSelectedDifficulty != iSelectedDifficulty) {
				iOldSelectedDifficulty = iSelectedDifficulty;
				updateLevelStatus();
			}
			bRet=true;
		}
		return bRet;
	}
	
	/**
	 * _iLevelSelectionY is the list top here and the grid top in callLevelSelection, so the
	 * builder of the mode being painted must run last.
	 */
	private void callLevelSelection2() {
		
		iPosX = new int[Globals.difficulties.length];
		strPackInfo = new String[Globals.difficulties.length];
		_itemHeight=(Fonts.getGraphicsFontH(0)+Resources.iGapBetweenLines);
		_menuHeight=(Globals.difficulties.length*_itemHeight);
			
		_iLevelSelectionY = Resources.iFinalLogoPosY+(Resources.iLogoH>>1)+Fonts.getGraphicsFontH(0);		
		updateLevelStatus();
		
		for(int i=0;i<Globals.difficulties.length;i++) {
			sbLevelStatus.setLength(0);
			sbLevelStatus.append(Globals.difficulties[i]);
			sbLevelStatus.append(" ( ");
			sbLevelStatus.append(Integer.toString(Globals.iLevelFinished[i]));
			sbLevelStatus.append(" | ");
			sbLevelStatus.append("25 )");
			strPackInfo[i] = sbLevelStatus.toString();
			iPosX[i] = Defines.WIDTH - Fonts.stringWidth(strPackInfo[i] , 0) >> 1;
		}
		
		mode=MODE_LEVEL_SELECT2;
	}
	
	/**
	 * Builds the "finished | 25" text for the selected pack and centres it.
	 */
	private void updateLevelStatus() {
		sbLevelStatus.setLength(0);
		sbLevelStatus.append(Integer.toString(Globals.iLevelFinished[iSelectedDifficulty]));
		sbLevelStatus.append(" | ");
		sbLevelStatus.append("25");
		iLevelStatusX = Defines.WIDTH - Fonts.stringWidth(sbLevelStatus.toString() , 0) >> 1;
	}
	
	/**
	 * Label font follows the pack pair, the same split as in callLevelSelection.
	 */
	private void paintLevelSelection2(Graphics g) {
		Resources.paintGameBackground(g);
		// paint logo
		g.setAlpha(_iAlpha);
		g.drawImage(Resources.imgLogo, Defines.WIDTH>>1, Resources.iFinalLogoPosY, Defines.ANCHOR_CENTER);
		for(int i=0;i<Globals.difficulties.length;i++) {
			if(i < 2) {
				Fonts.gf5.DrawText(g, iPosX[i], _iLevelSelectionY+_itemHeight*i, strPackInfo[i]);
			} else 
			if(i < 4) {
				Fonts.gf4.DrawText(g, iPosX[i], _iLevelSelectionY+_itemHeight*i, strPackInfo[i]);
			} else 
			if(i < 6) {
				Fonts.gf3.DrawText(g, iPosX[i], _iLevelSelectionY+_itemHeight*i, strPackInfo[i]);
			}
		}
		Resources.paintRightButton(9, 3, g);
	}
	
	/**
	 * Centres a 5x5 grid of cells with 1-pixel gaps: a width of 240 and cells of 44 give 5*44 + 4
	 * = 224, so x = 8.
	 */
	private void callLevelSelection() {
		
		_iGapSize = 1;
		_iStarGap = 2;
		_iLevelSelectionX=(Defines.WIDTH-(LEVEL_X*Resources.iLevelSelectionW)-((LEVEL_X-1)*_iGapSize))>>1;
		_iLevelSelectionY=(Defines.HEIGHT-(LEVEL_Y*Resources.iLevelSelectionH)-((LEVEL_Y-1)*_iGapSize))>>1;
		
		_iLevelSelectionW = 5*Resources.iLevelSelectionW + ((5-1)*_iGapSize);
		_iLevelSelectionH = 5*Resources.iLevelSelectionH + ((5-1)*_iGapSize);
		_iLevelSelectionItmW = _iLevelSelectionW/5;
		_iLevelSelectionItmH = _iLevelSelectionH/5;
		
		_iLockW = (Resources.iLevelSelectionW - Resources.iLockW) >> 1;
		_iLockH = (Resources.iLevelSelectionH - Resources.iLockH) >> 1;
		
		// With bUseNewLogic a single dot is centred; otherwise three dots with two gaps between
		// them.
		_iStarsW = bUseNewLogic ? (Resources.iLevelSelectionW - (Resources.iSmallDotsW))>>1:(Resources.iLevelSelectionW - (Resources.iSmallDotsW*3+_iStarGap*2))>>1;
		_iStarsH = Resources.iLevelSelectionH - (Resources.iSmallDotsH<<1);
		
		// _iNumX1.._iNumX3 centre numbers of one, two and three digits inside a cell.
		_iNumX=(Resources.iLevelSelectionW-Resources.iFontSizes[0][0])>>1;
		_iNumY=((Resources.iLevelSelectionH-Resources.iFontSizes[0][1])>>1)-(Resources.iFontSizes[0][1]>>2);
		_iNumX1 = (Resources.iLevelSelectionW - (Resources.iFontSizes[0][0]*1) - (Resources.numSpace*0))>>1;
		_iNumX2 = (Resources.iLevelSelectionW - (Resources.iFontSizes[0][0]*2) - (Resources.numSpace*1))>>1;
		_iNumX3 = (Resources.iLevelSelectionW - (Resources.iFontSizes[0][0]*3) - (Resources.numSpace*2))>>1;
		
		iSelectedScreen=iSelectedDifficulty;
		if(iSelectedDifficulty<2) iColorOfGrid = 1; else if(iSelectedDifficulty<4) iColorOfGrid = 0; else if(iSelectedDifficulty<6) iColorOfGrid = 2;
		bPointerDown=false;
		
		// Loads the board graphics for the pack's grid size before any level starts.
		Resources.loadLevelGraphics(getGridSize());
		_sPackName = Globals.difficulties[iSelectedDifficulty];
		_iPackNameX = Defines.WIDTH-Fonts.stringWidth(_sPackName, 0)>>1;
		_iPackNameY = _iLevelSelectionY-Fonts.getGraphicsFontH(0)>>1;
		
		if(iSelectedDifficulty < 2) {
			Fonts.grf = Fonts.gf5;
		} else if(iSelectedDifficulty < 4) {
			Fonts.grf = Fonts.gf4;
		} else if(iSelectedDifficulty < 6) {
			Fonts.grf = Fonts.gf3;
		}
		mode = MODE_LEVEL_SELECT;
	}
	
	/**
	 * Pack 0 gives a 5x5 board, up to pack 4 giving 9; any other pack gives 10.
	 */
	int getGridSize() {
		return iSelectedDifficulty == 0 ? 5:iSelectedDifficulty == 1 ? 6:iSelectedDifficulty == 2 ? 7:iSelectedDifficulty == 3 ? 8:iSelectedDifficulty == 4 ? 9:10;
	}

	/**
	 * The outer loop walks columns and the inner loop rows; level 5*y + x + pack*25 is shown
	 * 1-based, so pack 2, x 3, y 1 is 58 and shows "59" with the two-digit offset.
	 */
	private void paintLevelSelection(Graphics g) {	
		Resources.paintGameBackground(g);
		g.setAlpha(_iAlpha);
		_iActX=_iLevelSelectionX;
		_iActY=_iLevelSelectionY;
		for(int x=0;x<LEVEL_X;x++) {
			for(int y=0;y<LEVEL_Y;y++) {
				Resources.sprLevelSelection.setFrame(iColorOfGrid);
				Resources.sprLevelSelection.setPosition(_iActX, _iActY);
				Resources.sprLevelSelection.paint(g);				
				_num = LEVEL_X*y+x+iSelectedScreen*25;
				int levelIdx = _num+1;
				// paint number
				if(levelIdx < 10) {
					Resources.drawNumbers(g, Integer.toString(levelIdx), _iActX+_iNumX1, _iActY+_iNumY, iColorOfGrid);
				}else if(levelIdx < 100) {
					Resources.drawNumbers(g, Integer.toString(levelIdx), _iActX+_iNumX2, _iActY+_iNumY, iColorOfGrid);
				}else if(levelIdx < 1000) {
					Resources.drawNumbers(g, Integer.toString(levelIdx), _iActX+_iNumX3, _iActY+_iNumY, iColorOfGrid);
				}
				// paint stars
				paintStars(g, _iActX, _iActY, _num, iColorOfGrid);
				_iActY += (Resources.iLevelSelectionH + _iGapSize);
			}
			_iActX += (Resources.iLevelSelectionW + _iGapSize);
			_iActY=_iLevelSelectionY;
			// Inside the column loop, so the pack name is drawn five times at the same spot.
			Fonts.grf.DrawText(g, _iPackNameX, _iPackNameY, _sPackName);
		}
		
		Resources.paintRightButton(9, iColorOfGrid, g);
	}
	
	/**
	 * Dot frame 3 marks a level with no stored score; finished levels use the pack colour.
	 */
	private void paintStars(Graphics go, int iActX, int iActY, int iNum, int iColor){
		Resources.sprSmallDots.setFrame(Globals.iLevels[iNum]==0?3:iColor);
		Resources.sprSmallDots.setPosition(_iStarsW+iActX, _iStarsH+iActY);
		Resources.sprSmallDots.paint(go);
	}
}
