// Stand-in for the Facebook Android SDK 3 class FacebookDialog: a sign-in service that is not rebuilt here. No native dialog is ever
// started; the static helpers read a dialog's result bundle under the SDK's keys.
package com.facebook.widget;

import android.os.Bundle;

public class FacebookDialog {

	public interface Callback {
		public void onComplete(PendingCall pendingCall, Bundle data);
		public void onError(PendingCall pendingCall, Exception error, Bundle data);
	}

	public static class PendingCall {
	}

	public static boolean getNativeDialogDidComplete(Bundle result) {
		return result.getBoolean("com.facebook.platform.extra.DID_COMPLETE");
	}

	public static String getNativeDialogCompletionGesture(Bundle result) {
		return result.getString("com.facebook.platform.extra.COMPLETION_GESTURE");
	}

	public static String getNativeDialogPostId(Bundle result) {
		return result.getString("com.facebook.platform.extra.POST_ID");
	}
}
