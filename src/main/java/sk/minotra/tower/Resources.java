/*
 * Holds the game's shared graphics and layout state as static fields. Loader methods read PNG
 * images and sprite sheets through Common, store each one with its measured size, and derive
 * screen positions from Defines.WIDTH and Defines.HEIGHT. Paint helpers then draw tiled windows,
 * soft buttons, digit strips and paged text from that state, so each loader must run before the
 * painters that read its fields. Release methods null references and call System.gc() so the
 * images can be reclaimed. Text goes through separateText and prepareText into centred lines that
 * paintText, the scroll methods and dragText page through.
 */
package sk.minotra.tower;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Resources
{
	/**
	 * Glyph order of the digit strips: drawNumbers uses a character's index in this string as its
	 * cell, so '7' selects the eighth cell of the strip.
	 */
	static final String			NUMBERS				=  "0123456789";
	/**
	 * Row indexes into imgfonts and iFontSizes, in the order loadNumberFonts fills them; row 4 is
	 * loaded there but has no named constant.
	 */
	static final int				NUMBER_COUNT		=  0;
	static final int				NUMBER_MONEY		=  1;
	static final int				NUMBER_SMALL		=  2;
	static final int				NUMBER_GREEN	 	=  3;
	
/* Menu */	
	public static Image				imgLogo				=  null;	
	public static Image				imgLogo2			=  null;
	/**
	 * Set by loadMenu; calculateVariables reads iLogoH, so loadMenu must run first or the logo
	 * target is computed from a zero height.
	 */
	public static int 				iLogoW			 	=  0;
	public static int 				iLogoH			 	=  0;
	static int						iGameDoneW		 	=  0;
	static int						iGameDoneH		 	=  0;
	/**
	 * Target y of the logo centre worked out by calculateVariables; iLogoSpeed is the per step
	 * move that covers the distance from mid screen to it in about eight steps.
	 */
	public static int				iFinalLogoPosY	 	=  0;
	public static int				iLogoSpeed		 	=  0;
	public static int               iGapBetweenLines;
		
/* Level Selection */	
	public static Image				imgGrid				=  null;
	public static int				iGridW			 	=  0;
	public static int				iGridH			 	=  0;
	
	public static Image				imgSelector			=  null;
	public static int				iGameSelectorW	 	=  0;
	public static int				iGameSelectorH	 	=  0;
	
	public static Sprite			sprNodes			=  null;
	public static int				iNodeW			 	=  0;
	public static int				iNodeH			 	=  0;
	public static int				iTopNodeX		 	=  0;
	public static int				iTopNodeY		 	=  0;
	
/* Main Menu */	
	public static Sprite			sprLock				=  null;
	public static int				iLockW			 	=  0;
	public static int				iLockH			 	=  0;
	
/* General */
	public static Sprite			sprButton			=  null;
	public static int				iButtonW			=  0;
	public static int				iButtonH			=  0;
	
	public static Sprite			sprWindow			=  null;
	static int						iWinW			 	=  12; 
	static int						iWinH				=  9;  
	
	public static Sprite			sprPlayer			=  null;
	public static Sprite			sprPlayer1			=  null;
	public static Sprite			sprPlayer2			=  null;
	public static Sprite			sprPlayer3			=  null;
	/**
	 * Frame size of sprButtons[0], used for all four button sheets in layout and hit testing.
	 */
	public static int				iButtonsW		 	=  0;
	public static int				iButtonsH		 	=  0;
	static int						iButtonDiffX	 	=  0;
	/**
	 * Shared top edge of both soft buttons, a quarter of a button height above the bottom: 40
	 * pixel buttons on a 320 high screen give 320 - 50 = 270.
	 */
	public static int 				iBtnY				=  0;
	/**
	 * Four 15 frame button sheets, chosen by the iCol argument of paintLeftButton and
	 * paintRightButton; slot 3 is also rotated and used for the scroll arrows in paintArrows.
	 */
	public static Sprite[] 			sprButtons			=  new Sprite[4];
	
	public static Sprite			sprButtonBg			=  null;
	public static int				iButtonBgW			=  0;
	public static int				iButtonBgH			=  0;
	
	private static int				iOptionItem		 	=  0;
	
	static Image					imgUpBar			=  null;	 
	static Image					imgDnBar			=  null;
	static Image					imgOrnamentL		=  null;
	static Image					imgOrnamentR		=  null;
	
	/**
	 * Size of one tile of windows.png; createWindow multiplies it by the tile counts to centre the
	 * window.
	 */
	public static int				iWindowW		 	=  0;
	public static int				iWindowH			=  0;

	static int 						iWindowsRealHeight  =  0;
	static int 						iWinCalculatedH		=  0;
	static int 						iLastLinePosY		=  0;
	
	private static int				iPointerRegionY1 	=  0;
	private static int				iPointerRegionY2 	=  0;
	private static int				iMenuPosX		 	=  0;
	private static int				iMenuPosY		 	=  0;
	private static int 				iWinCntW			=  0;
	private static int 				iWinCntH			=  0;
	/**
	 * Window origin used by pointerIsInWindow and getSelectedItem, with the Y part also moved by
	 * updateConfirmation; it is kept apart from the origin createWindow computes for painting.
	 */
	static int 						iWindowPosX			=  0;
	static int 						iWindowPosY			=  0;
	
	static int						iTextBestX		 	=  0;
	static int						iTextBestY		 	=  0;
	static int						iWinCntX			=  0;
	static int						iWinCntY			=  0;
	
	static int						iMenuGap			=  0;
	public static int				iMenuWidth			=  0;
	public static int				iMenuHeight			=  0;
	public static int				iMenuPosXx			=  0;
	public static int				iMenuPosYy			=  0;
	
	public static int 				iStartingPos		=  0; 
	
	public static int 				_iHorizontal		=  0; 
	public static int 				_iVertical			=  0; 
	
	static public String			strCont				=  null;	
	static String					strMoney			=  null;
	static String					strTopScore			=  null;
	static String[] 				strOptions 			=  null;
	static String[] 				strQuestionAnswer	=  null;
	
	static String[]     			strMenuItem 		=  null;
	
	/**
	 * Upper bound for scrollMenuDn, which keeps iSelectedItm at most iMenuSize - 1.
	 */
	static int 						iMenuItmCnt			=  0;
	static int 						iMenuSize			=  0;
	static int 						iMenuItmX			=  0;
	static int 						iMenuItmY			=  0;
	
	public static int 				iSW					=  0;
	public static int 				iSH					=  0;
	public static int 				iIconsPosX			=  0;
	
	public static Sprite			sprMenuIcons		=  null;
	public static int				iMenuIconsW			=  0;
	public static int				iMenuIconsH			=  0;
	public static Sprite			sprWoodWin			=  null;
	public static int				iWoodWinW		 	=  0;
	public static int				iWoodWinH		 	=  0;
	public static int               iShpBackW           =  0;
	public static int               iShpBackH           =  0;
	public static Image				imgLeftBg			=  null;
	public static Image				imgRightBg			=  null;
	public static Image				imgCoinsBg			=  null;
	public static Image 			imgShpBack			=  null;
	public static int 				iCoinsW			 	=  0;
	public static int 				iCoinsH			 	=  0;
		
	public static int 				iPlusW			 	=  0;
	public static int 				iPlusH			 	=  0; 
	
	public static Sprite 			sprPlus				=  null; 
	public static Sprite 			sprSelect			=  null;
	public static Sprite			sprLevelSelection	=  null;
	public static Sprite			sprPlayerPreview	=  null;
	public static Sprite			sprWeaponPreview	=  null;
	public static Sprite			sprBonus 			=  null;
	public static Sprite			sprShpBonuses		=  null;
	public static Sprite 			sprShpClubs			=  null;
	public static Sprite 			sprClouds 			=  null;
	public static Sprite 			sprExplosion		=  null;
	public static Sprite 			sprShpIcons			=  null;
	public static Sprite 			sprFlag				=  null;
	public static Sprite 			sprHole				=  null;
	public static Sprite 			sprIconType			=  null;
	
	public static Image 		    imgMoneydBar		=  null;
	public static int 				iMoneyBarW			=  0;
	public static int 				iMoneyBarH			=  0;
	public static Image 			imgMoneyTable		=  null;
	public static int 				iMoneyTableW		=  0;
	public static int 				iMoneyTableH		=  0;
	static int 						iMoneyX				=  0;
	static int 						iMoneyY				=  0;
	static int 						iTmpMoney			=  0;
	public static Image 			imgBackground		=  null;
	public static Image 			imgBottomBar		=  null;
	public static int				iBottomBarW		 	=  0;
	public static int				iBottomBarH		 	=  0;
	public static int 				iCloudsH			=  0;
	public static int 				iFlagH				=  0;
	public static int 				iFlagW				=  0;
	public static Image				imgLeft				=  null;
	public static Image				imgRight			=  null;
	public static int				iIContTypeW			=  0;
	public static int				iIContTypeh			=  0;
		
	/**
	 * Playfield side bounds: loadGameBackground resets them to 0 and WIDTH, and loadWideScreen
	 * narrows them by the side panel width when right.png loads, so width 240 with a 20 pixel
	 * panel gives 20 and 220.
	 */
	public static int				LEFT_SIDE			=  0;
	public static int				RIGHT_SIDE			=  0;
	
	public static int				iShpClubH			=  0;
	public static int 				iShpClubW			=  0;
	public static int 				iShpBonusW			=  0;
	public static int 				iShpBonusH			=  0;
	
	static String[]       			strHeaders 			=  null;
	static int 						iHeaderPosX[]		=  null; 
	static int 						iHeaderPosY			=  0;
	public static final int 		itmFrames1 			= 4;
	public static final int 		itmFrames2 			= 4;
	public static final int 		itmFrames3 			= 4;
	public static final int 		itmFrames4 			= 4;
	public static final int 		itmFrames5 			= 4;
	public static final int 		itmFrames6 			= 4;
	
	static int         	    		iHeaderIndex        =  0;
	static final int 				HEADER_MUSIC        =  0;
	static final int 				HEADER_MENU	        =   1;
	static final int 				HEADER_TOWER        =   2;
	static final int 				HEADER_INSTR        =   3;
	static final int 				HEADER_ABOUT 		=   4;  
	static final int 				HEADER_OPTIONS      =   5;
	static final int 				HEADER_QUIT			=   6;
	static final int 				HEADER_UNLOCK	    =   7;
	static final int 				HEADER_RESET        =   8;
	static final int 				HEADER_TO_MENU      =   9; 
	static final int 				HEADER_BONUS        =   10;  
	static final int 				HEADER_PAUSE        =   11;
	
	static final int                HEADER_EMPTY		=   -1; 
	
	static public Sprite			sprStatusBar		=  null;
	public static int				iStatusBarW		 	=  0;
	public static int				iStatusBarH		 	=  0;
	
	public static Sprite			sprTimeBar			=  null;
	public static int				iTimeBarW		 	=  0;
	public static int				iTimeBarH		 	=  0;
	
	public static Image				imgTmp				= null;
	public static int				iNameW			 	= 0;
	public static int				iNameArrW		 	= 0;
	public static int				iNameArrH		 	= 0;
	public static int				iNameArrUDW		 	= 0;
	public static int				iNameArrUDH		 	= 0;
	static public Image				imgName				= null;
	static public Sprite			sprNameArrows		= null;
	static public Sprite			sprNameArrowsUD		= null;
	
	public static Image				imgMenuSelect		= null;
	public static Image				imgHitPointLeft		= null;
	public static Image				imgHitPointRight	= null;
	public static int 				iPlayerW		    = 0;
	public static int               iPlayerH            = 0;
	
	static public Sprite			sprSmallDots		= null;
	public static int				iSmallDotsW			= 0;
	public static int				iSmallDotsH			= 0;
	static public Image				imgPauseDot			= null;
	static public Sprite			sprPauseWindow		= null;
	public static int				iPauseWinW			= 0;
	public static int				iPauseWinH			= 0; 
	
	public static int				iFSelectorW			= 0;
	public static int				iFSelectorH			= 0; 
	
	public static int				iLSelectorW			= 0;
	public static int				iLSelectorH			= 0;
	
	static int						iQuitWinCntX		= 0;
	static int						iQuitWinCntY		= 0;
	
	public static Sprite			sprGraphicsSelector	= null;
	public static Image 			imgFlagSelector		= null;
	public static Image 			imgLevelSelector	= null;
	public static int				iLevelSelectionW 	= 0; 
	public static int 				iLevelSelectionH 	= 0;
	public static int				iSelectorW		 	= 0;
	public static int				iSelectorH		 	= 0;
	
	static String 					strOnOff[]			= null;
	
	public static Image     		imgTrader			= null; 
	public static Image				imgLifeBg			= null;
	public static Image				imgLife				= null;
	public static Image				imgShieldBar		= null;
	public static Image				imgRotation			= null;
	
	public static int				iLifeBgPosX			= 0;
	public static int				iLifeBgPosY			= 0;
	public static int				iLifePosX			= 0;
	public static int				iLifePosY			= 0;  
	public static int  				iBonusW				= 0;
	public static int               iBonusH				= 0;
	/**
	 * Three bonus pictures filled by loadBonusScreen; iBonusW and iBonusH come from the first, so
	 * all three are laid out at that size.
	 */
	public static Image[] 			imgBonus			= new Image[3];
	
	public static int 				iGameBoardW		 	= 0;
	public static int 				iGameBoardH		 	= 0;
	
	public static int				iShpIconsW		 	= 0;
	public static int				iShpIconsH		 	= 0; 
	
	public static Image 			imgBonus1			= null;
	public static Image 			imgBonus2			= null;
	public static Image 			imgCoins			= null;
	public static Image				imgCoin				= null;
	static int						iLangSpace		 	= 0;
	public static Sprite			sprAttackOfEnemy 	= null;
	public static Sprite 			sprAttackOfEnemy1 	= null;
	public static Sprite			sprShield   		= null;
	public static Sprite			sprEnemyShield		= null;
	public static Sprite 			sprSelector			= null;
	public static Image 			imgBar				= null;
	public static Image 			imgBoostBar			= null;
	public static Sprite 			sprShieldBar		= null;
	public static Image 			imgGameBoard		= null;
	public static int 				iShieldBarW			= 0;
	public static int               iShieldBarH   		= 0;
	public static int               iBarsH   			= 0;
	
	public static Image 			imgCounter			= null;
	public static int 				iCounterW			= 0;
	public static int 				iCounterH			= 0;
	
	static public Sprite			sprItem       		= null;
	public static Sprite 			sprGameOver1		= null;
	public static Sprite 			sprGameOver2		= null;	
	public static int 				iGameOver1W    		= 0;
	public static int 				iGameOver1H    		= 0;
	public static int 				iGameOver2W    		= 0;
	public static int 				iGameOver2H    		= 0;
	public static Image 			imgBest1			= null;
	public static Image 			imgBest2			= null;
	static public Sprite			sprItem1			= null; 
	static public Sprite			sprItem2			= null;
	static public Sprite			sprItem3			= null;
	static public Sprite			sprItem4			= null;
	static public Sprite			sprItem5			= null;
	static public Sprite			sprItem6			= null;
	static public Sprite 			sprMapHole		    = null;
	public static int               iBulbW		        = 0;
	public static int               iBulbH		        = 0;
	public static int               iIcon1W		        = 0;
	public static int               iIcon1H		        = 0;
	public static int               iIcon2W		        = 0;
	public static int               iIcon2H		        = 0;
	public static Image				imgBulb				= null;
	public static Image             imgIco1             = null;
	public static Image             imgIco2             = null;
	
	public static int               iExplosionW         = 0;
	public static int               iExplosionH         = 0;
	public static int               iShopItmH           = 0;
	public static int               iShopItmW           = 0;
	public static Sprite 			sprShopItmOff       = null;
	public static Sprite 			sprShopItmOn        = null;
	public static int               iClubW              = 0;
	public static int               iClubH              = 0;
	public static Sprite 			sprBonusSelector    = null; 
	public static int 				iBonSelW 			= 0;
	public static int 				iBonWinW 			= 0;
	public static int 				iBonWinH 			= 0;
	public static int               iItemW              = 0;
	public static int               iItemH              = 0;
	private static int              iItemWidth          = 0;
	
	public static Image 			imgRocket			= null;
	public static int 				iRocketW			= 0;
	/**
	 * Signed per step move of the rocket, set by loadGameBackground together with its start
	 * position iStartingPos.
	 */
	public static int 				iRocketInc			= 0;
	
	public static int 				iShopArrowsW        = 0;
	public static int 				iShopArrowsH        = 0;
	public static Sprite 			sprShopArrows       = null;
	
	public static Sprite 			sprShopButton       = null;
	public static int 				iShopButtonW        = 0;
	public static int 				iShopButtonH        = 0;
	
	static String					strNxtTxt			= null;
	public static Image				imgMap				= null;
	public static Sprite			sprMapPoints		= null;
	public static Sprite			sprMapSelector		= null;
	
	public static Sprite			sprNxtBtn			= null;
	public static int				iNxtBtnW			= 0;
	public static int				iNxtBtnH			= 0;
	static int						iBtnNxtY			= 0;
	static int						iBtnNxtX			= 0;
	static int						iBtnTxtX			= 0;
	static int						iBtnTxtY			= 0;
	static int						iCntBtn				= 0;
	static int						iBtnNxtW			= 0;
	static int						iBtnGap				= 0;
	
	public static Sprite 			sprIcon2            =  null;
	public static Sprite 			sprIcon1            =  null;
	public static Sprite 			sprIcon3            =  null;
	public static int 				iIcon3W 			= 0;
	public static int 				iIcon3H 			= 0;
	
	public static Sprite			sprLeftOrnt			=  null;
	public static Sprite			sprRightOrnt		=  null;
	
	public static Image 			imgClubSelect       =  null;
	
	public static Image[] 			imgfonts			= new Image[5];
	/**
	 * Per digit strip: [0] is one glyph's width, the strip width divided by 10, and [1] its
	 * height; loadNumberFonts fills all five rows.
	 */
	public static int[][]			iFontSizes			= new int[5][2];
	static int 						textPosX			= 0;
	static int 						textPosY			= 0;
	static int 						stringPosY			= 0;
	static int 						tablePosX			= 0;
	static int 						tablePosY			= 0;
	static int 						tableW				= 0;
	static int 						numPosX				= 0;
	static int 						numPosY				= 0;
	/**
	 * Extra pixels between drawn digits; setParamsByRes makes it 1 only for a 320 wide screen.
	 */
	static int 						numSpace			= 0;
	static int 						goNumY				= 0;
	/**
	 * Tile counts of the two halves of the game over bar; paintGameOverTable draws red tiles of
	 * sprGameOver2 followed by green tiles of sprGameOver1.
	 */
	static int 						red					= 0;
	static int 						redW				= 0;
	static int 						green				= 0;
	static int 						greenW				= 0;
	/**
	 * Height of the nearest background layer, copied from img_bg_lvl_1 in loadGameBackground.
	 */
	public static int 				iBgStepY			= 0;
	public static int 				iSkySize			= 0;
	/**
	 * Four prebuilt tower block images, each DEFAULT_BLOCK_WIDTH wide, which loadTower fills by
	 * repeating a tile.
	 */
	public static Image[] 			imgBlocks			= new Image[4];
	public static Image[] 			levels				= new Image[6];
	public static Image[] 			imgText				= new Image[3];
	public static Image 			img_bg_lvl_1		= null;
	public static Image 			img_bg_lvl_2		= null;
	public static Image 			img_bg_lvl_3		= null;
	public static Image 			img_bg_lvl_4		= null;
	public static int 				bg_lvl_1_x			= 0;
	public static int 				bg_lvl_1_y			= 0;
	public static int 				bg1H				= 0;
	public static int 				bg2H				= 0;
	public static int 				bg3H				= 0;
	public static int 				bg4H				= 0;
	public static int 				iCloudW        		= 0;
	public static int 				iCloudH             = 0;
	public static Sprite			sprBoardSelector	= null;
	public static int               iBoardSelectorW     = 0; 
	public static int               iBoardSelectorH     = 0;
	public static Sprite 			sprSphere           = null;
	public static Image 			imgOrnamentLeft     = null;
	public static Image 			imgOrnamentRight    = null;
	public static int               iOrnW               = 0;
	/**
	 * Starts at 30 and keeps that value when ornament_right.png fails to load, because
	 * loadGameResources only copies the size from a non null image.
	 */
	public static int               iOrnH               = 30;
	public static int 				iLifeW        		= 0;
	public static int 				iLifeH              = 0; 
	
	static String[] 				strInagameMenu		= null;
	static String[] 				strMainMenu			= null;
	static String[] 				strBonuses			= null;
	
	public static int               iEnemyPosX          = 0;
	public static int               iEnemyPosY          = 0;
	public static int               iEnemyType          = 0;
	
	static int                      iTextType           = 0;
	
	private static int 				iQuestionX			= 0;
	private static int 				iQuestionY			= 0;

	public static Image 			imgSplash			= null;
	public static Image[] 			imgCar 				= new Image[2];
	public static int[] 			carPosY 			= new int[2];
	public static int[] 			carPosX 			= new int[2];
	public static int[] 			carW 				= new int[2];
	// per car: x position, y position, width
	public static int[][] 			carVar 				= new int[2][3];
	public static int				iBgLRW				= 0;
	public static int				iIronLRW			= 0;
	public static int				iIronLRH			= 0;
	public static Image				imgIronL			= null;
	public static Image				imgIronR			= null;

	static int						iRasterCntW			= 0;
	static int						iRasterCntH			= 0;
	
	public static Image				imgRaster			= null;
	public static int				iRasterW			= 0;
	public static int				iRasterH			= 0;
	
	/**
	 * Colour row of the next button, kept between calls; paintNextButton leaves it unchanged when
	 * the current font matches none of the three it checks.
	 */
	static int 						_iCol				=  0;
	private static int 				_iWinColor			=  0;
	private static int 				_iWinPosX			=  0;
	private static int 				_iWinPosY			=  0;
	
	static int						iActTextPosY		= 0;
	
	static int						iActPosX			= 0;
	static int						iActualPosX			= 0;
	static int						iActualPosY			= 0;
	
	/**
	 * First line of vecText shown by paintText; the scroll methods keep it between 0 and
	 * iTextLines - iLinesOnSite.
	 */
	static int 						iActualLine			= 0;
	static int 						iLinesOnSite 		= 0;
	static int 						iTextLines 			= 0;
	static int 						iTextHeight 		= 0;
	static int 						iTextPosY			= 0;
	static int 						iPickPointY			= 0;
	
	public static int				iLevelsW			= 0;
	public static int				iLevelsH			= 0;
	
	static public int 				iChainH				= 0;
	static public int 				iChainW				= 0;

	static public int				iChain3H			= 0;
	
	static public int 				iChainLongW			= 0;
	static public int 				iChainLongH			= 0;
	public static Image 			imgChain			= null;
	public static Image 			imgChainLong		= null;
	
	public static int               iBubleWidth         = 0;
	public static int               iBubleHeight        = 0;
	
	public static Sprite 			sprStars			= null;
	
	public static int 				iEnemyTestW			= 0;
	public static int 				iEnemyTestH			= 0;
	public static Sprite 			sprEnemyTest		= null;
	public static Sprite 			sprEnemy			= null;
	
	public static Image 			imgFlyingObject		= null;
	public static Image 			imgLockItem			= null;
	
	public static Image 			img_tower_base		= null;
	public static Image 			img_tower_base2		= null;
	public static Image 			img_tower_base3		= null;
	public static Image 			img_water 			= null;
	
	public static int 				tower_base_x		= 0;
	public static int 				tower_base_y		= 0;
	public static int 				tower_base2_x		= 0;
	public static int 				tower_base2_y		= 0;
	public static int 				tower_base3_x		= 0;
	public static int 				tower_base3_y		= 0;
	
	public static int 				iWaterPosX			= 0;
	public static int 				iWaterPosY			= 0;
	
	public static int 				towerBase2H			= 0;
	
	public static int 				iRotationW			= 0;
	public static int 				iRotationH			= 0;
	
	static int 						iItemSize			= 0;
	
	public static String 			strText1			= null;
	public static String 			strText2			= null;
	
	public static Sprite 			sprLoading			= null;
	public static int 				iLoadingW			= 0;
	public static int 				iLoadingH			= 0;
	
	public static int               iTextStartLine      = 0;
	/**
	 * Starts null; returnTextHeight, drawLoadedString and confirmImages call size() on it, so it
	 * must be assigned before any of them runs.
	 */
	public static Vector		 	textVec 			= null;
	public static Vector		 	textVec2 			= null;
	/**
	 * Lines produced by prepareText, trimmed in place and paged by iActualLine and iLinesOnSite.
	 */
	static Vector				 	vecText 			= new Vector();
	/**
	 * Per line x offsets filled by prepareText; with 175 slots the text must split into at most
	 * 175 lines.
	 */
	static int[]					iTextPosX			= new int[175];
	static int[]					iTextPosW			= new int[175];
	/**
	 * Set by prepareText when more lines exist than fit, and read by paintArrows.
	 */
	static boolean					bShowArrows			= false;
	/**
	 * Table height recorded by drawLoadedString and used by scrollDown to work out how many lines
	 * fit.
	 */
	static int						iTableH				= 0;
	int               				iIco1X;
	int               				iIco2X;
	
	static final int                ENEMY_MAGIC        = 0; 
	static final int                ENEMY_MAGIC2       = 3; 
	static final int                ENEMY_MEELE        = 1;
	static final int                ENEMY_HITER        = 2;
	static final int                ENEMY_BITTER       = 4;
	static final int                POSITION_MID       = 1;
	static final int                POSITION_TOP       = 0;
	static final int                POSITION_DWN       = 2; 
    
    static int                      stringPosX[]        = new int[10]; 
    
    /**
     * Current menu selection, clamped by scrollMenuUp and scrollMenuDn to 0..iMenuSize - 1.
     */
    static int                      iSelectedItm  		= 0;
	
	public static Sprite 			hintImg[] 			= new Sprite[2];
	
	/**
	 * Starts at the right edge; updateConfirmation slides it left by 20 per step once bTraderAnim
	 * is set, stopping at or just below half the width.
	 */
	static int 						iTraderPosX			= Defines.WIDTH;
	static boolean 					bTraderAnim			= false;

	/**
	 * -1 means nothing picked yet; enterMenuItem compares against it to detect a second tap on the
	 * same item, and restartPointer sets it back.
	 */
	public static int 				iPreviousSelectedItem = -1;

	static final int 				ICON_MENU			= 0;
	static final int 				ICON_OK				= 1;
	
	static final int 				ICON_SND_ON			= 2;
	static final int 				ICON_SND_OFF		= 3;
	
	static final int 				ICON_BACK			= 4;
	static final int 				ICON_OFF			= 5;
	
	static final int 				ICON_PLAY			= 6;
	static final int 				ICON_PAUSE			= 7;
	
	static final int 				ICON_SHOP			= 8;
	
	static final int 				ICON_BIN			= 9;
	
	static final int 				ICON_REFRESH		= 10;
	
	static final int 				ICON_NO				= 11;
	static final int 				ICON_INVENTAR		= 12;
	
	public static Image 			imgGameWood			= null;
	
	static int                      iTextDiffY		    = 0;
	
	static int[]                    iInc                = {30,20,30};
	
	/**
	 * Gates both updateConfirmation and paintConfirm, so neither moves nor draws the confirmation
	 * window while it is false.
	 */
	static boolean          		bAnimateConfirmation = false;
	
	/**
	 * Signed step of the confirmation window in updateConfirmation; its sign flips at each turn
	 * and it halves on each rebound.
	 */
	static int                      iWindowInc          = 30;
	
	/**
	 * Lowest window y reached, recorded at the bottom turn so the rebound test in
	 * updateConfirmation can measure from it.
	 */
	static int                      iMinH               = 0;
	
	static int                      iImagesY            = 0;
	static int                      iImagesX            = 0;
	
	/**
	 * Eight slots of item ids for the confirmation row; Defines.INT_NULL marks an empty slot and
	 * values above 50 count as clubs in confirmImages.
	 */
	static int[]                    iImages             = new int[8];
	static int                      iImagesIdx          = 0;
	
	public static int               iSideW              = 0;
	
	public static int               iBestX              = 0;
	public static int               iBestY              = 0;
	
	static int 						iTextLayout 		= 0;
	
	/**
	 * Set by setDefaultBlockSize; loadTower uses it as the width of each block image, so
	 * setDefaultBlockSize must run before loadTower.
	 */
	public static int               DEFAULT_BLOCK_WIDTH = 0;
	
	/**
	 * Lays out the menu logo: its centre is placed halfway in the space left after seven font
	 * lines and four line gaps, and iLogoSpeed is the step that brings it from mid screen to there
	 * in eight moves. It needs iLogoH from loadMenu and working Fonts.
	 */
	public static void calculateVariables()
	{
		// A third of the font height separates menu lines, except on 176 and 220 wide screens,
		// which use no gap.
		iGapBetweenLines = Fonts.getGraphicsFontH( 0 ) / 3;
		
		if ( Defines.WIDTH == 176 )
		{
			iGapBetweenLines = 0;
		}
		else
		if ( Defines.WIDTH == 220 )
		{
			iGapBetweenLines = 0;
		}
		
		// Example: HEIGHT 320, font height 18, gap 6 and logo height 60: 126 + 24 = 150, (320 -
		// 150 - 60) >> 1 = 55, plus 30 gives 85; the speed is then (160 - 85) / 8 = 9.
		iFinalLogoPosY = ( ( ( Defines.HEIGHT - ( ( ( 7 * Fonts.getGraphicsFontH( 0 ) ) + ( iGapBetweenLines * 4 ) ) ) - iLogoH ) >> 1 ) + ( iLogoH >> 1 ) );
		iLogoSpeed = ( ( ( Defines.HEIGHT >> 1 ) - iFinalLogoPosY ) / 8 );

		// A target at or below mid screen, or fewer than eight pixels above it, gives a step of 0
		// or less; forcing 1 keeps the step positive.
		if( iLogoSpeed <= 0 )
			iLogoSpeed = 1;
		
		System.out.println( "Resources.iFinalLogoPosY: " + iLogoSpeed );
	}
	
	/**
	 * Loads both logos; only the first is measured, and its height feeds calculateVariables.
	 */
	public static void loadMenu()
	{
		imgLogo = Common.createImage( "/logo.png" );
		iLogoW = imgLogo.getWidth();
		iLogoH = imgLogo.getHeight();
		
		imgLogo2 = Common.createImage( "/logo2.png" );
	}
	
	/**
	 * Chooses board art by size, so iSize 5 loads /grid_5x5.png, /SEL_5x5.png and /nodes_5x5.png;
	 * the node sheet is cut into 17 frames in one row and the stored node size is one frame.
	 */
	public static void loadLevelGraphics( int iSize )
	{
		imgGrid = Common.createImage( "/grid_" + iSize + "x" + iSize + ".png" );
		iGridW = imgGrid.getWidth();
		iGridH = imgGrid.getHeight();
		
		imgSelector = Common.createImage( "/SEL_" + iSize + "x" + iSize + ".png" );
		iGameSelectorW = imgSelector.getWidth();
		iGameSelectorH = imgSelector.getHeight();
		
		sprNodes = Common.createSprite( "/nodes_" + iSize + "x" + iSize + ".png", 17,1 );
		iNodeW = sprNodes.getWidth();
		iNodeH = sprNodes.getHeight();
	}
	
    /**
     * Loads the art shared by all screens: selection dots, window sheets, locks, level selectors
     * and the four button sheets. The button size must be known before iBtnY is derived, and
     * Fonts.prepareFonts runs before createNextButton, which measures its caption through Fonts.
     */
    public static void loadGame()
    { 
    	sprSmallDots = Common.createSprite( "/menu_selector.png", 5,1 );
		iSmallDotsW = sprSmallDots.getWidth();
		iSmallDotsH = sprSmallDots.getHeight();
		
		imgPauseDot = Common.createImage( "/pause_selector.png" );
		
		sprWindow = Common.createSprite( "/windows.png", 9, 3 );
		iWindowW = sprWindow.getWidth();
		iWindowH = sprWindow.getHeight();
		
		sprPauseWindow = Common.createSprite( "/TABULKA-pause.png", 3, 3 );
		iPauseWinW = sprPauseWindow.getWidth();
		iPauseWinH = sprPauseWindow.getHeight();
		
		sprLock = Common.createSprite( "/lock.png", 3, 1 );
		iLockW = sprLock.getWidth();
		iLockH = sprLock.getHeight();
		
		sprLevelSelection = Common.createSprite( "/lvl_sel.png", 3, 1 ); 
		
		iLevelSelectionW = sprLevelSelection.getWidth();
		iLevelSelectionH = sprLevelSelection.getHeight();
		
		imgLevelSelector = Common.createImage( "/selector_1.png" );
		iLSelectorW = imgLevelSelector.getWidth();
		iLSelectorH = imgLevelSelector.getHeight();
		
		imgFlagSelector = Common.createImage( "/selector_2.png" );
		iFSelectorW = imgFlagSelector.getWidth();
		iFSelectorH = imgFlagSelector.getHeight();
		
		sprButtons[0] = Common.createSprite( "/Tlacitka-M.png", 15, 1 );
		sprButtons[1] = Common.createSprite( "/Tlacitka-Z.png", 15, 1 );
		sprButtons[2] = Common.createSprite( "/Tlacitka-C.png", 15, 1 );
		sprButtons[3] = Common.createSprite( "/Tlacitka-ZE.png", 15, 1 );
		
		iButtonsW = sprButtons[0].getWidth();
		iButtonsH = sprButtons[0].getHeight();
		
		// Example: 40 pixel buttons on a 320 high screen put the buttons at y 320 - 40 * 5 / 4 =
		// 270.
		iBtnY = Defines.HEIGHT - ( iButtonsH * 5 / 4 );

		loadNumberFonts();
		Fonts.prepareFonts();
		createNextButton();
    }
    
    /**
     * Sizes the next button to its caption. iBtnTxtY centres the text vertically in a tile,
     * iBtnGap is three times that margin as side padding, and iCntBtn is the number of whole tiles
     * the text spans minus one. Example: width 240, tiles 16 by 24, font height 12, text 80 wide:
     * iBtnTxtY 6, iBtnTxtX 80, iCntBtn 4, iBtnGap 18, iBtnNxtX 62.
     */
    public static void createNextButton()
    {
    	sprNxtBtn = Common.createSprite( "/nxt.png", 9, 1 );
		iNxtBtnW = sprNxtBtn.getWidth();
		iNxtBtnH = sprNxtBtn.getHeight();
    	
    	// The caption is the CONTINUE text looked up by key and upper-cased, so its width depends
    	// on the current language.
    	strNxtTxt = XX.texts.getHashedString( "CONTINUE" ).toUpperCase();
    	iBtnTxtY = ( ( iNxtBtnH - Fonts.getGraphicsFontH( 0 ) ) >> 1 );
    	iBtnTxtX = ( Defines.WIDTH - Fonts.stringWidth( strNxtTxt, 1 ) ) >> 1;
    	iBtnNxtW = Fonts.stringWidth( strNxtTxt, 1 ); 
    	iCntBtn = ( iBtnNxtW / iNxtBtnW ) - 1;
    	iBtnTxtX = ( Defines.WIDTH - iBtnNxtW ) >> 1;
    	iBtnNxtX = iBtnTxtX - ( iBtnTxtY * 3 );
    	iBtnGap = ( iBtnTxtY * 3 );
    }
    
    /**
     * Picks a colour row of three frames from whichever of gf5, gf4 or gf3 is the current font,
     * then draws a left cap, middle tiles and a right cap around the caption at the given y.
     */
    public static void paintNextButton( Graphics g, int iY, int alpha )
    {    	
    	if( Fonts.grf == Fonts.gf5 )
    		_iCol = 0;
    	else
    	if( Fonts.grf == Fonts.gf4 )
    		_iCol = 1;
    	else
    	if( Fonts.grf == Fonts.gf3 )
    		_iCol = 2;
    	
    	g.setAlpha( alpha );
    	iBtnNxtY = iY;

		// With the example from createNextButton the left cap goes at 62 and the first middle tile
		// at 78.
		iActPosX = iBtnTxtX - iBtnGap;
		sprNxtBtn.setFrame( _iCol * 3 + 0 );
		sprNxtBtn.setPosition( iActPosX, iBtnNxtY );
		sprNxtBtn.paint( g );
		
		sprNxtBtn.setFrame( _iCol * 3 + 1 );
		sprNxtBtn.setPosition( iActPosX + iNxtBtnW, iBtnNxtY );
		sprNxtBtn.paint( g );
		
		// The frame is still the middle tile set just above; for iCntBtn 4 these tiles land at 94,
		// 110 and 126.
		for( int i = 2; i <= iCntBtn; i++ )
		{
			sprNxtBtn.setPosition( iActPosX + iNxtBtnW * i, iBtnNxtY );
			sprNxtBtn.paint( g );
		}
		
		// The last middle tile and the right cap are anchored to the far end rather than
		// continuing the loop, so the right cap ends one gap past the text even when the text
		// width is not a multiple of the tile: in the example they land at 146 and 162, ending at
		// 178 = 160 + 18.
		sprNxtBtn.setFrame( _iCol * 3 + 1 );
		sprNxtBtn.setPosition( iActPosX + iBtnNxtW - iNxtBtnW + iBtnGap * 2 - iNxtBtnW, iBtnNxtY );
		sprNxtBtn.paint( g );
		
		sprNxtBtn.setFrame( _iCol * 3 + 2 );
		sprNxtBtn.setPosition( iActPosX + iBtnNxtW - iNxtBtnW + iBtnGap * 2, iBtnNxtY );
		sprNxtBtn.paint( g );
		
		// The caption sits at iBtnTxtX, with the vertical margin iBtnTxtY below the button top.
		Fonts.grf.DrawText( g, iBtnTxtX, iBtnNxtY + iBtnTxtY, strNxtTxt );   
    }
    
	/**
	 * Stores the grid size in tiles and centres it on screen: 10 by 6 tiles of 24 pixels on 240 by
	 * 320 give x 0 and y (320 - 144) >> 1 = 88. windows.png has nine columns, so iColor selects a
	 * block three columns wide whose rows start at +0, +9 and +18.
	 */
	public static void createWindow( int iCntW, int iCntH, int iColor ) 
	{ 
		iWinCntW = iCntW; 
		iWinCntH = iCntH; 
		_iWinPosX = ( Defines.WIDTH - ( iWinCntW * iWindowW ) ) >> 1; 
		_iWinPosY = ( Defines.HEIGHT - ( iWinCntH * iWindowH ) ) >> 1; 
		
		_iWinColor = iColor * 3; 
	} 
    
	/**
	 * Walks the grid row by row and picks a nine slice frame for each tile: the four corners are
	 * tested first, then the left and right columns, then the top and bottom rows, and everything
	 * else gets the fill frame. Because corners win, a grid one tile wide shows corner and side
	 * frames of the left column only.
	 */
	public static void paintWindow( Graphics g )
	{
		int iActX = _iWinPosX;
		int iActY = _iWinPosY;
		for( int h = 0; h < iWinCntH; h++ )
		{
			for( int w = 0; w < iWinCntW; w++ )
			{
				if( h == 0 && w == 0 )
					sprWindow.setFrame( _iWinColor + 0 );
				else
				if( h == 0 && w == iWinCntW - 1 )
					sprWindow.setFrame( _iWinColor + 2 );
				else
				if( h == iWinCntH - 1 && w == 0 )
					sprWindow.setFrame( _iWinColor + 18 );
				else
				if( h == iWinCntH - 1 && w == iWinCntW - 1 )
					sprWindow.setFrame( _iWinColor + 20 );
				else
				if(  w == 0 )
					sprWindow.setFrame( _iWinColor + 9 );
				else
				if( w == iWinCntW - 1 )
					sprWindow.setFrame( _iWinColor + 11 );
				else
				if( h == 0 )
					sprWindow.setFrame( _iWinColor + 1 );
				else
				if( h == iWinCntH - 1 )
					sprWindow.setFrame( _iWinColor + 19 );
				else
					sprWindow.setFrame( _iWinColor + 10 );
				
				sprWindow.setPosition( iActX, iActY );
				sprWindow.paint( g );
				
				iActX+= iWindowW;
			}
			// Each row starts again at the left edge and moves down one tile height.
			iActX = _iWinPosX;
			iActY += iWindowH;
		}
	}
	
	/**
	 * Same nine slice walk as paintWindow over the three by three pause sheet, whose frames 0 to 8
	 * run in reading order with no colour offset; it reuses the origin from createWindow but steps
	 * by the pause tile size.
	 */
	static public void paintPauseWindow( Graphics g )
	{
		int iActX = _iWinPosX;
		int iActY = _iWinPosY;
		for( int h = 0; h < iWinCntH; h++ )
		{
			for( int w = 0; w < iWinCntW; w++ )
			{
				if( h == 0 && w == 0 )
					sprPauseWindow.setFrame( 0 );
				else
				if( h == 0 && w == iWinCntW - 1 )
					sprPauseWindow.setFrame( 2 );
				else
				if( h == iWinCntH - 1 && w == 0 )
					sprPauseWindow.setFrame( 6 );
				else
				if( h == iWinCntH - 1 && w == iWinCntW - 1 )
					sprPauseWindow.setFrame( 8 );
				else
				if(  w == 0 )
					sprPauseWindow.setFrame( 3 );
				else
				if( w == iWinCntW - 1 )
					sprPauseWindow.setFrame( 5 );
				else
				if( h == 0 )
					sprPauseWindow.setFrame( 1 );
				else
				if( h == iWinCntH - 1 )
					sprPauseWindow.setFrame( 7 );
				else
					sprPauseWindow.setFrame( 4 );
				
				sprPauseWindow.setPosition( iActX, iActY );
				sprPauseWindow.paint( g );
				
				iActX+= iPauseWinW;
			}
			iActX = _iWinPosX;
			iActY += iPauseWinH;
		}
	}
	
	public static int getWindowPosX() { return _iWinPosX; }
	public static final int getWindowPosY() { return _iWinPosY; }
	/**
	 * Window size in pause tiles; pointerIsInWindow, getSelectedItem and paintArrows measure with
	 * these.
	 */
	public static final int getWindowH() { return iWinCntH * iPauseWinH; }
	public static final int getWindowW() { return iWinCntW * iPauseWinW; }
	
	/**
	 * Left soft button, inset a quarter of a button width from the left edge plus iButtonDiffX;
	 * iCol selects one of the four button sheets.
	 */
	public static void paintLeftButton( int iFrame, int iCol, Graphics g )
	{
		sprButtons[iCol].setFrame( iFrame );
		sprButtons[iCol].setPosition( ( iButtonsW >> 2 ) + iButtonDiffX, iBtnY );
		sprButtons[iCol].paint( g );
	}
	
	/**
	 * Mirrors paintLeftButton: the button's right edge sits a quarter of a button width plus
	 * iButtonDiffX from the screen edge.
	 */
	public static void paintRightButton( int iFrame, int iCol, Graphics g )
	{		
		sprButtons[iCol].setFrame( iFrame );
		sprButtons[iCol].setPosition( Defines.WIDTH - iButtonsW - ( iButtonsW >> 2 ) - iButtonDiffX, iBtnY );
		sprButtons[iCol].paint( g );
	}
	
	public static void loadTexts()
	{
	}
	
	/**
	 * Loads the side panels; when right.png loads, its width narrows LEFT_SIDE and RIGHT_SIDE,
	 * otherwise they keep the values the caller set.
	 */
	public static void loadWideScreen()
	{
		imgLeft = null;
		imgRight = null;
		imgLeft = Common.createImage( "/left.png" );
		imgRight = Common.createImage( "/right.png" );
		
		if( imgRight != null )
		{
			iSideW = imgRight.getWidth(); 
			LEFT_SIDE = iSideW;
			RIGHT_SIDE = Defines.WIDTH - iSideW;
		}
	}
	
	/**
	 * Loads the background layers for one level theme; iLvl3 is zero based while file names use
	 * iLvl3 + 1. Theme 2 reuses the cloud, cloud sprite and star files numbered 1, adds two cars,
	 * and every theme sets up a rocket that crosses the screen.
	 */
	public static void loadGameBackground( int iLvl3 )
	{
		// Resetting to full width first means the bounds stay full width when right.png does not
		// load.
		LEFT_SIDE = 0;
		RIGHT_SIDE = Defines.WIDTH;
		loadWideScreen();
		
		img_bg_lvl_1 = Common.createImage( "/l" + ( iLvl3 + 1 ) + "-pozadie1.png" );
		// The nearest layer is centred horizontally and rests on the bottom edge.
		bg_lvl_1_x = ( ( Defines.WIDTH - img_bg_lvl_1.getWidth() ) >> 1 );
		bg_lvl_1_y = Defines.HEIGHT - img_bg_lvl_1.getHeight();
		
		img_bg_lvl_2 = Common.createImage( "/l" + ( iLvl3 + 1 ) + "-pozadie2.png" ); 
		img_bg_lvl_3 = Common.createImage( "/l" + ( iLvl3 + 1 ) + "-pozadie3.png" ); 
		if( iLvl3 != 2 )
			img_bg_lvl_4 = Common.createImage( "/oblaky" + ( iLvl3 + 1 ) + ".png" ); 
		
		if( iLvl3 == 2 )
			img_bg_lvl_4 = Common.createImage( "/oblaky1.png" ); 
		
		bg1H =  img_bg_lvl_1.getHeight();
		bg2H = img_bg_lvl_2.getHeight();
		bg3H = img_bg_lvl_3.getHeight();
		bg4H = img_bg_lvl_4.getHeight();
		 
		iCloudsH =  img_bg_lvl_4.getWidth() >> 1;
		
		if( iLvl3 != 2 )
			sprClouds = Common.createSprite( "/mraky-spr" + ( iLvl3 + 1 ) + ".png", 2,1 ); 
		
		if( iLvl3 == 2 )
			sprClouds = Common.createSprite( "/mraky-spr1.png", 2,1 );
		iCloudW  = sprClouds.getWidth();
		iCloudH = sprClouds.getHeight();
		iBgStepY = img_bg_lvl_1.getHeight();
		// The sky band is nine cloud sprite heights tall.
		iSkySize = (iCloudH * 9);
		
		imgIco1 = Common.createImage( "/button-bonus.png" );	
		imgIco2 = Common.createImage( "/button-bonus2.png" );
		
		imgFlyingObject = Common.createImage( "/l" + ( iLvl3 + 1) + "-obloha1.png" );
		 
		if( iLvl3 != 2 )
			sprStars = Common.createSprite( "/hviezdy-spr" + ( iLvl3 + 1 ) + ".png", 2, 1 );
		
		if( iLvl3 == 2 )
			sprStars = Common.createSprite( "/hviezdy-spr1.png", 2, 1 );
		
		// Cars exist only on theme 2. Both start at x 0, with [2] holding the width; the first
		// sits a quarter of the near layer height higher, and each is raised by 5/4 of its own
		// height. Example: HEIGHT 320, bg1H 80, car height 24: first y 320 - 20 - 30 = 270, second
		// y 320 - 30 = 290.
		if( iLvl3 == 2 )
		{
			imgCar[0] = Common.createImage( "/l3-auto1.png" );
			imgCar[1] = Common.createImage( "/l3-auto2.png" );
			
			carVar[0][0] = 0;
			carVar[0][1] = Defines.HEIGHT  - ( bg1H >> 2 ) - (  (imgCar[0].getHeight() >> 2 ) * 5 );	
			carVar[0][2] = imgCar[0].getWidth();
			
			carVar[1][0] = 0;
			carVar[1][1] = Defines.HEIGHT - ( ( imgCar[1].getHeight() >> 2 ) * 5 );	
			carVar[1][2] = imgCar[1].getWidth();
		}
		
		// The rocket step is a thirtieth of the width: theme 1 starts just off the left edge and
		// moves right, every other theme starts at the right edge and moves left, so width 240
		// gives 8 or -8.
		int iStep = Defines.WIDTH / 30;
		
		imgRocket = Common.createImage( "/o-" + ( ( iLvl3 == 1 )? "purple" : "blue" ) + "3.png" );
		
		iRocketW = imgRocket.getWidth();
		
		iStartingPos = ( ( iLvl3 == 1 ) ? ( -iRocketW ) : ( Defines.WIDTH ) );
		
		iStep = ( iLvl3 == 1 )? ( iStep ) : ( -iStep ); 
		
		iRocketInc = iStep;
	}
	
	/**
	 * Each listed width maps to a block about 55 percent as wide, such as 264 for 480 and 132 for
	 * 240; any other width falls back to 10.
	 */
	static public void setDefaultBlockSize()
	{
		if( Defines.WIDTH == 480 )
			DEFAULT_BLOCK_WIDTH = 264;
		else
		if( Defines.WIDTH == 360 )
			DEFAULT_BLOCK_WIDTH = 197;	
		else
		if( Defines.WIDTH == 320 )
			DEFAULT_BLOCK_WIDTH = 176;
		else
		if( Defines.WIDTH == 240 )
			DEFAULT_BLOCK_WIDTH = 132;
		else
		if( Defines.WIDTH == 176 )
			DEFAULT_BLOCK_WIDTH = 96;
		else
		if( Defines.WIDTH == 128 )
			DEFAULT_BLOCK_WIDTH = 70;
		else
			DEFAULT_BLOCK_WIDTH = 10;
	}

	/**
	 * Builds the tower art for one level; iLevel arrives zero based and is made one based for file
	 * names, so level 0 loads /l1-dlazdica0.png to /l1-dlazdica3.png and /l1-budova.png.
	 */
	public static void loadTower( int iLevel )	
	{ 
		iLevel++;
		
		// each block image is the tile repeated to fill the default block width
		for( int tmp = 0; tmp < 4; tmp++ )
		{
			// A new mutable image starts white, so the tile is repeated width / tile + 1 times to
			// cover it; with width 132 and a 40 pixel tile that is 4 copies reaching 160, clipped
			// at 132 by the image bounds.
			imgTmp = Common.createImage( "/l" + iLevel + "-dlazdica" + tmp + ".png" );
						
			imgBlocks[tmp] = Image.createImage( DEFAULT_BLOCK_WIDTH, imgTmp.getHeight() );
			Graphics gr = imgBlocks[tmp].getGraphics();
			
			int cnt = (DEFAULT_BLOCK_WIDTH / imgTmp.getWidth())+1;
			
			for( int j = 0; j < cnt; j++ )
			{
				gr.drawImage( imgTmp, (imgTmp.getWidth() * j), 0, 0 ); 
			}
		} 
		 
		// The base is centred and rests on the bottom edge unless a level below moves it.
		img_tower_base = Common.createImage( "/l" + iLevel + "-budova.png" );
		tower_base_x = ( Defines.WIDTH - img_tower_base.getWidth() ) >> 1;
		tower_base_y = Defines.HEIGHT - img_tower_base.getHeight();
		
		towerBase2H = img_tower_base.getHeight();
		
		// On level 2 the base stands on top of a second base image, and the water is placed so its
		// bottom lines up with the two heights added together.
		if( iLevel == 2 )
		{
			img_tower_base2 = Common.createImage( "/l2-p1.png" );
			tower_base2_x = ( Defines.WIDTH - img_tower_base2.getWidth() ) >> 1;
			tower_base2_y = Defines.HEIGHT - img_tower_base2.getHeight();
			
			img_tower_base3 = Common.createImage( "/l2-pozadie4.png" );
			tower_base3_x = ( Defines.WIDTH - img_tower_base3.getWidth() ) >> 1;
			tower_base3_y =  img_tower_base3.getHeight();
			
			img_water = Common.createImage( "/l2-p2.png" );
			
			iWaterPosX = ( Defines.WIDTH - img_water.getWidth() ) >> 1;
			iWaterPosY = ( img_tower_base.getHeight() + img_tower_base2.getHeight() ) - img_water.getHeight();
			
			tower_base_y = tower_base2_y - img_tower_base.getHeight();
		}
		else
		{
			// Other levels drop the level 2 extras so they can be collected.
			img_tower_base2 = null;
			img_tower_base3 = null;
			img_water = null;
			
			System.gc();
		}
		
		// Level 3 lifts the base by half the near background height, which needs img_bg_lvl_1 from
		// loadGameBackground first.
		if( iLevel == 3 )
		{
			tower_base_y -= ( img_bg_lvl_1.getHeight() >> 1 );
		}
		 
		sprFlag = Common.createSprite( "/vlajky-spr.png", 2, 1 );
		iFlagW = sprFlag.getWidth();
		iFlagH = sprFlag.getHeight();
	
		// Clearing the last tile source lets it be collected once the block images are built.
		imgTmp = null;
		 
		System.gc();
	}
	
	/**
	 * Loads the bonus screen: three bonus pictures, the selection sheets, the coin, and the life
	 * bar with its cells laid out over their background.
	 */
	public static void loadBonusScreen()
	{
		for( int i = 0; i < 3; i++ )
		{
			imgBonus[i] = Common.createImage( "/bonus" + ( i + 1 ) + ".png" );
		}
		iBonusW = imgBonus[0].getWidth();
		iBonusH = imgBonus[0].getHeight();
		
		sprBonus = Common.createSprite( "/poolozkaBig-3x1.png", 3,1 );
		iBonWinW = sprBonus.getWidth();
		iBonWinH = sprBonus.getHeight();
		
		sprBonusSelector = Common.createSprite( "/selectorBig-2x1.png", 2, 1 ); 
		iBonSelW = sprBonusSelector.getWidth();
		
		sprButton = Common.createSprite( "/fajka-menu.png", 2, 1 );
		iButtonW = sprButton.getWidth();
		iButtonH = sprButton.getHeight();
		
		imgCoin = Common.createImage( "/minca-menu.png" );
		
		imgLifeBg = Common.createImage( "/live1.png" );
		imgLife = Common.createImage( "/live2.png" );
		// The life background is centred on the bottom edge; the cells are centred as a span three
		// image widths wide and placed one pixel below the vertical middle of the background.
		// Example: background 20 high on a 320 screen at y 300 with cells 14 high gives 300 + 3 +
		// 1 = 304.
		iLifeBgPosX = ( Defines.WIDTH - imgLifeBg.getWidth() ) >> 1;
		iLifeBgPosY = Defines.HEIGHT - imgLifeBg.getHeight();
		iLifePosX = ( Defines.WIDTH - ( imgLife.getWidth() * 3 ) ) >> 1;
		iLifePosY = iLifeBgPosY + ( ( imgLifeBg.getHeight() - imgLife.getHeight() ) >> 1 ) + 1;
		iLifeW = imgLife.getWidth() / 3;
		iLifeH = imgLife.getHeight();
		
		imgBonus1 = Common.createImage( "/bonus-selector1.png" );
		imgBonus2 = Common.createImage( "/bonus-selector2.png" );
	}
	
	/**
	 * Each strip holds the ten digits in one row, so a glyph is the width divided by 10: a 100
	 * pixel strip gives 10 pixel glyphs.
	 */
	public static void loadNumberFonts()
	{
		imgfonts[0] = Common.createImage( "/num_b.png" );
		iFontSizes[NUMBER_COUNT][0] = imgfonts[0].getWidth() / 10;
		iFontSizes[NUMBER_COUNT][1] = imgfonts[0].getHeight();
		
		imgfonts[1] = Common.createImage( "/num_y.png" );
		iFontSizes[NUMBER_MONEY][0] = imgfonts[1].getWidth() / 10;
		iFontSizes[NUMBER_MONEY][1] = imgfonts[1].getHeight();
		
		imgfonts[2] = Common.createImage( "/num_r.png" );
		iFontSizes[NUMBER_SMALL][0] = imgfonts[2].getWidth() / 10;
		iFontSizes[NUMBER_SMALL][1] = imgfonts[2].getHeight();
		
		imgfonts[3] = Common.createImage( "/num_g.png" );
		iFontSizes[NUMBER_GREEN][0] = imgfonts[3].getWidth() / 10;
		iFontSizes[NUMBER_GREEN][1] = imgfonts[3].getHeight();
		
		imgfonts[4] = Common.createImage( "/num_bl.png" );
		iFontSizes[4][0] = imgfonts[4].getWidth() / 10;
		iFontSizes[4][1] = imgfonts[4].getHeight();
	}
	
	/**
	 * Sizes are only updated when rot.png loads, so a missing image leaves the previous values.
	 */
	public static void loadRotation()
	{
		imgRotation = Common.createImage( "/rot.png" );
		
		if( imgRotation != null )
		{
			iRotationW = imgRotation.getWidth();
			iRotationH = imgRotation.getHeight();
		}
	}

	/**
	 * Drops the shop's player previews and the plus sprite so they can be collected.
	 */
	public static void releaseShopResources()
	{ 
		Debug.traceIn( "> Resources.releaseShopResources()" );
		
		sprPlayer1 = null;
		sprPlayer2 = null;
		sprPlayer3 = null;
		sprPlus = null;
		
		System.gc();
	
		Debug.traceOut( "< Resources.releaseShopResources()" );
	}
	
	/**
	 * Loads the in game art: explosion, six item animations that share sprItem1's size, shields,
	 * status bars, board, ornaments and flags.
	 */
	public static void loadGameResources()
	{
		Debug.traceIn( "> Resources.loadGameResources()" );
		
		sprExplosion = Common.createSprite( "/anim_explosion.png", 4, 1 );
		iExplosionW = sprExplosion.getWidth();
		iExplosionH = sprExplosion.getHeight();
		
		imgLockItem = Common.createImage( "/lock_item.png" );
		
		sprItem1 = Common.createSprite( "/anim_live.png", 4, 1 );
		sprItem2 = Common.createSprite( "/anim_shield.png", 4, 1 );
		sprItem3 = Common.createSprite( "/anim_attack.png", 4, 1 );
		sprItem4 = Common.createSprite( "/anim_mana.png", 4, 1 );
		sprItem5 = Common.createSprite( "/anim_money.png", 4, 1 );
		sprItem6 = Common.createSprite( "/anim_bust.png", 4, 1 );
		iItemW = sprItem1.getWidth();
		iItemH = sprItem1.getHeight();
		
		sprShield = Common.createSprite( "/shield.png", 6, 1 );
		sprEnemyShield = Common.createSprite( "/enemy_shield.png", 6, 1 );
		sprSelector = Common.createSprite( "/hracia_selektor.png", 4, 1 );
		
		imgBar = Common.createImage( "/bar.png" );
		
		sprShieldBar = Common.createSprite( "/status_shield.png", 2, 1 );
		iShieldBarW = sprShieldBar.getWidth();
		iShieldBarH = sprShieldBar.getHeight();
		
		sprStatusBar = Common.createSprite( "/status_level.png", 2, 1 );
		iStatusBarW = sprStatusBar.getWidth();
		iStatusBarH = sprStatusBar.getHeight();
		
		imgMoneydBar = Common.createImage( "/status_money.png" );
		iMoneyBarW = imgMoneydBar.getWidth();
		iMoneyBarH = imgMoneydBar.getHeight();
		
		imgGameBoard = Common.createOther( "/game_board.png" );
		iGameBoardW = imgGameBoard.getWidth();
		iGameBoardH = imgGameBoard.getHeight();
		
		imgBulb = Common.createImage( "/life_mana.png" );
		iBulbW = imgBulb.getWidth();
		iBulbH = imgBulb.getHeight();
		
		sprTimeBar = Common.createSprite( "/status_time.png", 3, 1 );
		iTimeBarW = sprTimeBar.getWidth();
		iTimeBarH = sprTimeBar.getHeight();
		
		imgOrnamentLeft = Common.createImage( "/ornament_left.png" );
		imgOrnamentRight = Common.createImage( "/ornament_right.png" );
		
		// Without the right ornament the default width and height stay in place.
		if( imgOrnamentRight != null )
		{
			iOrnW = imgOrnamentRight.getWidth();
			iOrnH = imgOrnamentRight.getHeight();
		}
		
		imgShieldBar = Common.createImage( "/shield_bar.png" );
		imgBoostBar = Common.createImage( "/boost_bar.png" );
		iBarsH = imgShieldBar.getHeight();
		
		sprLeftOrnt = Common.createSprite( "/vlajkaY.png", 2, 1 );
		sprRightOrnt = Common.createSprite( "/vlajkaR.png", 2, 1 );
		
		Debug.traceOut( "< Resources.loadGameResources()" );
	}
	
	/**
	 * Drops only the explosion, item animations and shields loaded by loadGameResources; the bars,
	 * board, selector and ornaments stay loaded.
	 */
	public static void releaseGameResources()
	{
		Debug.traceIn( "> Resources.releaseGameResources()" );
		
		imgLockItem = null;
		sprExplosion = null;
		sprItem1 = null;
		sprItem2 = null;
		sprItem3 = null;
		sprItem4 = null;
		sprItem5 = null;
		sprItem6 = null;
		sprShield = null;
		sprEnemyShield = null;
		
		System.gc();
		
		Debug.traceOut( "< Resources.releaseGameResources()" );
	}

	/**
	 * Loads the map and its hole, point and selector sheets; releaseMapResources drops the same
	 * four.
	 */
	public static void loadMapResources()
	{
		imgMap = Common.createOther( "/map.png" );
		sprMapHole = Common.createOtherSprite( "/map_hole.png", 3, 1 );
		sprMapPoints = Common.createSprite( "/map_points.png", 9,1 );
		sprMapSelector = Common.createSprite( "/map_selector.png", 4,1 );
	}
	
	public static void releaseMapResources()
	{
		imgMap = null;
		sprMapHole = null;
		sprMapPoints = null;
		sprMapSelector = null;
		
		System.gc();
	}
	
	/**
	 * Centres the game name 5 pixels from the top; imgName and iNameW must be set before this
	 * runs.
	 */
	public static void paintGameName( Graphics g )
	{
		g.drawImage( imgName, ( Defines.WIDTH - iNameW ) >> 1, 5, 0 );
	}
	
	/**
	 * Loads the menu art and then the game over sheets. The level loop runs i from 0 to 5, where i
	 * / 2 picks the level and i % 2 the variant, giving /lvl1-1.png, /lvl1-2.png, /lvl2-1.png and
	 * so on to /lvl3-2.png.
	 */
	public static void loadMenuResources()
	{
		imgCounter = Common.createImage( "/gp-pocitadlo.png" );
		iCounterW = imgCounter.getWidth();
		iCounterH = imgCounter.getHeight();

		imgMoneyTable = Common.createImage( "/gp-score.png" );
		iMoneyTableW = imgMoneyTable.getWidth();
		iMoneyTableH = imgMoneyTable.getHeight();
		
		for( int i = 0; i < 6; i++ )
		{
			levels[i] = Common.createImage( "/lvl" + ((i / 2) + 1) + "-" + ( (i % 2) + 1 ) + ".png" );
		}
		
		// selectorBig-2x1.png is loaded again as a separate Sprite, so its frame and position do
		// not affect sprBonusSelector.
		sprGraphicsSelector = Common.createSprite( "/selectorBig-2x1.png", 2, 1 );
		iSelectorW = sprGraphicsSelector.getWidth();
		iSelectorH = sprGraphicsSelector.getHeight();
		
		iLevelsW = levels[0].getWidth();
		iLevelsH = levels[0].getHeight();
		
		imgCoinsBg = Common.createImage( "/unlock.png" );
		
		prepareGameOverWindow();
	}
	
	/**
	 * Each game over sheet has three frames: a start piece, a repeated middle piece and an end
	 * piece, as used by paintGameOverTable.
	 */
	public static void prepareGameOverWindow()
	{
		sprGameOver1 = Common.createSprite( "/gp-best.png", 3, 1 );
		iGameOver1W = sprGameOver1.getWidth();
		iGameOver1H = sprGameOver1.getHeight();
		
		sprGameOver2 = Common.createSprite( "/gp-best2.png", 3, 1 );
		iGameOver2W = sprGameOver2.getWidth(); 
		iGameOver2H = sprGameOver2.getHeight();
	}
	
	public static void createGameOver( String strTitle )
	{
	}
	
	/**
	 * Draws a two part bar from tablePosX: red tiles of sprGameOver2 then green tiles of
	 * sprGameOver1, each as a start frame, count - 2 middle frames and an end frame, so red 5
	 * gives five tiles. Counts below 2 still draw start and end. The best score digits and the top
	 * score text follow.
	 */
	public static void paintGameOverTable( Graphics g )
	{
		iActualPosX = tablePosX;
		iActualPosY = tablePosY;
		
		// zaciatok
		sprGameOver2.setFrame( 0 );
		sprGameOver2.setPosition( iActualPosX, iActualPosY );
		sprGameOver2.paint( g );
		iActualPosX += iGameOver2W;
		
		// opakuj sa
		for( int red_loop = 1; red_loop < red - 1; red_loop++ )
		{
			sprGameOver2.setFrame( 1 );
			sprGameOver2.setPosition( iActualPosX, iActualPosY );
			sprGameOver2.paint( g );
			iActualPosX += iGameOver2W;
		}
		// koniec
		sprGameOver2.setFrame( 2 );
		sprGameOver2.setPosition( iActualPosX, iActualPosY );
		sprGameOver2.paint( g );
		iActualPosX += iGameOver2W;
		
		// zaciatok
		sprGameOver1.setFrame( 0 );
		sprGameOver1.setPosition( iActualPosX, iActualPosY );
		sprGameOver1.paint( g );
		iActualPosX += iGameOver1W;
		
		// opakuj sa
		for( int green_loop = 1; green_loop < green - 1; green_loop++ )
		{
			sprGameOver1.setFrame( 1 );
			sprGameOver1.setPosition( iActualPosX, iActualPosY );
			sprGameOver1.paint( g );
			iActualPosX += iGameOver1W;
		}
		// koniec
		sprGameOver1.setFrame( 2 );
		sprGameOver1.setPosition( iActualPosX, iActualPosY );
		sprGameOver1.paint( g );
		
		// The best score is drawn with the green digit strip at numPosX and numPosY.
		drawNumbers( g, "" + Globals.iMaxScore, numPosX, numPosY, NUMBER_GREEN ); 
		
		Fonts.drawString( g, textPosX, textPosY, strTopScore, 0 ); 
	}
	
	/**
	 * Resets the clip to the full screen, then tiles imgRaster in an iRasterCntW by iRasterCntH
	 * grid from the top left corner.
	 */
	public static void paintRaster( Graphics g )
	{
	   g.setClip( 0, 0, Defines.WIDTH, Defines.HEIGHT );
	     
	     if( imgRaster != null )
	     {
	       for( int j = 0; j < iRasterCntW; j++ )
	       { 
	         for( int i = 0; i < iRasterCntH; i++ )
	         {    
	           g.drawImage( imgRaster, iRasterW * j, iRasterH * i, 0 );
	         }
	       }
	     } 
	}
	
	/**
	 * Draws a bordered panel from sprWoodWin tiles: corners use frames 0, 1, 9 and 10, top 2,
	 * bottom 3, fill 4, left 5 and right 7. Inner counts are inner size / tile + 1, and the right
	 * and bottom borders are placed from the requested size, so they may overlap the last fill.
	 * Example: tile 10, width 55: inner 35, four fill tiles up to 50, right border at 45 ending at
	 * 55.
	 */
	public static void paintWoodBlock( int iPosX, int iPosY, int iSizeX, int iSizeY, Graphics g )
	{
		if( sprWoodWin != null )
		{
			// inner size without the two border tiles
			if( iSizeX < ( iWoodWinW << 1 ) )
				iSizeX = 0;
			else
			iSizeX -= ( iWoodWinW << 1 );
			
			if( iSizeY < ( iWoodWinH << 1 ) )
				iSizeY = 0;
			else
			iSizeY -= ( iWoodWinH << 1 );
			
			int cntX = ( iSizeX / iWoodWinW ) + 1;
			int cntY = ( iSizeY / iWoodWinH ) + 1;
			
			sprWoodWin.setFrame( 0 );
			sprWoodWin.setPosition( iPosX, iPosY );
			sprWoodWin.paint( g );
			
			for( int col = 0; col < cntX; col++ )
			{
				sprWoodWin.setFrame( 2 );
				sprWoodWin.setPosition( iPosX + ( ( col + 1 ) * iWoodWinW ), iPosY );
				sprWoodWin.paint( g );
				
				for( int row = 0; row < cntY; row++ )
				{
					if( col == 0 )
					{
						sprWoodWin.setFrame( 5 );
						sprWoodWin.setPosition( iPosX, iPosY + ( ( row + 1 ) * iWoodWinH ) ); 
						sprWoodWin.paint( g );
					}
					
					sprWoodWin.setFrame( 4 );
					sprWoodWin.setPosition( iPosX + ( ( col + 1 ) * iWoodWinW ), iPosY + ( ( row + 1 ) * iWoodWinH ) );
					sprWoodWin.paint( g );
					
					if( col == cntX - 1 )
					{
						sprWoodWin.setFrame( 7 );
						sprWoodWin.setPosition( iPosX + ( iWoodWinW ) + iSizeX, iPosY + ( ( row + 1 ) * iWoodWinH ) );
						sprWoodWin.paint( g );
					}				
				}
				sprWoodWin.setFrame( 3 );
				sprWoodWin.setPosition( iPosX + ( ( col + 1 ) * iWoodWinW ), iPosY + ( iWoodWinH ) + iSizeY );
				sprWoodWin.paint( g );
			}
			sprWoodWin.setFrame( 9 );
			sprWoodWin.setPosition( iPosX, iPosY + ( iWoodWinH ) + iSizeY );
			sprWoodWin.paint( g );
			
			sprWoodWin.setFrame( 1 );
			sprWoodWin.setPosition( iPosX + ( iWoodWinW ) + iSizeX, iPosY );
			sprWoodWin.paint( g );
			
			sprWoodWin.setFrame( 10 );
			sprWoodWin.setPosition( iPosX + ( iWoodWinW ) + iSizeX, iPosY + ( iWoodWinH ) + iSizeY );
			sprWoodWin.paint( g );
		}
	}
	
	/**
	 * Draws a one row bar of sprShopItmOff frames: a left cap, (width - 2 tiles) / tile + 1
	 * middles and a right cap placed at the far end. Example: tile 8, width 50: five middles from
	 * 8 to 48 and the right cap at 42, overlapping the last middle.
	 */
	public static void paintBlackWin( int iPosX, int iPosY, int iSizeX, int iSizeY, Graphics g )
	{
		int cntX = ( iSizeX - ( iShopItmW << 1 ) ) / iShopItmW + 1;
		
		sprShopItmOff.setFrame( 0 );
		sprShopItmOff.setPosition( iPosX, iPosY );
		sprShopItmOff.paint( g );
		
		for( int i = 0; i < cntX; i++ )
		{
			sprShopItmOff.setFrame( 1 );
			sprShopItmOff.setPosition( iPosX + ( ( i + 1 ) * iShopItmW ), iPosY );
			sprShopItmOff.paint( g );
		}
		
		sprShopItmOff.setFrame( 2 );
		sprShopItmOff.setPosition( iPosX + iSizeX - iShopItmW, iPosY );
		sprShopItmOff.paint( g );
	}
	
	/**
	 * Same layout as paintBlackWin, drawn with sprShopItmOn frames.
	 */
	public static void paintBlueWin( int iPosX, int iPosY, int iSizeX, int iSizeY, Graphics g )
	{
		int cntX = ( iSizeX - ( iShopItmW << 1 ) ) / iShopItmW + 1;
		
		sprShopItmOn.setFrame( 0 );
		sprShopItmOn.setPosition( iPosX, iPosY );
		sprShopItmOn.paint( g );
		
		for( int i = 0; i < cntX; i++ )
		{
			sprShopItmOn.setFrame( 1 );
			sprShopItmOn.setPosition( iPosX + ( ( i + 1 ) * iShopItmW ), iPosY );
			sprShopItmOn.paint( g );
		}
		
		sprShopItmOn.setFrame( 2 );
		sprShopItmOn.setPosition( iPosX + iSizeX - iShopItmW, iPosY );
		sprShopItmOn.paint( g );
	} 
	
	/**
	 * INT_NULL means no key is drawn. The clip is left on the button area; callers reset it.
	 */
	public static void drawRightSoftKey( int iFrame,boolean bDoClearClip, Graphics g )
	{
	 	if (iFrame == Defines.INT_NULL) {
			return;
		}
		int xPos=Defines.WIDTH-Resources.iMenuIconsW;
		int yPos=Defines.HEIGHT-Resources.iMenuIconsH;
		int clipW=Resources.iMenuIconsW;
		int clipH=Resources.iMenuIconsH;
		// The clip spans two background heights at the bottom right corner, so the icon anchored
		// by its own size can rise above the background strip.
		g.setClip(Defines.WIDTH-iButtonBgW, Defines.HEIGHT-iButtonBgH*2, iButtonBgW, iButtonBgH*2);
		sprButtonBg.setFrame(1);
		sprButtonBg.setPosition(Defines.WIDTH-iButtonBgW, Defines.HEIGHT-iButtonBgH);
		sprButtonBg.paint(g);
		
		sprMenuIcons.setFrame( iFrame );
		
		sprMenuIcons.setPosition( xPos, yPos );
	
		sprMenuIcons.paint( g ); 
	}
	
	/**
	 * INT_NULL means no key is drawn. The clip is left on the button area.
	 */
	public static void drawLeftSoftKey( int iFrame, boolean bDoClearClip, Graphics g )
	{
		if (iFrame == Defines.INT_NULL) {
			return;
		}
		
		int x = 0; 
		int y = Defines.HEIGHT - iMenuIconsH;
		
		// Mirrors drawRightSoftKey at the bottom left, using background frame 0.
		g.setClip( 0, Defines.HEIGHT - iButtonBgH * 2,  iButtonBgW, iButtonBgH * 2 );
		sprButtonBg.setFrame( 0 );
		sprButtonBg.setPosition( 0, Defines.HEIGHT - iButtonBgH );
		sprButtonBg.paint( g );
		
		sprMenuIcons.setFrame( iFrame );
		sprMenuIcons.setPosition( x, y );
		sprMenuIcons.paint( g );
	} 
	
	/**
	 * Counts textVec entries minus two as the text's line count; scrollDown uses it as the number
	 * of scrollable lines.
	 */
	public static int returnTextHeight()
	{
		return textVec.size() - 2;
	}
	
	public static void scrollUp()
	{
		if( --iTextStartLine < 0 )
			iTextStartLine = 0;
	}
	
	public static void scrollDown()
	{
		int lnScreen = ( iTableH - ( Fonts.iFontHeight << 1 ) ) / Fonts.iFontHeight;
		int lineTexts = returnTextHeight() - lnScreen;
		
		if( lineTexts < 0 )
			lineTexts = 0;
		
		if( ++iTextStartLine > lineTexts )
			iTextStartLine = lineTexts;
	}
	
	/**
	 * Only records the table height, and only when there is text, for scrollDown to use.
	 */
	public static void drawLoadedString( Graphics g, int x, int y, int h )
	{
		if( textVec.size() >= 1 )
		{
			iTableH = h;
		}
	}
	
	public static void restartPointer()
	{
		iPreviousSelectedItem = -1;
	}
	
	/**
	 * Bounds are strict, so a point exactly on the menu's edge counts as outside.
	 */
	public static boolean isInMenu( int x, int y )
	{
		return x > iMenuPosXx && x < iMenuPosXx + iMenuWidth && y > iMenuPosYy && y < iMenuPosYy + iMenuHeight;
	}
	
	// returns true when the same item is selected a second time
	public static boolean enterMenuItem( int iSelected )
	{
		if( iPreviousSelectedItem == iSelected )
			return true;
		
		iPreviousSelectedItem = iSelected;
		return false;
	}
	
	/**
	 * INT_NULL marks an empty slot for confirmImages.
	 */
	public static void releaseConfImages()
	{
		for( int i = 0; i < 8; i++ )
		{
			iImages[i] = Defines.INT_NULL;
		}
		iImagesIdx = 0;
	}
	
	/**
	 * The index stops at 7, so after eight adds each further add overwrites the last slot until
	 * releaseConfImages resets it.
	 */
	public static void addImageToConf( int val )
	{
		iImages[iImagesIdx] = val;
		
		if( ++iImagesIdx > 7 )
			iImagesIdx = 7;
	}
	
	/**
	 * Slots holding INT_NULL are empty. Values above 50 take a club's width and the rest a bonus's
	 * width; the row is centred and placed below all but two text lines.
	 */
	public static void confirmImages()
	{
		int iPicW = 0;
		// The row goes below all but two entries of textVec, one font height per entry.
		iImagesY = ( textVec.size() - 2 ) * Fonts.iFontHeight;
		
		for( int i = 0; i < 8; i++ )
		{
			if( iImages[i] != Defines.INT_NULL )
			{
				if( iImages[i] > 50 )
					iPicW += iShpClubW;
				else
					iPicW += iShpBonusW;
			}
		}
		
		// Example: two clubs 30 wide and one bonus 20 wide make 80, so on a 240 wide screen the
		// row starts at 80.
		iImagesX = ( Defines.WIDTH - iPicW ) >> 1;
	}
	
	public static void resetConfirmation()
	{
	}
	
	public static void prepareConfirmation( String strMain )
	{
	}
	
	/**
	 * Moves the confirmation window down by iWindowInc each step. Past the chain length less
	 * iChain3H less the step it records the depth, turns upward and starts the trader. One step up
	 * it is within four steps of that depth, so it turns down again at half speed. Speeds run 30,
	 * 15, 7, 3, 1, 0, and the window settles near the bottom.
	 */
	public static void updateConfirmation()
	{
		if( bAnimateConfirmation )
		{
			iWindowPosY += iWindowInc;
			
			// bounce back with half the speed
			if( iWindowInc < 0 && iWindowPosY < iMinH - ( iWindowInc << 2 ) )
			{
				iWindowInc *= -1;
				iWindowInc >>= 1;
			}
			
			if( iWindowPosY > iChainLongH - iChain3H - iWindowInc )
			{
				iMinH = iWindowPosY;
				iWindowInc *= -1;
				bTraderAnim = true;
			}
			
			// The trader only slides while it is right of mid screen, 20 pixels per step.
			if( bTraderAnim && iTraderPosX > ( Defines.WIDTH >> 1 ) )
			{
				iTraderPosX -= 20;
			}
		}
	}
	
	/**
	 * Draws the raster behind the table, then restores the full screen clip for later drawing.
	 */
	public static void paintConfirm( Graphics g )
	{
		if( bAnimateConfirmation )
		{
			paintRaster( g );
			paintConfirmationTable( g, iWindowPosY );
			g.setClip( 0, 0, Defines.WIDTH, Defines.HEIGHT );
		}
	}
	
	public static void paintConfirmationTable( Graphics g, int y )
	{
	}
	
	public static void paintConfirmationText( Graphics g, int x, int y )
	{
	}
	
	public static void prepareHint( boolean add, int optionM )
	{	
	}
	
	public static void paintLoading( Graphics g )
	{
	}
	
	/**
	 * Draws three copies of frame 0 side by side, iItemW apart, starting at x; a null sprite draws
	 * nothing.
	 */
	static void drawIconImage( Sprite spr, int x, int y, Graphics g )
	{
		if( spr != null )
		{
			for( int i = 0; i < 3; i++ )
			{
				spr.setFrame( 0 );
				spr.setPosition( x, y );
				spr.paint( g );
				x += iItemW;
			}
		}
	}
	
	/**
	 * Returns side + 3 only for POSITION_DWN; POSITION_TOP and POSITION_MID return side unchanged,
	 * so side 1 at the bottom gives 4.
	 */
	static int returnIndex( int side, int position )
	{
		return ( position != POSITION_MID && position == POSITION_DWN ) ? ( side + 3 ) : ( side );
	}
	
	public static int getSelectedItm()
	{
		return iSelectedItm;
	}
	
	public static void scrollMenuUp()
	{
		if( --iSelectedItm <= 0 )
			iSelectedItm = 0;
	}
	
	/**
	 * With iMenuSize 0 the selection becomes -1.
	 */
	public static void scrollMenuDn()
	{
		if( ++iSelectedItm > iMenuSize - 1 )
			iSelectedItm = iMenuSize - 1;
	}
	
	public static void loadSplash()
	{
		imgSplash = Common.createImage( "/s.png" );
	}
	
	/**
	 * Fills the screen black and centres the splash image when it is loaded.
	 */
	public static void paintMenuBackground( Graphics g )
	{
		g.setColor( 0 );
		g.fillRect( 0, 0, Defines.WIDTH, Defines.HEIGHT );
		
		if( imgSplash != null )
		{
			g.drawImage( imgSplash, Defines.WIDTH >> 1, Defines.HEIGHT >> 1, Defines.ANCHOR_CENTER );
		}
	}
	
	/**
	 * Draws each digit by clipping to one glyph cell at x and shifting the whole strip left by
	 * index times glyph width, so only that glyph shows: with 10 pixel glyphs, '3' draws the strip
	 * at x - 30. A character not in NUMBERS gets index -1, which places the strip right of the
	 * clip and leaves a blank cell.
	 */
	static final void drawNumbers( Graphics g, String str, int x, int y, int index )
	{
		for( int loop = 0; loop < str.length(); loop++ )
		{
			int idx = NUMBERS.indexOf( str.charAt( loop ) );
			g.setClip( x, y, iFontSizes[index][0], iFontSizes[index][1] );
			int clip = iFontSizes[index][0] * idx;
			g.drawImage( imgfonts[index], x - clip, y, Defines.ANCHOR_LEFTTOP );
			x += iFontSizes[index][0] + numSpace;
		}
		// The clip is reset to the full screen so later drawing is not confined to the last glyph
		// cell.
		g.setClip( 0, 0, Defines.WIDTH, Defines.HEIGHT );
	}
	
	/**
	 * Centres the money digits in the first two thirds of the money table plus 2 pixels, and
	 * vertically in the table. Example: table 90 wide, 8 pixel digits, money 150: (60 - 24) >> 1 =
	 * 18, plus 2 gives 20. It must run before paintMoneyBar, which draws strMoney from these
	 * values.
	 */
	public static void updateCoins( int money )
	{
		strMoney = Integer.toString( money );
		iTmpMoney = ( ( ( imgMoneyTable.getWidth() / 3 * 2 ) - ( strMoney.length() * iFontSizes[NUMBER_MONEY][0] ) ) >> 1 ) + 2;
		iMoneyX = Defines.WIDTH - imgMoneyTable.getWidth() - ( iCounterH >> 2 ) + iTmpMoney;
		iMoneyY = ( iCounterH >> 2 ) + ( iMoneyTableH - iFontSizes[NUMBER_MONEY][1] ) / 2;
	}
	
	public static void paintMoneyBar( Graphics g )
	{
		// The table sits at the top right, inset a quarter of the counter height on both axes,
		// matching the offsets updateCoins uses.
		g.drawImage( imgMoneyTable, Defines.WIDTH - iMoneyTableW - ( iCounterH >> 2 ), iCounterH >> 2, 0 );
		drawNumbers( g, strMoney, iMoneyX, iMoneyY, NUMBER_MONEY );
	}
	
	public static boolean pointerIsInWindow( int x, int y )
	{
		return x > iWindowPosX && x < iWindowPosX + getWindowW() && y > iWindowPosY && y < iWindowPosY + getWindowH();
	}
	
	/**
	 * Splits the window height into nb equal rows and divides y relative to the window top by the
	 * row height: height 200, nb 4, window at 20 and y 130 give row 2. An nb larger than the
	 * height makes the row height 0, and the division throws ArithmeticException.
	 */
	public static int getSelectedItem( int x, int y, int nb )
	{
		iItemSize = getWindowH() / nb;
		return ( y - iWindowPosY ) / iItemSize;
	}
	
	public static boolean pointerInMenu( int x, int y )
	{
		return y >= iPointerRegionY1 && y <= iPointerRegionY2;
	}
	
	/**
	 * The hit zone runs from the right button's left edge to the screen edge and from iBtnY down.
	 */
	public static boolean isInRightButton( int x, int y )
	{
		return x >= Defines.WIDTH - iButtonsW - ( iButtonsW >> 2 ) && y >= iBtnY;
	}
	
	public static boolean isInLeftButton( int x, int y )
	{
		// The hit zone runs from the screen's left edge to a quarter width past one button width,
		// and from iBtnY down.
		return x <= iButtonsW + ( iButtonsW >> 2 ) && y >= iBtnY;
	}
	
	// splits text into lines that fit into the given width
	public static final Vector separateText( String strText, int iWidth, int iFontType )
	{
		// Decides only at spaces and newlines. If the text from iStartIndex to the break fits, a
		// newline ends the line and a space becomes the last good break; if not, the line ends at
		// the last good break. Example with one pixel characters and width 6: "aa bb cc" remembers
		// breaks at 2 and 5 and ends the loop with nothing emitted.
		char[] acText = strText.toCharArray();
		Vector vecResult = new Vector();
		int iLen = acText.length;
		int iStartIndex = 0;
		int iLastOkIndex = 0;
		
		for( int i = 0; i < iLen; i++ )
		{
			if( acText[i] == ' ' || acText[i] == '\n' )
			{
				if( getCharsWidth( acText, iStartIndex, i - iStartIndex, iFontType ) < iWidth )
				{
					if( acText[i] == '\n' )
					{
						vecResult.addElement( new String( acText, iStartIndex, i - iStartIndex ) );
						iStartIndex = i + 1;
						iLastOkIndex = iStartIndex;
					}
					else
					{
						iLastOkIndex = i;
					}
				}
				else
				if( iLastOkIndex != 0 )
				{
					// The next line starts at the break itself, so it can begin with a space that
					// prepareText later trims; a newline is stepped back so it is examined again.
					vecResult.addElement( new String( acText, iStartIndex, iLastOkIndex - iStartIndex ) );
					
					if( acText[i] == '\n' )
						i--;
					
					iStartIndex = iLastOkIndex;
					iLastOkIndex = i + 1;
				}
				else
				{
					// No earlier good break exists, so an overlong first word is emitted whole as
					// its own line.
					vecResult.addElement( new String( acText, iStartIndex, i - iStartIndex ) );
					iStartIndex = i + 1;
					iLastOkIndex = iStartIndex;
				}
			}
		}
		
		// The rest is added whole if it fits, otherwise split at the last good break with the
		// second part starting just after it: in the example "aa bb cc" becomes "aa bb" and "cc".
		if( iStartIndex < iLen )
		{
			if( getCharsWidth( acText, iStartIndex, acText.length - iStartIndex, iFontType ) < iWidth )
			{
				vecResult.addElement( new String( acText, iStartIndex, iLen - iStartIndex ) );
			}
			else
			{
				vecResult.addElement( new String( acText, iStartIndex, iLastOkIndex - iStartIndex ) );
				vecResult.addElement( new String( acText, iLastOkIndex + 1, acText.length - iLastOkIndex - 1 ) );
			}
		}
		
		System.gc();
		return vecResult;
	}
	
	public static final int getCharsWidth( char[] acText, int iOffset, int iLength, int ifntType )
	{
		// Measures the characters with the font chosen by type, the same one the separated text
		// will be drawn with.
		return Fonts.getFont( ifntType ).getCharsWidth( acText, iOffset, iLength );
	}
	
	/**
	 * Splits the text and works out paging: the free height leaves out one line, the lines shown
	 * are free height / line height capped at the line count, and that block is centred in the
	 * free height. Example: h 200, font 20: free 180, 9 lines fit; 5 lines give an offset of (180
	 * - 100) >> 1 = 40. It must run before paintText.
	 */
	public static final void prepareText( String str, int w, int h, int type )
	{
		int iFreeH = h - Fonts.getGraphicsFontH( type );
		vecText = separateText( str, w, type );
		iTextLines = vecText.size();
		iTextType = type;
		iTextHeight = Fonts.getGraphicsFontH( iTextType );
		iLinesOnSite = iFreeH / iTextHeight;
		iLinesOnSite = ( iLinesOnSite > iTextLines ) ? ( iTextLines ) : ( iLinesOnSite );
		iActualLine = 0;
		iTextPosY = ( iFreeH - ( iLinesOnSite * iTextHeight ) ) >> 1;
		iPickPointY = 0;
		bShowArrows = iLinesOnSite < iTextLines;
		
		// trim every line and center it horizontally
		for( int line = 0; line < iTextLines; line++ )
		{
			// Replaces each line with its trimmed copy in place, so the centring ignores leading
			// and trailing spaces.
			vecText.add( line, vecText.remove( line ).toString().trim() );
			iTextPosX[line] = ( Defines.WIDTH - Fonts.stringWidth( vecText.elementAt( line ).toString(), iTextType ) ) >> 1;
		}
	}
	
	public static final void paintText( Graphics g, int x, int y )
	{
		if( iTextLines != 0 )
		{
			// Lines start at the given y plus the centring offset from prepareText and move down
			// one font height each.
			iActTextPosY = iTextPosY + y;
			
			for( int i = 0; i < iLinesOnSite; i++ )
			{
				System.out.println( "txt: " + vecText.elementAt( iActualLine + i ).toString() );
				Fonts.drawString( g, iTextPosX[iActualLine + i], iActTextPosY, vecText.elementAt( iActualLine + i ).toString(), iTextType );
				iActTextPosY += iTextHeight;
			}
		}
	}
	
	/**
	 * The top line stops at iTextLines - iLinesOnSite, so the last page stays full.
	 */
	public static void scrollTextDown()
	{
		if( ++iActualLine > iTextLines - iLinesOnSite )
			iActualLine = iTextLines - iLinesOnSite;
	}
	
	public static void scrollTextUp()
	{
		if( --iActualLine < 0 )
			iActualLine = 0;
	}
	
	public static void pickText( int y )
	{
		iPickPointY = y;
	}
	
	// scrolls by one line once the drag exceeds the font height
	public static boolean dragText( int y )
	{
		// The value is positive when the pointer moves up, which scrolls down. The pick point only
		// resets after a scroll, so small moves add up until they reach a line height.
		int iScroll = iPickPointY - y;
		
		if( Math.abs( iScroll ) >= Fonts.getGraphicsFontH( iTextType ) )
		{
			if( iScroll < 0 )
				scrollTextUp();
			
			if( iScroll > 0 )
				scrollTextDown();
			
			iPickPointY = y;
			return true;
		}
		
		return false;
	}
	
	public static void paintArrows( Graphics g )
	{
		if( bShowArrows )
		{
			// Arrows go half a button below the window and are pulled up to stay on screen.
			int y = getWindowPosY() + getWindowH() + ( iButtonsH >> 1 );
			
			if( iButtonsH + y > Defines.HEIGHT )
				y = Defines.HEIGHT - iButtonsH;
			
			// Transform 5 is Sprite.TRANS_ROT90. The first page shows only frame 0, the last page
			// only frame 1, and any other page shows both, centred with a 4 pixel gap.
			sprButtons[3].setTransform( 5 );
			
			if( iActualLine == 0 )
			{
				sprButtons[3].setFrame( 0 );
				sprButtons[3].setPosition( ( Defines.WIDTH - iButtonsW ) >> 1, y );
				sprButtons[3].paint( g );
			}
			else
			if( iActualLine == iTextLines - iLinesOnSite )
			{
				sprButtons[3].setFrame( 1 );
				sprButtons[3].setPosition( ( Defines.WIDTH - iButtonsW ) >> 1, y );
				sprButtons[3].paint( g );
			}
			else
			{
				sprButtons[3].setFrame( 0 );
				sprButtons[3].setPosition( ( Defines.WIDTH - ( iButtonsW * 2 ) - 4 ) >> 1, y );
				sprButtons[3].paint( g );
				
				sprButtons[3].setFrame( 1 );
				sprButtons[3].setPosition( ( ( Defines.WIDTH - ( iButtonsW * 2 ) - 4 ) >> 1 ) + iButtonsW + 4, y );
				sprButtons[3].paint( g );
			}
			
			// The transform is reset so soft buttons drawn later from the same sheet are not
			// rotated.
			sprButtons[3].setTransform( 0 );
		}
	}
	
	public static void paintGameBackground( Graphics g )
	{
		g.setColor( 0x323232 );
		g.fillRect( 0, 0, Defines.WIDTH, Defines.HEIGHT );
	}
	
	public static void paintBackground( Graphics g )
	{
		// The clip is reset first so the fill covers the whole screen even after a soft key left
		// its clip on the button area.
		g.setClip( 0, 0, Defines.WIDTH, Defines.HEIGHT );
		paintGameBackground( g );
		
		if( imgBackground != null )
		{
			// Centred, drawn from its top left corner.
			int iLeft = ( Defines.WIDTH - imgBackground.getWidth() ) >> 1;
			int iTop = ( Defines.HEIGHT - imgBackground.getHeight() ) >> 1;
			g.drawImage( imgBackground, iLeft, iTop, Defines.ANCHOR_LEFTTOP );
		}
	}

	public static void setParamsByRes( int Width, int Height )
	{  
		// Font parameters are set first, then the defaults, then window and quit window tile
		// counts for the exact widths listed; any other width keeps whatever values those fields
		// already hold.
		Fnt.initFontParams( Width, Height );
		
		// default params 
		iTextLayout = 1;
		iGameDoneW = 10;
		iGameDoneH = 10;
		
	    if( Width == 240 )
	    {
			numSpace = 0; 
		    iWinCntX = 12; 
		    iWinCntY = 12;
		    iQuitWinCntX = 12;
		    iQuitWinCntY = 4;
	    }
	    else
	    if( Width == 320 )
	    {
	        // 320 is the only listed width that spaces digits one pixel apart.
	        numSpace = 1;
	    	iWinCntX = 10;
	     	iWinCntY = 10;
	     	iQuitWinCntX = 10;
		    iQuitWinCntY = 3;
	    }  
	    else
	    if( Width == 360 )
	    {
	    	numSpace = 0;
	        iWinCntX = 13;
	        iWinCntY = 13;
	     	iQuitWinCntX = 12;
		    iQuitWinCntY = 4;
	    }
	    else
	    if( Width == 480 )
	    {
	    	numSpace = 0;
	        iWinCntX = 13;
	        iWinCntY = 13;
	        iQuitWinCntX = 12;
		    iQuitWinCntY = 4;
	    }
	    else
	    if( Width == 720 )
	    { 
	    	numSpace = 0;  
	        iWinCntX = 11; 
	        iWinCntY = 12;
	        iQuitWinCntX = 12;
		    iQuitWinCntY = 4;
	    }  
	    else
	    if( Width == 1080 )
	    { 
	    	numSpace = 0;
	        iWinCntX = 11;
	        iWinCntY = 12;
	        iQuitWinCntX = 12;
		    iQuitWinCntY = 4;
	    }     
	    else 
        if( Width == 1200 )
	    {
	    	numSpace = 0;
	        iWinCntX = 11;
	        iWinCntY = 12;
	        iQuitWinCntX = 12;
		    iQuitWinCntY = 4;
	    }
	    else
        if( Width == 1280 )
	    {
	    	numSpace = 0;
	        iWinCntX = 11;
	        iWinCntY = 12;
	        iQuitWinCntX = 12;
		    iQuitWinCntY = 4;
	    }
	}
}
