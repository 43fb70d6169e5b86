// Stand-in for the Facebook Android SDK 3 class UiLifecycleHelper: a sign-in service that is not rebuilt here. It follows the
// activity's lifecycle for a session that never opens and a native dialog that is never started,
// so it has nothing to do and never calls back.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

	/**
	 * The callback is ignored; the SDK calls it on session state changes.
	 */
	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
	}
}
