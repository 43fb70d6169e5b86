/*
 * Runs the game's Facebook sharing and grants its XP reward. doShear posts work to the game
 * handler, checks connectivity, stops the canvas thread and opens a feed dialog through the
 * Facebook client held in Utility; UpdateStatusListener restarts that thread however the dialog
 * ends. A second, session-based path goes from mFacebookCallback to a user request, then to a
 * WebDialog built by publishFeedDialog. Both paths reward through onFbShearComplete, which updates
 * fbcount and isShearCompleted, persists them to GlobalStorage, and loadRms restores them.
 */
package com.garlevel.facebook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.garlevel.adssdk.Analytics;
import com.garlevel.menu.WinMenu;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.game.kungfucombat.KungFuCombatMidlet;
import com.game.kungfucombat.LevelCreator;

public class FacebookManager implements FacebookAction {

	/**
	 * Set when the singleton is built and read by FbShear's listener for its toasts, so it stays
	 * null until getInstance has run once.
	 */
	public static Context activityContext = null;
	private static FacebookManager instance;
	public static int Facebook_Invite_Count = -1;

	/**
	 * Counts rewarded shares and is capped at 3 by onFbShearComplete. loadRms restores it from
	 * KFC_FACEBOOK_COUNT.
	 */
	private int fbcount;

	private FacebookManager() {
		Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		activityContext = KungFuCombatMidlet.getInstance();
	}

	/**
	 * When the session reports opened, this fetches the current user asynchronously. The fetched
	 * user is not read; the request's completion only triggers publishFeedDialog.
	 */
	private Session.StatusCallback mFacebookCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			if (state.isOpened()) {
				session.getAccessToken();
				Request.newMeRequest(session, new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser me, Response response) {
						publishFeedDialog();
					}
				}).executeAsync();

			}
		}
	}; // End of facebook callback

	public static FacebookManager getInstance() {
		if (instance == null) {
			instance = new FacebookManager();
		}
		return instance;
	}

	public void doLike() {
		FacebookLike.getInstance().doFaceBookLike();
	}

	/**
	 * Becomes true when the third share is rewarded. While it is true, doShear does nothing and
	 * onFbShearComplete grants no more XP.
	 */
	private boolean isShearCompleted = false;

	public void doShear() {
		if (!isShearCompleted) {

			// The connectivity check, toast and dialog all run on the handler's thread rather than
			// on the caller's.
			GameActivity.getHandler().post(new Runnable() {

				@Override
				public void run() {
					if (checkInternetConnection()) {

						// The canvas thread is stopped before the dialog opens, and every
						// UpdateStatusListener callback restarts it, so any new exit from this
						// dialog must also call threadStart.
						GameActivity.getInstance().getCanvas().threadStop();

						// A fresh client is created for each share and replaces the one set in the
						// constructor.
						Utility.mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");

						Bundle params = new Bundle();
						params.putString("caption", "Example Studio");
						params.putString("description", "Reveal your inner fighter in this challenging fight game!");
						params.putString("link",
								"https://play.google.com/store/apps/details?id=com.game.kungfucombat&referrer=utm_source%3Dfacebookshare");
						params.putString("name", "Kung Fu Combat");
						params.putString("picture", "http://www.studio.example/icons/KungFuCombat.png");

						Utility.mFacebook.dialog(GameActivity.getInstance(), "feed", params, new UpdateStatusListener());

					} else {
						Toast toast = Toast.makeText(GameActivity.getInstance(), "Please check network connection...",Toast.LENGTH_SHORT);
						toast.show();
					}

				}
			});

		}
	}

	/**
	 * Returns true when the system reports any active network, and false when either the
	 * connectivity service or the active network is null.
	 */
	public static final boolean checkInternetConnection() {

		boolean isInternetOn = false;
		ConnectivityManager conMan = (ConnectivityManager) KungFuCombatMidlet.getInstance().getSystemService(
				Context.CONNECTIVITY_SERVICE);

		if (conMan != null) {
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();

			if (netInfo != null) {

				isInternetOn = true;

			}

		}
		return isInternetOn;
	}

	/**
	 * Listens to doShear's feed dialog. Each callback here calls threadStart so that the canvas
	 * stopped in doShear resumes.
	 */
	public class UpdateStatusListener extends BaseDialogListener {
		@Override
		public void onComplete(Bundle values) {

			// The reward is granted on any onComplete, whether or not a post_id came back;
			// FbShear's listener, by contrast, requires one.
			values.getString("post_id");
			onFbShearComplete();
			GameActivity.getInstance().getCanvas().threadStart();
		}

		@Override
		public void onFacebookError(FacebookError e) {
			Toast.makeText(GameActivity.getInstance(), "Facebook Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
			GameActivity.getInstance().getCanvas().threadStart();
		}

		@Override
		public void onCancel() {
			Toast toast = Toast.makeText(GameActivity.getInstance(), "Share cancelled.", Toast.LENGTH_SHORT);
			toast.show();
			GameActivity.getInstance().getCanvas().threadStart();
		}
	}

	@Override
	public void onFbLikeComplete() {
	}

	/**
	 * Worked trace from fbcount 0: three successful shares raise it to 1, 2 and 3, and the third
	 * sets isShearCompleted. Each of the three grants 100 XP, saves both values, logs the share
	 * and hides the share option in WinMenu. Any later call does nothing.
	 */
	@Override
	public void onFbShearComplete() {
		if (!isShearCompleted && fbcount < 3) {
			fbcount++;
			if (fbcount == 3) {
				isShearCompleted = true;
			}
			LevelCreator.getInstance().addPlayersXP(100);
			GlobalStorage.getInstance().addValue("KFC_FACEBOOK_COUNT", fbcount);
			GlobalStorage.getInstance().addValue("KFC_FACEBOOK_SHEAR", isShearCompleted);
			Analytics.FBShear();
			WinMenu.getInstance().setFbShearInvisible();
			GameActivity.DisplayMsg("Post Successful. Thanks you get 100 Xp.");
		}

	}

	public void setShearCompleted(boolean isShearCompleted) {
		this.isShearCompleted = isShearCompleted;
	}

	public boolean isShearCompleted() {
		return isShearCompleted;
	}

	/**
	 * Uses the same feed parameters as doShear but shows them in a WebDialog tied to the active
	 * Session. Only a completion with a non-null post_id is rewarded; a cancel, a close or an
	 * error ends silently.
	 */
	private void publishFeedDialog() {

		Bundle params = new Bundle();
		params.putString("name", "Kung Fu Combat");
		params.putString("caption", "Example Studio");
		params.putString("description", "Reveal your inner fighter in this challenging fight game!");
		params.putString("link",
				"https://play.google.com/store/apps/details?id=com.game.kungfucombat&referrer=utm_source%3Dfacebookshare");
		params.putString("picture", "http://www.studio.example/icons/KungFuCombat.png");

		// Needs an active session, which holds when this is reached from mFacebookCallback after
		// the session opens.
		WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(GameActivity.getInstance(), Session.getActiveSession(),
				params)).setOnCompleteListener(new WebDialog.OnCompleteListener() {

			@Override
			public void onComplete(Bundle values, FacebookException error) {
				if (error == null) {
					final String postId = values.getString("post_id");
					if (postId != null) {
						onFbShearComplete();
					} else {
						// User clicked the Cancel button
					}
				} else if (error instanceof FacebookOperationCanceledException) {
					// User clicked the "x" button
				} else {
					// Generic, ex: network error
				}
			}
		}).build();
		feedDialog.show();
	}

	/**
	 * Each value is read only if it is stored, so a missing key leaves the field as it was (0 or
	 * false on a fresh instance). Stored values must be an Integer and a Boolean, or the casts
	 * throw.
	 */
	public void loadRms() {
		if(GlobalStorage.getInstance().getValue("KFC_FACEBOOK_COUNT")!=null){
			fbcount = (Integer) GlobalStorage.getInstance().getValue("KFC_FACEBOOK_COUNT");
		}
		if(GlobalStorage.getInstance().getValue("KFC_FACEBOOK_SHEAR")!=null){
			isShearCompleted = (Boolean) GlobalStorage.getInstance().getValue("KFC_FACEBOOK_SHEAR");
		}
	}

}
