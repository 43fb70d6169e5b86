/*
 * Drives the game's screen flow as a single view instance. A static state value decides what each
 * frame updates, what it paints and where touches go, moving from the logo through step-by-step
 * splash loading to the menus, character selection, opponent loading and the fight engine. Each
 * paint call takes one lock, advances the current state by one step in updateCanvas, then draws it
 * in updatePaint, so long loads are split into one piece per frame behind a progress bar. The
 * splash, menu-loading and menu-unloading passes keep step counters that their bar painters also
 * read. State changes go through setCanvasState, which records the previous state and retunes
 * sound.
 */
package com.game.kungfucombat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.menu.CharacterSelectionMenu;
import com.garlevel.menu.ExitMenu;
import com.garlevel.menu.MainMenu;
import com.garlevel.menu.OpponentLoadingScreen;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.tint.Tint;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GameCanvas;
import com.garlevel.utility.Resources;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;

public class KungFuCombatCanvas extends GameCanvas {

	/**
	 * Current screen state, static so getCanvasState can read it without the instance; in this
	 * class it is written only by setCanvasState.
	 */
	private static int canvasState;
	/**
	 * State that was current before the last setCanvasState call, or whatever
	 * setPrevousCanvasState last stored.
	 */
	private int prevousCanvasState;

	/**
	 * Single shared instance, created lazily by either getInstance overload.
	 */
	private static KungFuCombatCanvas fightCanvas = null;
	/**
	 * Set by hideNotify and cleared by showNotify; while true, updateCanvas skips all state logic
	 * but painting continues.
	 */
	public static boolean isHideNotifyCalled=false;
	/**
	 * Index of the next splash loading step; it only increases, and reaching maxSplashLoadCount
	 * ends the splash.
	 */
	private int splashLoadCount;
	/**
	 * Frames the logo has been shown for, counted up to Constants.LOGO_TIME.
	 */
	private int waitingCnt;

	/**
	 * Splash bar length in steps; counts 14 to 19 load nothing and only advance the bar.
	 */
	private int maxSplashLoadCount = 20;
	/**
	 * Step index shared by menuLoading, menuUnLoading and the menu loading bar; menuLoading resets
	 * it to 0 when it finishes.
	 */
	private int menuCurrentloadingCount = 0;
	/**
	 * menuLoading finishes once the counter exceeds this, so counter values above 8 reach the
	 * default case and only advance the bar.
	 */
	private int menuMaxloadingCount = 20;

	// To handle all menus
	private ScrollableContainer mainMenu = null;
	private ScrollableContainer ingameMenu = null;
	private ScrollableContainer winMenu = null;
	private ScrollableContainer characterSelectionMenu = null;
	private ScrollableContainer opponentLoadingScreen = null;
	private ScrollableContainer rateusMenu = null;
	private ScrollableContainer exitMenu = null;

	/**
	 * Logo bitmap fetched by updatePaint in the logo state; updateCanvas counts logo frames only
	 * while it is non-null and drops it when the logo time ends.
	 */
	private Bitmap Logo;
	/**
	 * Lock shared by paint and the three pointer handlers, so a touch is not handled while a
	 * frame's update and paint are running.
	 */
	private Object lockobj = new Object();
	/**
	 * Paint passed to every draw for this view; loadAtLogo turns on anti-aliasing, bitmap
	 * filtering and dithering.
	 */
	public Paint paintCanvas = new Paint();

	// resolution specific initialization for text
	public int FONT_SIZE_BIG;
	/**
	 * These four sizes are filled by resolutionSpecificSetting from Resources.getResValue(); they
	 * start at 0 and an unlisted resolution value leaves them unchanged.
	 */
	public int FONT_SIZE_BIG_TITTLE;
	public int FONT_SIZE_MEDIUM;
	public int FONT_SIZE_SMALL;

	/**
	 * Lets the first paint draw once before any update, so the logo bitmap is already loaded when
	 * updateCanvas first checks it.
	 */
	private boolean paintedOnce = false;

	/**
	 * Private so instances come only from getInstance.
	 */
	private KungFuCombatCanvas(Context context) {
		super(context);
	}

	/**
	 * Creates the instance on the first call; later calls return it and ignore the given context.
	 */
	public static KungFuCombatCanvas getInstance(Context context) {

		if (fightCanvas == null) {
			fightCanvas = new KungFuCombatCanvas(context);
		}
		return fightCanvas;
	}

	/**
	 * Same lazy singleton, but builds with the static context field from GameCanvas when no
	 * instance exists yet.
	 */
	public static KungFuCombatCanvas getInstance() {

		if (fightCanvas == null) {
			fightCanvas = new KungFuCombatCanvas(context);
		}
		return fightCanvas;
	}

	/**
	 * Runs once when the logo time ends: initializes Resources if not done yet, loads the splash
	 * image so the next state can draw it, and records the view's size as the screen size used by
	 * later layout and touch rotation.
	 */
	private void loadAtLogo() {

		if (!Resources.inited) {
			Resources.getInstance();
			Resources.init(context);
		}
		
		Constants.SPLASH_IMAGE.loadImage();
		// Read here rather than at construction because a view has no size until it has been laid
		// out.
		Constants.SCREEN_WIDTH = getWidth();
		Constants.SCREEN_HEIGHT = getHeight();
		

		Tint.getInstance().createTintingObjects();

		paintCanvas.setAntiAlias(true);
		paintCanvas.setFilterBitmap(true);
		paintCanvas.setDither(true);
	}
	
	/**
	 * Left empty; per-frame logic runs from paint through updateCanvas instead.
	 */
	@Override
	public void update() {
	}

	/**
	 * Advances the current state by one frame's work; it runs only while the screen is on and the
	 * view is not hidden, so loading counters stop during pauses.
	 */
	public void updateCanvas() {
		if(GameActivity.wasScreenOn && !isHideNotifyCalled)
		{
		switch (canvasState) {
		case Constants.LOGO_STATE:
			// show the logo for a few frames before loading
			if (Logo != null) {
				// With a LOGO_TIME of N, the switch happens on the (N + 1)th frame with a logo,
				// after which the splash loader starts at step 0.
				if (waitingCnt < Constants.LOGO_TIME)
					waitingCnt++;

				else {
					loadAtLogo();
					waitingCnt = 0;
					Constants.port();
					Logo = null;
					Constants.ENGLISH_SELECTED = true;
					getInstance().setCanvasState(Constants.SPLASH_LOADING_SCREEN_STATE);
				}
			}
			break;
		case Constants.SPLASH_LOADING_SCREEN_STATE:
			OnLoadingAtSplash();
			break;
		case Constants.MENU_LOADING_STATE:
			// Runs on every frame of this state, before that frame's single menu loading step.
			KungFuCombatEngine.getInstance().unLoadEngnie();
			menuLoading();
		    break;
		case Constants.MENU_STATE:
			MainMenu.getInstance().update();
			break;
		case Constants.GAME_LOADING_STATE:
			// Waits for the opponent screen animation, then on each frame performs one menu
			// unloading step and calls the engine loader.
			if (OpponentLoadingScreen.getInstance().isAnimOver())
			{
				menuUnLoading();
				KungFuCombatEngine.getInstance().loadEngnie();
			}
			break;
		case Constants.INGAME_STATE:
			KungFuCombatEngine.getInstance().updateEngnie();

			break;
		case Constants.CHARACTER_SELCTION_STATE:
			CharacterSelectionMenu.getInstance().update();
			break;
		default:
			break;
		}
		}
	}

	/**
	 * Loads the fighter with id 1 to 6: its GT file into the matching PlayerNGTantra, two GAnim
	 * objects built from the first two AnimIds into PlayerAnim row id - 1, each reset, and a
	 * bitmap of module PLAYER_MODULE_ID[id - 1] into PlayerN. Any other id does nothing. For id 3
	 * the file is player3.GT and the row is PlayerAnim[2].
	 */
	private void loadPlayerModule(int playerId) {
		switch (playerId) {
		case 1:
			Constants.Player1GTantra.LoadAnimations(GTantra.getFileByteData(
					"player1.GT", KungFuCombatMidlet.getInstance()), false,
					GameIds.AnimIds);
			Constants.PlayerAnim[playerId - 1][0] = new GAnim(
					Constants.Player1GTantra, GameIds.AnimIds[0]);
			Constants.PlayerAnim[playerId - 1][1] = new GAnim(
					Constants.Player1GTantra, GameIds.AnimIds[1]);
			for (int i = 0; i < Constants.PlayerAnim[playerId - 1].length; i++) {
				Constants.PlayerAnim[playerId - 1][i].reset();
			}
			// Bitmap.createBitmap(Bitmap) gives an immutable bitmap with the module image's
			// pixels; menuUnLoading later recycles this field.
			Constants.Player1 = Bitmap
					.createBitmap(Constants.Player1GTantra
							.getModuleImage(GameIds.PLAYER_MODULE_ID[0]));
			break;
		case 2:

			Constants.Player2GTantra.LoadAnimations(GTantra.getFileByteData(
					"player2.GT", KungFuCombatMidlet.getInstance()), false,
					GameIds.AnimIds);
			Constants.PlayerAnim[playerId - 1][0] = new GAnim(
					Constants.Player2GTantra, GameIds.AnimIds[0]);
			Constants.PlayerAnim[playerId - 1][1] = new GAnim(
					Constants.Player2GTantra, GameIds.AnimIds[1]);
			for (int i = 0; i < Constants.PlayerAnim[playerId - 1].length; i++) {
				Constants.PlayerAnim[playerId - 1][i].reset();
			}
			Constants.Player2 = Bitmap
					.createBitmap(Constants.Player2GTantra
							.getModuleImage(GameIds.PLAYER_MODULE_ID[1]));

			break;

		case 3:
			Constants.Player3GTantra.LoadAnimations(GTantra.getFileByteData(
					"player3.GT", KungFuCombatMidlet.getInstance()), false,
					GameIds.AnimIds);
			Constants.PlayerAnim[playerId - 1][0] = new GAnim(
					Constants.Player3GTantra, GameIds.AnimIds[0]);
			Constants.PlayerAnim[playerId - 1][1] = new GAnim(
					Constants.Player3GTantra, GameIds.AnimIds[1]);
			for (int i = 0; i < Constants.PlayerAnim[playerId - 1].length; i++) {
				Constants.PlayerAnim[playerId - 1][i].reset();
			}
			Constants.Player3 = Bitmap
					.createBitmap(Constants.Player3GTantra
							.getModuleImage(GameIds.PLAYER_MODULE_ID[2]));

			break;

		case 4:
			Constants.Player4GTantra.LoadAnimations(GTantra.getFileByteData(
					"player4.GT", KungFuCombatMidlet.getInstance()), false,
					GameIds.AnimIds);
			Constants.PlayerAnim[playerId - 1][0] = new GAnim(
					Constants.Player4GTantra, GameIds.AnimIds[0]);
			Constants.PlayerAnim[playerId - 1][1] = new GAnim(
					Constants.Player4GTantra, GameIds.AnimIds[1]);
			for (int i = 0; i < Constants.PlayerAnim[playerId - 1].length; i++) {
				Constants.PlayerAnim[playerId - 1][i].reset();
			}
			Constants.Player4 = Bitmap
					.createBitmap(Constants.Player4GTantra
							.getModuleImage(GameIds.PLAYER_MODULE_ID[3]));

			break;
		case 5:
			Constants.Player5GTantra.LoadAnimations(GTantra.getFileByteData(
					"player5.GT", KungFuCombatMidlet.getInstance()), false,
					GameIds.AnimIds);
			Constants.PlayerAnim[playerId - 1][0] = new GAnim(
					Constants.Player5GTantra, GameIds.AnimIds[0]);
			Constants.PlayerAnim[playerId - 1][1] = new GAnim(
					Constants.Player5GTantra, GameIds.AnimIds[1]);
			for (int i = 0; i < Constants.PlayerAnim[playerId - 1].length; i++) {
				Constants.PlayerAnim[playerId - 1][i].reset();
			}
			Constants.Player5 = Bitmap
					.createBitmap(Constants.Player5GTantra
							.getModuleImage(GameIds.PLAYER_MODULE_ID[4]));

			break;
		case 6:
			Constants.Player6GTantra.LoadAnimations(GTantra.getFileByteData(
					"player6.GT", KungFuCombatMidlet.getInstance()), false,
					GameIds.AnimIds);
			Constants.PlayerAnim[playerId - 1][0] = new GAnim(
					Constants.Player6GTantra, GameIds.AnimIds[0]);
			Constants.PlayerAnim[playerId - 1][1] = new GAnim(
					Constants.Player6GTantra, GameIds.AnimIds[1]);
			for (int i = 0; i < Constants.PlayerAnim[playerId - 1].length; i++) {
				Constants.PlayerAnim[playerId - 1][i].reset();
			}
			Constants.Player6 = Bitmap
					.createBitmap(Constants.Player6GTantra
							.getModuleImage(GameIds.PLAYER_MODULE_ID[5]));

			break;
		default:
			break;
		}
	}

	/**
	 * Called when the view becomes visible again: lets updateCanvas run and restarts sound unless
	 * music is off or the state is logo, menu loading or game loading. In game, sound follows the
	 * engine's state; elsewhere it follows the canvas state.
	 */
	public void showNotify() {
		Log.e("showNotify", "--------showNotify");
		
		isHideNotifyCalled=false;
		if (!SoundManager.getInstance().isMusicOff
				&& getCanvasState() != Constants.LOGO_STATE && getCanvasState() != Constants.MENU_LOADING_STATE && getCanvasState() != Constants.GAME_LOADING_STATE) {
			if (canvasState == Constants.INGAME_STATE) {
				SoundManager
						.getInstance()
						.updateSoundInEngineState(
								KungFuCombatEngine.getEngnieState());
			}else{
			// resume all sounds associated with current canvas state
			SoundManager.getInstance().updateSoundInCanvasState(canvasState);
			
			}

		}
	}

	/**
	 * Called when the view is hidden: freezes updateCanvas through isHideNotifyCalled and stops
	 * both the media player and sound effects.
	 */
	public void hideNotify() {
		Log.e("hideNotify", "--------hideNotify");
		isHideNotifyCalled=true;
		// stop mediaplayer
		SoundManager.getInstance().stopMediaPlayer();
		SoundManager.getInstance().stopSound();
	}

	/**
	 * Loads the button images, then the three images that loadImages shares with menu reloading;
	 * unLoadImages clears only those three, not these buttons.
	 */
	private void loadImagesAtSplash() {
		Constants.Img_BTN_BG.loadImage();
		Constants.Img_PlayButton.loadImage();
		Constants.Img_Play.loadImage();
		Constants.Img_Exit.loadImage();
		Constants.Img_SoundOn.loadImage();
		Constants.Img_SoundOff.loadImage();
		Constants.Img_MusicOn.loadImage();
		Constants.Img_MusicOff.loadImage();

		Constants.Img_Back.loadImage();
		Constants.Img_Next.loadImage();
		Constants.Img_Home.loadImage();

		loadImages();

	}

	/**
	 * Loads the three images that unLoadImages clears before a match and menuLoading reloads
	 * afterwards; SPLASH_IMAGE may already be loaded from loadAtLogo.
	 */
	private void loadImages() {
		Constants.SPLASH_IMAGE.loadImage();
		Constants.AD_IMAGE.loadImage();
		Constants.practiceButtonImage.loadImage();

	}

	private void unLoadImages() {
		Constants.SPLASH_IMAGE.clear();
		Constants.AD_IMAGE.clear();
		Constants.practiceButtonImage.clear();
	}

	/**
	 * Performs one splash step per frame, chosen by splashLoadCount: font, sounds, loadRMS,
	 * images, main menu, the six fighters, hand image and HUD, character selection, then the
	 * opponent loading screen. Counts 14 to 19 load nothing and only fill the bar. When the count
	 * reaches 20 the menu state starts and the splash music plays unless it is already playing.
	 */
	private void OnLoadingAtSplash() {
		switch (splashLoadCount) {
		case 0:
			loadFont();
			splashLoadCount++;
			break;

		case 1:
			SoundManager.getInstance().initAllSounds(context);
			splashLoadCount++;

			break;

		case 2:
			KungFuCombatMidlet.getInstance().loadRMS();
			splashLoadCount++;
			break;

		case 3:

			loadImagesAtSplash();
			splashLoadCount++;

			break;

		case 4:
			MainMenu.getInstance().load();
			splashLoadCount++;
			break;
		case 5:
			loadPlayerModule(1);

			splashLoadCount++;
			break;
		case 6:
			loadPlayerModule(2);
			splashLoadCount++;
			break;
		case 7:
			loadPlayerModule(3);
			splashLoadCount++;
			break;
		case 8:
			loadPlayerModule(4);
			splashLoadCount++;
			break;
		case 9:
			loadPlayerModule(5);
			splashLoadCount++;
			break;
		case 10:
			loadPlayerModule(6);
			splashLoadCount++;
			break;

		case 11:
			Constants.handImage.loadImage();
			Constants.loadHudGT();
			splashLoadCount++;
			break;
		case 12:
			CharacterSelectionMenu.getInstance().load();
			splashLoadCount++;
			break;
		case 13:
			OpponentLoadingScreen.getInstance().load();
			splashLoadCount++;
			break;

		default:
			splashLoadCount++;
			break;
		}
		// Checked after the step, so the frame that runs count 19 also switches to the menu and
		// the splash bar is never drawn at count 20.
		if (splashLoadCount >= maxSplashLoadCount) {
			setCanvasState(Constants.MENU_STATE);
			if (!SoundManager.getInstance().isPlaying(SoundManager.SOUND_SPLASH_BG))
			{
			SoundManager.getInstance().playSound(SoundManager.SOUND_SPLASH_BG, true);
			}
		}
	}

	/**
	 * Performs one unloading step per frame before a match, freeing menu images, the main menu,
	 * each fighter's bitmap, animations and GT data, then character selection. It starts from
	 * whatever the shared counter holds, which is 0 after menuLoading finishes, and it neither
	 * resets the counter nor changes state.
	 */
	private void menuUnLoading() {

		switch (menuCurrentloadingCount) {
		case 0:

			
			unLoadImages();
			menuCurrentloadingCount++;
			break;

		case 1:
			MainMenu.getInstance().unload();
			menuCurrentloadingCount++;
			break;
			
		
			
		case 2:
			// PlayerN must be non-null here because isRecycled is called on it directly;
			// loadPlayerModule during the splash or menu loading sets it.
			if (!Constants.Player1.isRecycled())
				Constants.Player1.recycle();
			Constants.Player1 = null;
			Constants.PlayerAnim[0][0] = null;
			Constants.PlayerAnim[0][1] = null;
			Constants.Player1GTantra.unload();
			menuCurrentloadingCount++;
			break;
		case 3:
			if (!Constants.Player2.isRecycled())
				Constants.Player2.recycle();
			Constants.Player2 = null;
			Constants.PlayerAnim[1][0] = null;
			Constants.PlayerAnim[1][1] = null;
			Constants.Player2GTantra.unload();
			menuCurrentloadingCount++;
			break;
		case 4:
			if (!Constants.Player3.isRecycled())
				Constants.Player3.recycle();
			Constants.Player3 = null;
			Constants.PlayerAnim[2][0] = null;
			Constants.PlayerAnim[2][1] = null;
			Constants.Player3GTantra.unload();

			menuCurrentloadingCount++;
			break;
		case 5:
			if (!Constants.Player4.isRecycled())
				Constants.Player4.recycle();
			Constants.Player4 = null;
			Constants.PlayerAnim[3][0] = null;
			Constants.PlayerAnim[3][1] = null;
			Constants.Player4GTantra.unload();

			menuCurrentloadingCount++;
			break;
		case 6:
			if (!Constants.Player5.isRecycled())
				Constants.Player5.recycle();
			Constants.Player5 = null;
			Constants.PlayerAnim[4][0] = null;
			Constants.PlayerAnim[4][1] = null;
			Constants.Player5GTantra.unload();

			menuCurrentloadingCount++;
			break;

		case 7:
			if (!Constants.Player6.isRecycled())
				Constants.Player6.recycle();
			Constants.Player6 = null;
			Constants.PlayerAnim[5][0] = null;
			Constants.PlayerAnim[5][1] = null;
			Constants.Player6GTantra.unload();

			menuCurrentloadingCount++;
			break;

		case 8:
			CharacterSelectionMenu.getInstance().unLoad();
			menuCurrentloadingCount++;
			
		default:
			menuCurrentloadingCount++;
			break;
		}

	}

	/**
	 * Performs one reloading step per frame after a match: the three shared images, the main menu,
	 * the six fighters in order, then character selection, restoring what menuUnLoading freed. The
	 * menu loading bar reads the same counter.
	 */
	private void menuLoading() {
		switch (menuCurrentloadingCount) {
		case 0:

			
			loadImages();
			menuCurrentloadingCount++;
			break;

		case 1:
			MainMenu.getInstance().load();
			menuCurrentloadingCount++;
			break;
			
		case 2:
			loadPlayerModule(1);

			menuCurrentloadingCount++;
			break;
		case 3:
			loadPlayerModule(2);
			menuCurrentloadingCount++;
			break;
		case 4:
			loadPlayerModule(3);
			menuCurrentloadingCount++;
			break;
		case 5:
			loadPlayerModule(4);
			menuCurrentloadingCount++;
			break;
		case 6:
			loadPlayerModule(5);
			menuCurrentloadingCount++;
			break;
		case 7:
			loadPlayerModule(6);
			menuCurrentloadingCount++;
			break;

		case 8:
			CharacterSelectionMenu.getInstance().load();
			menuCurrentloadingCount++;

		default:
			menuCurrentloadingCount++;
			break;
		}
		// Strictly greater, so the bar is still drawn at count 20; on a 400 px bar that fills 20 *
		// 400 / 21 = 380 px. This counter and the engine's loading counter are zeroed for the next
		// pass, then a practice match returns to the menu and loads an ad, while any other match
		// goes to character selection.
		if (menuCurrentloadingCount > menuMaxloadingCount) {
			menuCurrentloadingCount = 0;
			KungFuCombatEngine.getInstance().setEngineLoadingCounter(0);
			if (Constants.IsPracticeMatch) {
				 setCanvasState(Constants.MENU_STATE);

				KungFuCombatMidlet.apponAds.loadAd(1);
			} else {
				setCanvasState(Constants.CHARACTER_SELCTION_STATE);

			}

		}

	}

	/**
	 * Every state change in this class goes through here: it disables ads, resets character
	 * selection when entering it, keeps the old state for getPreveousCanvasState and updates sound
	 * for the new state. Setting the same state again overwrites the previous state with that same
	 * value.
	 */
	public void setCanvasState(int state) {
		GameActivity.disableAdvertise();
		if (state == Constants.CHARACTER_SELCTION_STATE) {
			CharacterSelectionMenu.getInstance().reset();
		}
		prevousCanvasState = canvasState;
		canvasState = state;
		SoundManager.getInstance().updateSoundInCanvasState(canvasState);
	}

	/**
	 * Static accessor, used for example by showNotify to skip sound resumes in the loading states.
	 */
	public static int getCanvasState() {
		return canvasState;
	}

	/**
	 * Resets EventQueue, marks input as touch, maps portrait coordinates, then routes the press by
	 * state; the logo, splash and game loading states ignore presses.
	 */
	@Override
	public void pointerPressed(int x, int y, int ptrId) {

		synchronized (lockobj) {
			EventQueue.getInstance().reset();
			if (Constants.isMobileTouch == false) {
				Constants.isMobileTouch = true;
			}
			// Swaps the axes and flips the old x into y: with SCREEN_HEIGHT 480, a touch at (100,
			// 300) becomes (300, 380).
			if (Util.isPortraitMode) {
				// rotate touch coordinates for portrait mode
				int swaper = x;
				x = y;
				y = swaper;
				y = Constants.SCREEN_HEIGHT - y;
			}
			switch (canvasState) {
			case Constants.MENU_LOADING_STATE:
				// Hit box matches where paintLoadBarForMenu centers AD_IMAGE during menu loading;
				// a tap inside opens the store page and reports the click to Analytics.
				if (Util.isInRect(
						(Constants.SCREEN_WIDTH - Constants.AD_IMAGE.getWidth()) >> 1,
						(Constants.SCREEN_HEIGHT - Constants.AD_IMAGE
								.getHeight()) >> 1, Constants.AD_IMAGE
								.getWidth(), Constants.AD_IMAGE.getHeight(), x,
						y)) {
					GameActivity
							.callBrowser("market://details?id=com.example.app&referrer=utm_source%3Dnativefight");
					Analytics.NativeAdClicked();
				}
				break;

			case Constants.INGAME_STATE:
				KungFuCombatEngine.getInstance().pointerPressed(x, y, ptrId);

				break;

			case Constants.MENU_STATE:
				MainMenu.getInstance().pointerPressed(x, y);
				break;

			case Constants.CHARACTER_SELCTION_STATE:
				CharacterSelectionMenu.getInstance().pointerPressed(x, y);

				break;
			case Constants.EXIT_STATE:
				ExitMenu.getInstance().pointerPressed(x, y);
				break;
			default:
				break;

			}
		}
	}

	/**
	 * Same rotation and routing as pointerPressed, without the menu loading case; an exception
	 * from a handler is printed and not passed to the caller.
	 */
	@Override
	public void pointerReleased(int x, int y, int ptrId) {

		synchronized (lockobj) {
			if (Util.isPortraitMode) {
				// rotate touch coordinates for portrait mode
				int swaper = x;
				x = y;
				y = swaper;
				y = Constants.SCREEN_HEIGHT - y;
			}
			try {
				switch (canvasState) {


				case Constants.INGAME_STATE:

						KungFuCombatEngine.getInstance().pointerReleased(x, y,
								ptrId);
					

					break;

				case Constants.MENU_STATE:
					MainMenu.getInstance().pointerReleased(x, y);
					break;

				case Constants.CHARACTER_SELCTION_STATE:
					CharacterSelectionMenu.getInstance().pointerReleased(x, y);

					break;
				case Constants.EXIT_STATE:
					ExitMenu.getInstance().pointerReleased(x, y);
					break;
				default:
					break;

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Routes drags with the same rotation; unlike pointerReleased, exceptions here reach the
	 * caller.
	 */
	@Override
	public void pointerDragged(int x, int y, int ptrId) {
		synchronized (lockobj) {
			if (Util.isPortraitMode) {
				// rotate touch coordinates for portrait mode
				int swaper = x;
				x = y;
				y = swaper;
				y = Constants.SCREEN_HEIGHT - y;
			}
			switch (canvasState) {

			case Constants.INGAME_STATE:

				KungFuCombatEngine.getInstance()
						.pointerDragged(x, y, ptrId);
				

				break;

			case Constants.MENU_STATE:
				MainMenu.getInstance().pointerDragged(x, y);
				break;

			case Constants.CHARACTER_SELCTION_STATE:
				CharacterSelectionMenu.getInstance().pointerDragged(x, y);

				break;
			case Constants.EXIT_STATE:
				ExitMenu.getInstance().pointerDragged(x, y);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Draws with the shared paintCanvas.
	 */
	public void paint(Canvas canvas) {
		paint(canvas, paintCanvas);
	}

	/**
	 * Per-frame entry point: under lockobj it advances the state with updateCanvas and then draws
	 * the result, so touches cannot change state between the two. Any exception is printed and the
	 * rest of the frame is skipped. The very first call also draws before updating, so the logo
	 * bitmap exists for the first update.
	 */
	protected void paint(Canvas g, Paint paintObject) {

		try {
			synchronized (lockobj) {

				if (!paintedOnce) {
					updatePaint(g, paintObject);
					paintedOnce = true;
				}

				updateCanvas();

				updatePaint(g, paintObject);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Draws the current state; apart from loading the logo bitmap and the lazy loading images it
	 * changes no state. Exit draws the main menu with the exit menu on top, and game loading draws
	 * the engine's bar with the opponent screen over it.
	 */
	public void updatePaint(Canvas g, Paint paintObject) {
		switch (canvasState) {

		case Constants.LOGO_STATE:
			paintObject.setColor(0xffffffff);
			GraphicsUtil.fillRect(0, 0, getWidth(), getHeight(), g, paintObject);
			
				if(Logo==null) {
					// Loaded from app resources on the first logo paint; updateCanvas clears the
					// field when it leaves the logo state.
					Drawable logoDrawable = GameActivity.getInstance().getResources().getDrawable(R.drawable.appon_logo);
					Logo = ((BitmapDrawable)logoDrawable).getBitmap();
				}
			
			// Subtraction binds tighter than the shift, so the logo is centered: a 200 px logo on
			// a 480 px wide view is drawn at x = (480 - 200) >> 1 = 140.
			if(Logo!=null)
				GraphicsUtil.drawBitmap(g, Logo, getWidth() - Logo.getWidth() >> 1, getHeight() - Logo.getHeight() >> 1, 0, paintObject);
			
			break;

		
		case Constants.SPLASH_LOADING_SCREEN_STATE:
			GraphicsUtil.drawBitmap(g, Constants.SPLASH_IMAGE.getImage(),
					( Constants.SCREEN_WIDTH - Constants.SPLASH_IMAGE
							.getWidth() ) >> 1, ( Constants.SCREEN_HEIGHT - Constants.SPLASH_IMAGE
									.getHeight() ) >> 1, 0, paintObject);
			paintLoadAtSplash(g, paintObject);

			break;

		case Constants.MENU_LOADING_STATE:

			 // Passing -1 selects the menu variant, which shows the ad image in the middle and no
			 // text label.
			 paintLoadBarForMenu(g, -1, paintObject);
			break;

		case Constants.CHARACTER_SELCTION_STATE:
			CharacterSelectionMenu.getInstance().paint(g, paintObject);

			break;
		case Constants.GAME_LOADING_STATE:
			KungFuCombatEngine.getInstance().paintLoadBarForIngame(g, 0,
					paintObject);
			OpponentLoadingScreen.getInstance().paint(g,paintObject);
			break;
		case Constants.INGAME_STATE:
			KungFuCombatEngine.getInstance().paintEngnie(g, paintObject);

			break;
		case Constants.MENU_STATE:
			MainMenu.getInstance().paint(g, paintObject);
			break;
		case Constants.EXIT_STATE:
			MainMenu.getInstance().paint(g, paintObject);
			ExitMenu.getInstance().paint(g, paintObject);
			break;
		default:
			break;
		}
	}

	
	public int getPreveousCanvasState() {
		return prevousCanvasState;
	}

	public void setPrevousCanvasState(int prevousCanvasState) {
		this.prevousCanvasState = prevousCanvasState;
	}

	/**
	 * Sets the resolution font sizes first, then creates FONT_IMPACT from BellGot0.otf.
	 */
	public void loadFont() {
		resolutionSpecificSetting();
		if (Resources.getResValue() == 0)
			Constants.FONT_IMPACT = new GFont(2, "BellGot0.otf", KungFuCombatMidlet.getInstance());
		else {
			Constants.FONT_IMPACT = new GFont(2, "BellGot0.otf", KungFuCombatMidlet.getInstance());
		}
	}

	/**
	 * Maps Resources.getResValue() 0 to 5 to font sizes that grow with the value, from a big size
	 * of 12 at 0 to 72 at 5; other values leave the fields as they were.
	 */
	private void resolutionSpecificSetting() {

		switch (Resources.getResValue()) {
		case 0:
			FONT_SIZE_BIG = 12;
			FONT_SIZE_BIG_TITTLE = 16;
			FONT_SIZE_MEDIUM = 10;
			FONT_SIZE_SMALL = 10;

			break;
		case 1:
			FONT_SIZE_BIG = 16;
			FONT_SIZE_BIG_TITTLE = 23;
			FONT_SIZE_MEDIUM = 13;
			FONT_SIZE_SMALL = 11;

			break;
		case 2:
			FONT_SIZE_BIG = 25;
			FONT_SIZE_BIG_TITTLE = 35;
			FONT_SIZE_MEDIUM = 21;
			FONT_SIZE_SMALL = 17;
			break;
		case 3:
			FONT_SIZE_BIG = 36;
			FONT_SIZE_BIG_TITTLE = 50;
			FONT_SIZE_MEDIUM = 30;
			FONT_SIZE_SMALL = 24;

			break;
		case 4:
			FONT_SIZE_BIG = 54;
			FONT_SIZE_BIG_TITTLE = 75;
			FONT_SIZE_MEDIUM = 45;
			FONT_SIZE_SMALL = 36;

			break;
		case 5:
			FONT_SIZE_BIG = 72;
			FONT_SIZE_BIG_TITTLE = 100;
			FONT_SIZE_MEDIUM = 60;
			FONT_SIZE_SMALL = 48;

			break;
		default:
			break;

		}
	}

	/**
	 * Fills the screen with black at the given alpha, 0 clear to 255 opaque. setAlpha comes after
	 * setColor because setColor also sets alpha from the color's 0xff, and the caller's Paint
	 * keeps this color and alpha afterwards.
	 */
	public void paintAplha(Canvas g, int value, Paint p) {

		p.setColor(0xff000000);
		p.setAlpha(value);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, g, p);

	}

	/**
	 * Same as paintAplha, but with white.
	 */
	public void paintWhiteAplha(Canvas g, int value, Paint p) {

		p.setColor(0xffffffff);
		p.setAlpha(value);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, g, p);

	}

	/**
	 * Same white fill as paintWhiteAplha.
	 */
	public void paintWhileAplha(Canvas g, int value, Paint p) {

		p.setColor(0xffffffff);
		p.setAlpha(value);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, g, p);

	}

	/**
	 * Fills only the given rectangle; the alpha argument replaces the color's own alpha.
	 */
	public void paintAplhaInCertainArea(Canvas g, int x, int y, int w, int h,
			int value, int color, Paint p) {

		p.setColor(color);
		p.setAlpha(value);
		GraphicsUtil.fillRect(x, y, w, h, g, p);

	}

	/**
	 * Rounded variant of paintAplhaInCertainArea, with the corner shape decided by
	 * GraphicsUtil.fillRoundRect.
	 */
	public void paintRoundAplhaInCertainArea(Canvas g, int x, int y, int w,
			int h, int value, int color, Paint p) {

		p.setColor(color);
		p.setAlpha(value);
		GraphicsUtil.fillRoundRect(x, y, w, h, g, p);

	}

	/**
	 * Draws the splash progress bar at 0.8 times its size around its centre: the empty bar, the
	 * full bar clipped to the progress width, then the marker image at the fill edge. The three
	 * loading images are loaded lazily on first use.
	 */
	private void paintLoadAtSplash(Canvas g, Paint paintObject) {

		int x, y, widht, currentLevel, loadBarEnd;

		currentLevel = splashLoadCount;

		loadBarEnd = maxSplashLoadCount;

		if (Constants.IMG_LOADING_0.isNull()) {
			Constants.IMG_LOADING_0.loadImage();
		}
		if (Constants.IMG_LOADING_1.isNull()) {
			Constants.IMG_LOADING_1.loadImage();
		}
		if (Constants.IMG_LOADING_2.isNull()) {
			Constants.IMG_LOADING_2.loadImage();
		}
		if (currentLevel <= loadBarEnd) {
			widht = Constants.IMG_LOADING_0.getWidth();
			x = (Constants.SCREEN_WIDTH >> 1) - (widht >> 1);
			// Places the bar one and a half bar heights above the bottom: a 40 px bar on a 480 px
			// screen gets y = 480 - (40 + 20) = 420.
			y = Constants.SCREEN_HEIGHT
					- (Constants.IMG_LOADING_0.getHeight() + (Constants.IMG_LOADING_0
							.getHeight() >> 1));

			// scale pivot is the centre of the loading bar
			int xMid = (Constants.IMG_LOADING_0.getWidth() >> 1) + x;
			int yMid = (Constants.IMG_LOADING_0.getHeight() >> 1) + y;

			// Progress width: on a 400 px bar at step 10 of 20, w = 10 * 400 / 21 = 190.
			int w = (currentLevel * widht) / ((loadBarEnd + 1));

			g.save();

			g.scale(0.8f, 0.8f, xMid, yMid);
			g.drawBitmap(Constants.IMG_LOADING_0.getImage(), x, y, paintObject);
			// clipRect after scale is applied in the scaled coordinates, so the clip lines up with
			// the scaled bar image.
			g.clipRect(x, y, x + w, Constants.IMG_LOADING_0.getHeight() + y);

			
			g.drawBitmap(Constants.IMG_LOADING_1.getImage(), x, y, paintObject);
			g.restore();

			g.save();
			g.scale(0.8f, 0.8f, xMid, yMid);
			// The marker sits a quarter of its width left of the fill edge and is drawn after
			// restore with a fresh scale, so the progress clip does not cut it.
			g.drawBitmap(Constants.IMG_LOADING_2.getImage(), x + w
					- (Constants.IMG_LOADING_2.getWidth() >> 2), y, paintObject);
			g.restore();
		}
	}

	/**
	 * Always returns 0.
	 */
	public int getSplashScreenId() {
		return 0;
	}

	/**
	 * Draws a full-screen gradient and the menu loading bar from menuCurrentloadingCount, with
	 * currentLevel not used for the bar width. With -1 it centers AD_IMAGE if loaded; any other
	 * value instead draws "Loading Practice Mode" or "Loading Challenge" above the bar, chosen by
	 * Constants.IsPracticeMatch. Unlike the splash bar, this one is not scaled.
	 */
	private void paintLoadBarForMenu(Canvas g, int currentLevel, Paint paintObject) {
		String str;
		// clear with background color

		GraphicsUtil.fillGradientRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, g, paintObject, Constants.LOADING_BG_COLORS);

		
		
		
		

		if (Constants.IMG_LOADING_0.isNull()) {
			Constants.IMG_LOADING_0.loadImage();
		}
		if (Constants.IMG_LOADING_1.isNull()) {
			Constants.IMG_LOADING_1.loadImage();
		}
		if (Constants.IMG_LOADING_2.isNull()) {
			Constants.IMG_LOADING_2.loadImage();
		}
		if (currentLevel != -1) {
			if (Constants.IsPracticeMatch) {
				str = "Loading Practice Mode";
			} else {
				str = "Loading Challenge";
			}
		} else {
			str = "Menu Loading...";

			if (!Constants.AD_IMAGE.isNull()) {
				GraphicsUtil.drawBitmap(g, Constants.AD_IMAGE.getImage(),
						(Constants.SCREEN_WIDTH - Constants.AD_IMAGE.getWidth()) >> 1,
						(Constants.SCREEN_HEIGHT - Constants.AD_IMAGE
								.getHeight()) >> 1, 0, paintObject);
			}

		}

		int x, y, widht, loadBarEnd;

		loadBarEnd = menuMaxloadingCount;

		if (menuCurrentloadingCount <= loadBarEnd) {
			widht = Constants.IMG_LOADING_0.getWidth();
			x = (Constants.SCREEN_WIDTH >> 1) - (widht >> 1);
			y = Constants.SCREEN_HEIGHT
					- (Constants.IMG_LOADING_0.getHeight() + (Constants.IMG_LOADING_0
							.getHeight() >> 1));

			if (currentLevel != -1) {

				Constants.FONT_IMPACT.setColor(2);
				// The label is drawn a font height and a quarter above the bar's top: with a font
				// height of 20, at y - 25.
				Constants.FONT_IMPACT.drawString(
						g,
						str,
						(Constants.SCREEN_WIDTH >> 1)
								- (Constants.FONT_IMPACT.getStringWidth(str) >> 1),
						y
								- (Constants.FONT_IMPACT.getFontHeight() + (Constants.FONT_IMPACT
										.getFontHeight() >> 2)), 0, paintObject);
			}

			g.drawBitmap(Constants.IMG_LOADING_0.getImage(), x, y, paintObject);
			int w = (menuCurrentloadingCount * widht) / ((loadBarEnd + 1));
			g.save();
			g.clipRect(x, y, x + w, Constants.IMG_LOADING_0.getHeight() + y);

			g.drawBitmap(Constants.IMG_LOADING_1.getImage(), x, y, paintObject);

			g.restore();
			// The marker is drawn after restore, so the progress clip does not cut it.
			g.drawBitmap(Constants.IMG_LOADING_2.getImage(), x + w
					- (Constants.IMG_LOADING_2.getWidth() >> 2), y, paintObject);
		}
	}

	/**
	 * Lets other code set the shared loading step counter before a loading or unloading pass.
	 */
	public void setMenuCurrentloadingCount(int menuCurrentloadingCount) {
		this.menuCurrentloadingCount = menuCurrentloadingCount;
	}

	/**
	 * The container fields are only stored and returned by these accessors; this class itself does
	 * not draw or update them.
	 */
	public void setContainerMenu(ScrollableContainer container) {

		this.mainMenu = container;

	}

	public ScrollableContainer getContainerMenu() {
		return mainMenu;
	}

	public void setIngameMenu(ScrollableContainer ingameMenu) {
		this.ingameMenu = ingameMenu;
	}

	public ScrollableContainer getContainerIngameMenu() {
		return ingameMenu;
	}
	
	public void setWinMenu(ScrollableContainer winMenu) {
		this.winMenu = winMenu;
	}

	public ScrollableContainer getWinMenu() {
		return winMenu;
	}
	
	public void setCharacterSelectionMenu(ScrollableContainer characterSelectionMenu) {
		this.characterSelectionMenu = characterSelectionMenu;
	}

	public ScrollableContainer getCharacterSelectionMenu() {
		return characterSelectionMenu;
	}
	
	public void setOpponentLoadingScreen(ScrollableContainer opponentLoadingScreen) {
		this.opponentLoadingScreen = opponentLoadingScreen;
	}

	public ScrollableContainer getOpponentLoadingScreen() {
		return opponentLoadingScreen;
	}

	public ScrollableContainer getContainerRateUsPopUp() {

		return rateusMenu;
	}

	public void setContainerRateUsPopUp(ScrollableContainer menu) {

		this.rateusMenu = menu;
	}

	public ScrollableContainer getContainerExitPopUp() {

		return exitMenu;
	}

	public void setContainerExitPopUp(ScrollableContainer menu) {

		this.exitMenu = menu;
	}
}
