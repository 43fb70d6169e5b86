/*
 * Holds the game's shared global state as static fields: screen size and percent scale factors,
 * state and key ids, image descriptors, sprite sheets, HUD frame ids, effect animations and three
 * play counters. port() must run once the screen size is set, since it derives X_SCALE, Y_SCALE
 * and Pixel, and portSingleValueOnHeight reads Y_SCALE. loadHudGT builds HUD_GTantra and its three
 * frame animations, which paintPlayers and paintPlayersAnims draw from, so it must run first.
 * loadEffects fills the blast and round animations that unLoadEffects releases, and saveRMS and
 * loadRMS move the counters to and from GlobalStorage under matching keys.
 */
package com.game.kungfucombat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.background.Camera;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.utility.Currency;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.ImageLoadInfo;
import com.garlevel.utility.Util;

public class Constants {

    /**
     * Not final: port() swaps width and height in portrait mode, so these must hold the device
     * size before port() runs.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    /**
     * State ids from 0 to 14 are spread through this class and are all distinct; onBackPressed
     * switches on the canvas state and compares the engine state with INGAME_PAUSE_MENU, so a new
     * state needs an unused value. LOGO_TIME is not a state id.
     */
    public static final int LOGO_STATE = 0;
    public static final int LOGO_TIME = 10;
    public static final int SPLASH_LOADING_SCREEN_STATE = 1;

    /**
     * port() scales against MASTER_WIDTH and MASTER_HEIGHT below, not against these two.
     */
    public static final int MASTER_SCREEN_WIDTH = 1280;
    public static final int MASTER_SCREEN_HEIGHT = 800;

    /**
     * Base size for the percent scale in port(): a 480 wide screen gives X_SCALE = (480 - 240) *
     * 100 / 240 = 100.
     */
    public static final int MASTER_WIDTH = 240;
    public static final int MASTER_HEIGHT = 320;

    /**
     * Medal ids run 0 to 3, with MEDAL_NOT as the last value.
     */
    public static final int MEDAL_GOLD = 0;
    public static final int MEDAL_SILVER = 1;
    public static final int MEDAL_BRONZ = 2;
    public static final int MEDAL_NOT = 3;

    /**
     * One sprite sheet per selectable player; player ids 1 to 6 map to Player1 to Player6 here and
     * in the bitmaps below.
     */
    public static GTantra Player1GTantra = new GTantra();
    public static GTantra Player2GTantra = new GTantra();
    public static GTantra Player3GTantra = new GTantra();
    public static GTantra Player4GTantra = new GTantra();
    public static GTantra Player5GTantra = new GTantra();
    public static GTantra Player6GTantra = new GTantra();

    /**
     * Null until assigned; getPlayerBitmap returns them by the same 1-based player id.
     */
    public static Bitmap Player1 = null;
    public static Bitmap Player2 = null;
    public static Bitmap Player3 = null;
    public static Bitmap Player4 = null;
    public static Bitmap Player5 = null;
    public static Bitmap Player6 = null;

    /**
     * Six rows of two animations, indexed as [PlayerId - 1][index] by getPlayerAnim, so index must
     * be 0 or 1; entries stay null until assigned.
     */
    public static GAnim[][] PlayerAnim = { new GAnim[2], new GAnim[2], new GAnim[2], new GAnim[2], new GAnim[2], new GAnim[2] };

    public static ImageLoadInfo SPLASH_IMAGE = new ImageLoadInfo("splash.jpg", (byte) 5, true);

    public static ImageLoadInfo AD_IMAGE = new ImageLoadInfo("house_ad_0.jpg",
	    (byte) 0);
    public static ImageLoadInfo[] IngameBG = { new ImageLoadInfo("bg1.jpg", (byte) 5),
	    new ImageLoadInfo("bg2.jpg", (byte) 5),
	    new ImageLoadInfo("bg3.jpg", (byte) 5) };

    /**
     * Percent change from the master size, 0 until port() sets them; 0 means no scaling.
     */
    public static int X_SCALE = 0;
    public static int Y_SCALE = 0;

    public static boolean isMobileTouch = true;

    public static boolean IS_LANGUAGE_SELECTED = false;
    public static boolean ENGLISH_SELECTED = false;
    public static boolean FRENCH_SELECTED = false;
    public static boolean GERMAN_SELECTED = false;
    public static boolean RUSSIAN_SELECTED = false;
    public static boolean THAI_SELECTED = false;
    public static boolean SPANISH_SELECTED = false;
    public static boolean FILIPINO_SELECTED = false;

    /**
     * One index per language flag above, 0 to 6, in the same order as the flags.
     */
    public static final int INDEX_FOR_ENGLISH = 0;
    public static final int INDEX_FOR_FFRENCH = 1;
    public static final int INDEX_FOR_GERMAN = 2;
    public static final int INDEX_FOR_RUSSIAN = 3;
    public static final int INDEX_FOR_THAI = 4;
    public static final int INDEX_FOR_SPANISH = 5;
    public static final int INDEX_FOR_FILIPINO = 6;

    public static int[] LOADING_BG_COLORS = { -12894893, -15526884, -14605778 };
    public static int[] LOADING_REWARD_COLORS = { -16701558, -16770986, -16574383 };
    public static int[] LOADING_NOTNOW_COLORS = { -10443313, -14190165, -12875586 };
    public static int[] LOADING_SURE_COLORS = { -9654469, -12943321, -11756501 };

    public static GFont FONT_IMPACT = null;

    public static final int GAME_UNLOADING_STATE = 6;
    public static final int GAME_LOADING_STATE = 4;

    public static ImageLoadInfo IMG_LOADING_0 = new ImageLoadInfo("loading_0.png", (byte) 0);
    public static ImageLoadInfo IMG_LOADING_1 = new ImageLoadInfo("loading_1.png", (byte) 0);
    public static ImageLoadInfo IMG_LOADING_2 = new ImageLoadInfo("loading_2.png", (byte) 0);
    public static ImageLoadInfo IMG_BUTTON_MOVEMENT = new ImageLoadInfo("button_movement.png", (byte) 0);
    public static ImageLoadInfo IMG_BUTTON_MOVEMENT_RING = new ImageLoadInfo("button_movement_ring.png", (byte) 0);
    public static ImageLoadInfo IMG_BUTTON = new ImageLoadInfo("button-icon.png", (byte) 0);
    public static ImageLoadInfo IMG_BUTTON_ESCAPE = new ImageLoadInfo("b_escap.png", (byte) 0);
    public static ImageLoadInfo IMG_BUTTON_POWER = new ImageLoadInfo("b_spower.png", (byte) 0);
    public static ImageLoadInfo IMG_BUTTON_PUNCH = new ImageLoadInfo("b_punch.png", (byte) 0);
    public static ImageLoadInfo IMG_BUTTON_KICK = new ImageLoadInfo("b_kick.png", (byte) 0);

    public static final int MENU_LOADING_STATE = 2;

    public static ImageLoadInfo Img_PlayButton = new ImageLoadInfo("play_b1.png", (byte) 0);
    public static ImageLoadInfo Img_BTN_BG = new ImageLoadInfo("button_green.png", (byte) 0);
    public static ImageLoadInfo Img_Play = new ImageLoadInfo("play.png", (byte) 0);
    public static ImageLoadInfo Img_Exit = new ImageLoadInfo("exit.png", (byte) 0);
    public static ImageLoadInfo Img_SoundOn = new ImageLoadInfo("sound.png", (byte) 0);
    public static ImageLoadInfo Img_SoundOff = new ImageLoadInfo("s_mute.png", (byte) 0);
    public static ImageLoadInfo Img_MusicOn = new ImageLoadInfo("music.png", (byte) 0);
    public static ImageLoadInfo Img_MusicOff = new ImageLoadInfo("mute.png", (byte) 0);
    public static ImageLoadInfo Img_Home = new ImageLoadInfo("home_icon.png", (byte) 0);
    public static ImageLoadInfo Img_Next = new ImageLoadInfo("i_next.png", (byte) 0);

    public static final int MENU_STATE = 3;

    public static ImageLoadInfo Img_Back = new ImageLoadInfo("i_back.png", (byte) 0);
    public static ImageLoadInfo Img_Pause = new ImageLoadInfo("pause.png", (byte) 0);
    public static ImageLoadInfo Img_Help = new ImageLoadInfo("help.jpg", (byte) 0);
    public static ImageLoadInfo Img_Help_Icon = new ImageLoadInfo("i_help.png", (byte) 0);
    public static ImageLoadInfo Img_Cross = new ImageLoadInfo("i_close.png", (byte) 0);
    public static ImageLoadInfo Img_Replay = new ImageLoadInfo("replay.png", (byte) 0);
    public static ImageLoadInfo Img_FB_SHARE = new ImageLoadInfo("fb_share.png", (byte) 0);
    public static ImageLoadInfo handImage = new ImageLoadInfo("hand.png", (byte) 0);
    public static ImageLoadInfo practiceButtonImage = new ImageLoadInfo("i_button_big.png", (byte) 0);

    public static final int INGAME_STATE = 5;

    public static Currency currency = new Currency();
    public static Camera camera = new Camera();

    public static GTantra Hero_GTantra = new GTantra();
    public static GTantra Willian_GTantra = new GTantra();

    /**
     * port() passes Pixel's current value back into getScaleValue, so the result depends on port()
     * running only once.
     */
    public static int Pixel = 1;

    public static final int FIRE = 0;
    /**
     * Frame indexes into HUD_GTantra for DrawFrame; player frames run 3 to 8 and their flipped
     * forms 14 to 19, both in player id order 1 to 6.
     */
    public static final int HUD_HERO_FRAME_ID = 0;
    public static final int HUD_SIMPLE_FRAME_ID = 1;
    public static final int HUD_WILLIAN_FRAME_ID = 2;
    public static final int HUD_PLAYER1_FRAME_ID = 3;
    public static final int HUD_PLAYER2_FRAME_ID = 4;
    public static final int HUD_PLAYER3_FRAME_ID = 5;
    public static final int HUD_PLAYER4_FRAME_ID = 6;
    public static final int HUD_PLAYER5_FRAME_ID = 7;
    public static final int HUD_PLAYER6_FRAME_ID = 8;
    public static final int HUD_LOCK_FRAME_ID = 9;
    public static final int HUD_HEALTH_BAR_FRAME_ID = 10;
    public static final int HUD_YELLOW_BOX_TICK_FRAME_ID = 12;
    public static final int HUD_XP_FRAME_ID = 13;
    public static final int HUD_PLAYER1_FLIP_FRAME_ID = 14;
    public static final int HUD_PLAYER2_FLIP_FRAME_ID = 15;
    public static final int HUD_PLAYER3_FLIP_FRAME_ID = 16;
    public static final int HUD_PLAYER4_FLIP_FRAME_ID = 17;
    public static final int HUD_PLAYER5_FLIP_FRAME_ID = 18;
    public static final int HUD_PLAYER6_FLIP_FRAME_ID = 19;
    public static final int HUD_HERO_HEALTH_BAR_FRAME_ID = 20;
    public static final int HUD_WILLIAN_HEALTH_BAR_FRAME_ID = 21;
    public static final int HUD_RED_BOX_TICK_FRAME_ID = 23;
    /**
     * Loaded by loadHudGT; the three GAnim fields below are built from its animations 0, 1 and 2
     * in that method.
     */
    public static GTantra HUD_GTantra = new GTantra();
    public static GAnim HUD_Gray_FrameAnim;
    public static GAnim HUD_Yellow_FrameAnim;
    public static GAnim HUD_Red_FrameAnim;

    public static final int INGAME_LEVEL_LOADING = 11;

    /**
     * Loaded only once by loadHudGT, which skips the load while this is non-null.
     */
    public static EffectGroup modeEffectGroup;

    public static EffectGroup HeroPowerEffectgroup;
    public static ENAnimationGroup HeroPowergroup;

    public static EffectGroup WillianPowerEffectgroup;
    public static ENAnimationGroup WillianPowergroup;

    public static ENAnimationGroup blastAnimgroup;

    public static final int HERO_PUNCH_LEFT_BLAST_EFFECT_ID = 7;
    public static final int HERO_PUNCH_RIGHT_BLAST_EFFECT_ID = 6;
    public static final int WILLIAN_PUNCH_LEFT_BLAST_EFFECT_ID = 8;
    public static final int WILLIAN_PUNCH_RIGHT_BLAST_EFFECT_ID = 5;
    public static final int EXPLOSION_BLAST_ON_JUMP_ID = 3;
    public static final int EXPLOSION_BLAST_ON_HERO_KICK_ID = 0;
    public static final int EXPLOSION_BLAST_ON_WILLIAN_KICK_ID = 1;

    public static ENAnimationGroup goAnimgroup;

    public static ENAnimationGroup demoAnimgroup;

    /**
     * go, round1, round2, round3, ko and timeUp are clones of goAnimgroup animations 0 to 5, set
     * by loadEffects.
     */
    public static ENAnimation demoEffect;
    public static ENAnimation go;
    public static ENAnimation round1;
    public static ENAnimation round2;
    public static ENAnimation round3;
    public static ENAnimation ko;
    public static ENAnimation timeUp;
    /**
     * Key ids 1 to 12, each used once, so the values can be told apart in a single switch.
     */
    public static final int KEY_SOFT_LEFT = 1;
    public static final int KEY_SOFT_RIGHT = 2;
    public static final int KEY_SOFT_CENTER = 11;
    public static final int UP = 3;
    public static final int DOWN = 5;
    public static final int KEY_LEFT = 4;
    public static final int KEY_RIGHT = 6;
    public static final int KEY_NUM2 = 7;
    public static final int KEY_NUM8 = 9;
    public static final int KEY_NUM4 = 8;
    public static final int KEY_NUM6 = 10;
    public static final int KEY_NUM5 = 12;

    public static final int CHARACTER_SELCTION_STATE = 9;

    public static final int INGAME_PAUSE_MENU = 7;

    public static final int INGAME_GAME_OVER = 12;

    public static final int INGAME_RATE_US = 13;

    public static final int INGAME_PLAYING_STATE = 8;

    public static final int EXIT_STATE = 14;

    public static final int INGAME_OPPONENT_LOADING_STATE = 10;

    /**
     * Play counters written by saveRMS and restored by loadRMS; they start at 0 when nothing is
     * stored.
     */
    public static int GameCount = 0;
    public static int PraticeCount = 0;
    public static int RoundCount = 0;

    public static boolean IsPracticeMatch = false;

    /**
     * Derives the scale factors from the current screen size; must be called after SCREEN_WIDTH
     * and SCREEN_HEIGHT hold the device size.
     */
    public static void port() {
	// In portrait mode width and height are swapped first, so the scale below is taken against the
	// swapped values.
	if (Util.isPortraitMode) {
	    int temp = SCREEN_WIDTH;
	    SCREEN_WIDTH = SCREEN_HEIGHT;
	    SCREEN_HEIGHT = temp;
	}

	// scale factors in percent relative to the master resolution
	X_SCALE = (SCREEN_WIDTH - Constants.MASTER_WIDTH) * 100 / Constants.MASTER_WIDTH;
	// Integer division truncates toward zero: a 480 high screen gives (480 - 320) * 100 / 320 =
	// 50, and a screen smaller than the master gives a negative percent, e.g. width 200 gives -16.
	Y_SCALE = (SCREEN_HEIGHT - Constants.MASTER_HEIGHT) * 100 / Constants.MASTER_HEIGHT;
	Pixel = Util.getScaleValue(Pixel, X_SCALE);
    }

    /**
     * Loads the blast and round animation groups, each from a clips file and a matching modules
     * file; any exception stops the load where it occurs, so fields not reached keep their
     * previous values, null on a first load.
     */
    public static void loadEffects() {

	try {

	    blastAnimgroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/blast.clips", GameActivity.getInstance()));

	    ImagePack imagePack = new ImagePack();
	    // The same ImagePack.perY - 100 value is passed for x and y, so both axes scale equally,
	    // and the group is ported with that same pair.
	    imagePack.load(GTantra.getFileByteData("/blast.modules", KungFuCombatMidlet.getInstance()), (int) (ImagePack.perY - 100),
		    (int) (ImagePack.perY - 100));
	    // The image pack is attached before port() so the group is ported with its images in
	    // place.
	    blastAnimgroup.setImagePack(imagePack);
	    blastAnimgroup.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

	    goAnimgroup = ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/go.clips", GameActivity.getInstance()));

	    imagePack = new ImagePack();
	    imagePack.load(GTantra.getFileByteData("/go.modules", KungFuCombatMidlet.getInstance()), (int) (ImagePack.perY - 100),
		    (int) (ImagePack.perY - 100));
	    goAnimgroup.setImagePack(imagePack);
	    goAnimgroup.port((int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));

	    // Animations are taken from the group only after it has been ported; indexes 0 to 5 must
	    // exist in go.clips or an exception ends the load here.
	    go = goAnimgroup.getAnimation(0).clone();
	    round1 = goAnimgroup.getAnimation(1).clone();
	    round2 = goAnimgroup.getAnimation(2).clone();
	    round3 = goAnimgroup.getAnimation(3).clone();
	    ko = goAnimgroup.getAnimation(4).clone();
	    timeUp = goAnimgroup.getAnimation(5).clone();

	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * Releases this class's references to the groups and round animations; loadEffects must run
     * again before they are drawn.
     */
    public static void unLoadEffects() {

	blastAnimgroup = null;

	go = null;
	round1 = null;
	round2 = null;
	round3 = null;
	ko = null;
	goAnimgroup = null;

    }

    /**
     * Reads Y_SCALE, so it returns values for the master size (scale 0) until port() has run.
     */
    public static int portSingleValueOnHeight(int value) {

	return Util.getScaleValue(value, Y_SCALE);

    }

    /**
     * Keys must match loadRMS exactly; only these three counters are written here.
     */
    public static void saveRMS() {
	GlobalStorage.getInstance().addValue("KFC_GAME_COUNT", GameCount);
	GlobalStorage.getInstance().addValue("KFC_PRATICE_COUNT", PraticeCount);
	GlobalStorage.getInstance().addValue("KFC_ROUND_COUNT", RoundCount);
    }

    /**
     * Keys must match saveRMS exactly. A missing key keeps the current value, which is 0 on a
     * first run. A value stored as a non-Integer throws ClassCastException, and the caller's catch
     * then skips the rest of this load.
     */
    public static void loadRMS() {
	if (GlobalStorage.getInstance().getValue("KFC_GAME_COUNT") != null) {
	    GameCount = ((Integer) GlobalStorage.getInstance().getValue("KFC_GAME_COUNT")).intValue();
	}
	if (GlobalStorage.getInstance().getValue("KFC_PRATICE_COUNT") != null) {
	    PraticeCount = ((Integer) GlobalStorage.getInstance().getValue("KFC_PRATICE_COUNT")).intValue();
	}
	if (GlobalStorage.getInstance().getValue("KFC_ROUND_COUNT") != null) {
	    RoundCount = ((Integer) GlobalStorage.getInstance().getValue("KFC_ROUND_COUNT")).intValue();
	}
    }

    /**
     * The effect load sits in its own try, so a failure there is printed and the HUD sheet still
     * loads; the HUD_GTantra.Load call is outside the try, so anything it throws reaches the
     * caller.
     */
    public static void loadHudGT() {

	try {
	    // Registers the hand image under resource id 1.
	    ResourceManager.getInstance().setImageResource(1, Constants.handImage.getImage());
	    if (modeEffectGroup == null)
		modeEffectGroup = com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/hud.effect", KungFuCombatMidlet.getInstance()),
			false, false);

	} catch (Exception e) {
	    e.printStackTrace();
	}
	HUD_GTantra.Load(GTantra.getFileByteData("hud.GT", KungFuCombatMidlet.getInstance()), false);
	// paintPlayersAnims renders the yellow and red animations, so those paint calls fail with a
	// NullPointerException if this method has not run.
	HUD_Gray_FrameAnim = new GAnim(HUD_GTantra, 0);
	HUD_Yellow_FrameAnim = new GAnim(HUD_GTantra, 1);
	HUD_Red_FrameAnim = new GAnim(HUD_GTantra, 2);
    }

    /**
     * Draws the side's base frame, then the player portrait over it at the same x, y and per; for
     * ishero true and PlayerId 3 that is frame 0 then frame 5, for false it is frame 2 then
     * flipped frame 16. A PlayerId outside 1 to 6 draws only the base frame, and ishero must not
     * be null since it is unboxed.
     */
    public static void paintPlayers(Canvas g, Boolean ishero, int PlayerId, int x, int y, int w, int h, int per, Paint paintObject) {
	if (ishero) {
	    HUD_GTantra.DrawFrame(g, HUD_HERO_FRAME_ID, x, y, 0, true, per,  paintObject);
	    switch (PlayerId) {
	    case 1:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER1_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 2:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER2_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 3:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER3_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 4:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER4_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 5:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER5_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 6:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER6_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    }
	} else {
	    HUD_GTantra.DrawFrame(g, HUD_WILLIAN_FRAME_ID, x, y, 0, true, per,  paintObject);
	    switch (PlayerId) {
	    case 1:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER1_FLIP_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 2:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER2_FLIP_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 3:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER3_FLIP_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 4:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER4_FLIP_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 5:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER5_FLIP_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    case 6:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER6_FLIP_FRAME_ID, x, y, 0, true, per,  paintObject);
		break;
	    }
	}
    }
    
    /**
     * Same layout as paintPlayers, but the base is an animation, yellow for the hero and red for
     * the other side, instead of a still frame.
     */
    public static void paintPlayersAnims(Canvas g, Boolean ishero, int PlayerId, int x, int y, int w, int h, int per, Paint paintObject) {
	if (ishero) {
	    HUD_Yellow_FrameAnim.render(g, x, y, 0, true, paintObject, true, per);

	    switch (PlayerId) {
	    case 1:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER1_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 2:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER2_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 3:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER3_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 4:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER4_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 5:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER5_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 6:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER6_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    }
	} else {
	    HUD_Red_FrameAnim.render(g, x, y, 0, true, paintObject, true, per);
	    switch (PlayerId) {
	    case 1:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER1_FLIP_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 2:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER2_FLIP_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 3:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER3_FLIP_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 4:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER4_FLIP_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 5:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER5_FLIP_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    case 6:
		HUD_GTantra.DrawFrame(g, HUD_PLAYER6_FLIP_FRAME_ID, x, y, 0, true, per, paintObject);
		break;
	    }
	}
    }
    /**
     * Returns the bitmap for a 1-based player id, or null for any other id or before the bitmap is
     * assigned.
     */
    public static Bitmap getPlayerBitmap(int PlayerId) {
	switch (PlayerId) {
	case 1:
	    return Player1;
	case 2:
	    return Player2;
	case 3:
	    return Player3;
	case 4:
	    return Player4;
	case 5:
	    return Player5;
	case 6:
	    return Player6;

	}
	return null;
    }

    /**
     * Unlike getPlayerBitmap, an id outside 1 to 6 or an index outside 0 to 1 throws
     * ArrayIndexOutOfBoundsException instead of returning null.
     */
    public static GAnim getPlayerAnim(int PlayerId, int index) {
	return PlayerAnim[PlayerId - 1][index];
    }
}
