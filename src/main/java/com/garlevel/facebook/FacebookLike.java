/*
 * Opens a fixed Facebook page in the browser when the device is online, and otherwise shows a
 * network message. Each getInstance call reuses one lazily created instance and points the shared
 * facebookAction at the FacebookManager singleton.
 */
package com.garlevel.facebook;

import android.content.Intent;
import android.net.Uri;

import com.garlevel.utility.GameActivity;
import com.game.kungfucombat.KungFuCombatMidlet;

public class FacebookLike {

	// Global varible
	private static FacebookLike instance;

	private static FacebookAction facebookAction = null;

	private FacebookLike() {
	}

	public static FacebookLike getInstance() {
		if (instance == null) {
			instance = new FacebookLike();
		}

		// This is assigned on every call, not only when the instance is first built, so the
		// listener is set even if the instance already existed.
		facebookAction = FacebookManager.getInstance();
		return instance;

	}

	public boolean doFaceBookLike() {
		// Opens the Facebook page in the browser when the device is online
		boolean isSuccess = false;
		if (KungFuCombatMidlet.getInstance().apponAds.isOnline()) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.facebook.com/examplestudio"));
			KungFuCombatMidlet.getInstance().startActivity(browserIntent);
			isSuccess = true;
			// The callback fires as soon as the browser is launched. Nothing here confirms that
			// the page was liked.
			if (facebookAction != null) {
				facebookAction.onFbLikeComplete();
			}
		} else {
			GameActivity.DisplayMsg("Please check network connection...");
		}

		return isSuccess;
	}

}
