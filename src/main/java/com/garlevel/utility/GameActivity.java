/*
 * Hosts the game's DrawView in a full-screen RelativeLayout and ties it to the Android lifecycle.
 * onCreate builds the view from the static savedObject and stores the view's game canvas back
 * there. onPause and onResume hide or show that canvas and stop or restart its thread, and
 * notifyDestroyed saves, shuts the canvas down and kills the process. Window focus (ISpresent),
 * the static wasScreenOn and wasPaused flags and ScreenReceiver decide when showNotify runs after
 * the screen returns. A task delayed by two seconds sets up the Facebook UI helper, a wake lock
 * and reward checking, and giveReward prices each rewarded video from counters kept in
 * GlobalStorage.
 */
package com.garlevel.utility;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.rewards.RewardCallBack;
import com.garlevel.rewards.RewardEngine;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatMidlet;

import java.util.UUID;

public abstract class GameActivity extends AppOnAdActivity implements RewardCallBack, RewardedVideoAdListener{

	/**
	 * Set only by notifyDestroyed; once true, onPause no longer saves or hides the canvas and
	 * onResume no longer re-shows it.
	 */
	private boolean destroied = false;

	RewardEngine rewardEngine = new RewardEngine();
	
	private UiLifecycleHelper uiHelper;
	RelativeLayout.LayoutParams layout, lp = null;
	/**
	 * Built during class initialisation, so it is bound to the looper of the thread that loads
	 * this class; showInfoAlert, DisplayMsg and refreshView post their UI work through it.
	 */
	public static Handler handler = new Handler();
	/**
	 * Becomes true in onCreate when GlobalStorage holds the string "true" under "premium"; nothing
	 * here sets it back to false.
	 */
	public static boolean premiumVesion = false;
	/**
	 * The most recently created activity; callBrowser, getHeight, getWidth, getManager and
	 * showInfoAlert dereference it, so they need onCreate to have run first.
	 */
	static GameActivity instance;
	RelativeLayout ll;
	private DrawView canvas;
	/**
	 * Game canvas kept across activity instances: handed to each new DrawView, taken back from the
	 * view right after, refreshed in onPause and cast to GameCanvas in notifyDestroyed.
	 */
	public static Object savedObject ;
	/**
	 * onResume re-shows the canvas only when this and wasPaused are both true.
	 */
	public static boolean wasScreenOn = false;
	public static boolean wasPaused = false;

	/**
	 * Number of the next rewarded video in the current window, starting at 1; a value of 1 in a
	 * fresh window pays 10 in giveReward.
	 */
	int rewardVideoCOunter = 1;

	public UiLifecycleHelper getUiHelper() {
		return uiHelper;
	}

	public static Handler getHandler() {
		return handler;
	}

	public DrawView getCanvas() {
		return canvas;
	}

	public static void showRewardedAddVideo() {
		RewardedVideoAd.getInstance().setListener(getInstance());
		RewardedVideoAd.getInstance().showRewardedAd();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		ll = new RelativeLayout(this);
		setContentView(ll);

		// On first launch savedObject is still null; after that the view receives the canvas kept
		// from the previous activity.
		canvas = new DrawView(this, savedObject);
		layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		ll.addView(canvas, layout);
		savedObject = canvas.getCanvas();

		layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		{
			String storage = (String) GlobalStorage.getInstance().getValue(
					"premium");
			if (storage != null && storage.equals("true")) {
				premiumVesion = true;
			}
		}

		// This work runs 2000 ms after onCreate, so uiHelper and mWakeLock stay null until then.
		// Hence the null checks in onPause, onResume, onSaveInstanceState, onActivityResult,
		// onDestroy and destory.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				try {
					// A failure here is only logged, so the reward check and counter restore below
					// still run without the helper or wake lock.
					uiHelper = new UiLifecycleHelper(GameActivity.this, null);
					uiHelper.onCreate(savedInstanceState);
					PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
					mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
							"My Tag");
					mWakeLock.acquire();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				rewardEngine.checkReward(GameActivity.this, GameActivity.getInstance(), true);
				
				
				// Restores the counter from storage; when the key is absent, 1 is written to both
				// storage and memory.
				Integer count = (Integer)GlobalStorage.getInstance().getValue("rewardVideoCounter");
				if(count != null)
				{
					rewardVideoCOunter = count.intValue();
				}else
				{
					GlobalStorage.getInstance().addValue("rewardVideoCounter", 1);
					rewardVideoCOunter = 1;
				}
				
				
			}
		}, 2000l);

		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			mReceiver = new ScreenReceiver();
			registerReceiver(mReceiver, filter);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Gaining focus sets both flags and re-shows the canvas; losing it clears them and stops
		// sound. ScreenReceiver reads ISpresent to decide whether a screen-on event should re-show
		// the canvas.
		if (hasFocus) {
			wasScreenOn = true;
			ISpresent = true;
			canvas.getCanvas().showNotify();

		} else {
			wasScreenOn = false;
			ISpresent = false;
			SoundManager.getInstance().stopSound();

		}
		Log.e("onWindowFocusChanged-------", "---" + ISpresent);
	}


	public abstract void onBackPressed();

	public void setViewLeftBottom() {
	}

	public void setViewTopCenter() {
	}

	private void resetAdMobAds() {
	}

	// /////////////////////////////facebook like region ////////////////////////

	public boolean doFaceBookLike() {

		// Offline it shows a toast and returns false; online it opens the page in a browser,
		// records "FBLike" on the first call only, and returns true.
		if (apponAds.isOnline()) {

			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://m.facebook.com/examplestudio"));
			startActivity(browserIntent);

			if (!isFBLiked()) {
				GlobalStorage.getInstance().addValue("FBLike", "true");

				Runnable showRewardForVideo = new Runnable() {

					@Override
					public void run() {

						try {

							Thread.sleep(2000);

						} catch (Exception e) {
						}

					}
				};

				new Thread(showRewardForVideo).start();

			}
			return true;
		} else {

			DisplayMsg("Please check network connection...");

		}

		return false;

	}

	public boolean isFBLiked() {

		boolean value = false;
		// Any stored value counts as liked, not just the string "true".
		Object fbLike = GlobalStorage.getInstance().getValue("FBLike");

		if (fbLike != null) {
			value = true;
		}

		return value;
	}

	private boolean ISpresent = false;

	// /////////////////////////////facebook like region end ////////////////////////

	public static GameActivity getInstance() {

		return instance;
	}

	public void print(int X[], int Y[]) {

		StringBuffer strBuffer = new StringBuffer();

		for (int i = 0; i < Y.length; i++) {
			strBuffer.append("{" + X[i] + "," + Y[i] + "},");
		}
	}

	/* function to call browser */
	public static void callBrowser(String link) {
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		instance.startActivity(myIntent);

	}

	/**
	 * Releases the wake lock if the delayed startup task created it and tears down sound;
	 * notifyDestroyed calls this before finishing.
	 */
	public void destory() {

		if (mWakeLock != null) {
			mWakeLock.release();
		}
		SoundManager.getInstance().destroySound();
	}

	/**
	 * Raw display size, unlike GameCanvas.getHeight and getWidth, which order the sides so width
	 * is always the longer one.
	 */
	public static int getHeight() {
		Display display = instance.getWindowManager().getDefaultDisplay();
		return display.getHeight();
	}

	public static int getWidth() {
		Display display = instance.getWindowManager().getDefaultDisplay();
		return display.getWidth();
	}

	public static WindowManager getManager() {
		return instance.getWindowManager();
	}

	protected PowerManager.WakeLock mWakeLock;
	private boolean isForground = false;

	public static void showInfoAlert(final String str) {
		
		handler.post(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(instance);
				builder.setTitle("Information");
				builder.setMessage(str);
				builder.setCancelable(true);
				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				AlertDialog alert = builder.create();
				alert.show();
			}
		});

	}

	public boolean isInForground() {

		return isForground;
	}

	@Override
	protected void onPause() {

		Log.e("onPause", "-------onPause");

		if (uiHelper != null)
			uiHelper.onPause();

		// Skipped after notifyDestroyed so a shut-down canvas is not saved or hidden again; the
		// render thread is stopped after super.onPause either way.
		if (canvas != null && !destroied) {
			wasPaused = true;
			savedObject = canvas.getCanvas();
			
			canvas.getCanvas().hideNotify();
		}

		super.onPause();
		if (canvas != null)
		{
			canvas.threadStop();
		}
		isForground = false;
	}

	@Override
	protected void onResume() {

		Log.e("Resume", "-------Resume");
		super.onResume();
		if (uiHelper != null)
			uiHelper.onResume();

		getCanvas().invalidate();

		// Re-shows only when a pause happened and the window still has focus with the screen on;
		// clearing wasPaused keeps later resumes from repeating it.
		if (wasPaused && wasScreenOn && !destroied) {
			canvas.getCanvas().showNotify();
			wasPaused = false;
			refreshView();
		}

		refreshView();
		
		if (canvas != null)
		{
			canvas.threadStart();
		}

		refreshView();

		isForground = true;
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	public void onDestroy() {
		Log.e("onDestroy", "-------onDestroy");
		if (uiHelper != null) {
			uiHelper.onDestroy();
		}
		super.onDestroy();

		// destory() may have released it already.
		if (mWakeLock != null && mWakeLock.isHeld())
			mWakeLock.release();

		if (mReceiver != null)
			unregisterReceiver(mReceiver);

	}

	/**
	 * Order: analytics and saveRMS first, then destory releases the wake lock and sound, destroied
	 * makes later onPause skip the canvas, and shutDown sets the static GameCanvas.shutDown flag
	 * before finish and the process kill.
	 */
	public void notifyDestroyed() {
		Analytics.MainMenuQuitButtonPressed(Constants.GameCount, Constants.RoundCount);
		KungFuCombatMidlet.getInstance().saveRMS();
		destory();
		destroied = true;
		if (savedObject != null) {
			GameCanvas gameCanvas = (GameCanvas) savedObject;
			gameCanvas.shutDown();
		}
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Returns a random UUID generated once and stored under "uid"; later calls return the stored
	 * value.
	 */
	public String getIMEINumber() {
		String deviceId = (String) GlobalStorage.getInstance().getValue("uid");

		if (deviceId == null) {
			try {
				deviceId = UUID.randomUUID().toString();
				if (deviceId != null) {
					GlobalStorage.getInstance().addValue("uid", deviceId);
				}
			} catch (Exception e) {
			} finally {
				// fall back to the current time when no id could be created
				if (deviceId == null) {
					deviceId = "" + System.currentTimeMillis();
					GlobalStorage.getInstance().addValue("uid", deviceId);
				}
			}
		}

		Log.v("UUID", "id: " + deviceId);
		return deviceId;
	}

	/**
	 * Stops sound on every screen broadcast. Screen off clears wasScreenOn; screen on and user
	 * present set it only when the window has focus (ISpresent), then call showNotify on the
	 * KungFuCombatCanvas singleton.
	 */
	public class ScreenReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			Log.e("reciever ", "recever ------ " + intent.getAction());
			SoundManager.getInstance().stopSound();

			String action = intent.getAction();
			SoundManager.getInstance().stopSound();
			if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				wasScreenOn = false;
				SoundManager.getInstance().stopSound();

			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
				// Cleared first so the flag reflects only whether the window currently has focus.
				wasScreenOn = false;
				SoundManager.getInstance().stopSound();

				if (ISpresent)
					wasScreenOn = true;

				if (wasScreenOn) {
					KungFuCombatCanvas.getInstance().showNotify();

				}
			} else if (action.equals(Intent.ACTION_USER_PRESENT)) {

				if (ISpresent)
					wasScreenOn = true;

				if (wasScreenOn) {
					KungFuCombatCanvas.getInstance().showNotify();

				}

			}
		}
	}

	BroadcastReceiver mReceiver;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

	public void refreshView() {
		handler.post(new Runnable() {

			@Override
			public void run() {

				canvas.invalidate();
			}
		});
	}

	public static void enableAdvertise() {

	}

	public static void disableAdvertise() {

	}

	public static void DisplayMsg(final String str) {

		getHandler().post(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(GameActivity.getInstance(), str, Toast.LENGTH_LONG)
						.show();

			}
		});

	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (uiHelper != null)uiHelper.onSaveInstanceState(outState);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On a completed native dialog FacebookManager is told the share finished; errors are only
		// logged.
		if (uiHelper != null)
		uiHelper.onActivityResult(requestCode, resultCode, data,
				new FacebookDialog.Callback() {
					@Override
					public void onError(FacebookDialog.PendingCall pendingCall,
							Exception error, Bundle data) {
						Log.e("Activity",
								String.format("Error: %s", error.toString()));
					}

					@Override
					public void onComplete(
							FacebookDialog.PendingCall pendingCall, Bundle data) {
						FacebookDialog.getNativeDialogDidComplete(data);
						FacebookDialog.getNativeDialogCompletionGesture(data);
						FacebookDialog.getNativeDialogPostId(data);

						FacebookDialog.getNativeDialogCompletionGesture(data);

						FacebookManager.getInstance().onFbShearComplete();

					}
				});
	}

	public abstract void currencyReceived(int currency);

	/**
	 * RewardCallBack entry point; the amount ends up in the currency field via giveReward.
	 */
	@Override
	public void rewardCoins() {
		
		giveReward();
		
	}
	
	/**
	 * Limits the window check in giveReward to once per activity instance; dayStartedAgain then
	 * keeps its result for later calls.
	 */
	boolean timeInit = false;
	boolean dayStartedAgain = true;
	/**
	 * Amount of the last reward computed by giveReward: 10 or 5.
	 */
	int currency = 0;
	
	// the first rewarded video in each 4 hour period is worth 10, the rest 5
	private void giveReward()
	{
		
		if(!timeInit)
		{
			// Example: lastrewardtime is 5 hours old, so diff is 18,000,000 ms, above 14,400,000
			// (4 hours); the window restarts and the counter is stored as 1. With no stored time
			// at all the window also counts as fresh.
			Object obj = GlobalStorage.getInstance().getValue("lastrewardtime");
			if(obj != null)
			{
				long lastTime = (Long)obj;
				long presentTime = System.currentTimeMillis();
				
				long diff = presentTime - lastTime;
				long preDefinedVlaue = 60*60*1000l*4;    
				
				if(diff > preDefinedVlaue)
				{
					dayStartedAgain = true;
					// The window start only moves forward once the previous window has expired; the
					// new window pays 10 again.
					GlobalStorage.getInstance().addValue("lastrewardtime", System.currentTimeMillis());
					GlobalStorage.getInstance().addValue("rewardVideoCounter", 1);
					
				}else
				{
					dayStartedAgain = false;
				}
				
				timeInit = true;
				
			}else
			{
				dayStartedAgain = true;
				timeInit = true;
				
				GlobalStorage.getInstance().addValue("lastrewardtime", System.currentTimeMillis());
				
				
			}
			
		}
		
			
		
		// In a fresh window a stored counter above 1 is kept, since later videos of that window
		// were already paid; anything else is reset to 1.
		if (dayStartedAgain) {
			Integer count = (Integer) GlobalStorage.getInstance().getValue(
					"rewardVideoCounter");
			if (count.intValue() > 1) {
				rewardVideoCOunter = count.intValue();
			} else {
				GlobalStorage.getInstance().addValue("rewardVideoCounter", 1);
				rewardVideoCOunter = 1;
			}
		}

		// Trace: fresh window and counter 1 give currency 10 and store 2; the next call reads 2
		// and gives 5. The 5 branch raises the counter only in memory.
		if (rewardVideoCOunter == 1 && dayStartedAgain) {
			currency = 10;

			rewardVideoCOunter = rewardVideoCOunter + 1;
			GlobalStorage.getInstance().addValue("rewardVideoCounter",
					rewardVideoCOunter);

		} else {
			currency = 5;
			rewardVideoCOunter = rewardVideoCOunter + 1;
		}
	}

	@Override
	public void adAvailable() {
		
	}
	

}
