// Stand-in for the Facebook Android SDK 3 (legacy API) class Facebook: a sign-in service that is not rebuilt here. No one can sign in,
// so every dialog ends at once as a user's cancel would: through listener.onCancel().
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

public class Facebook {

	public interface DialogListener {
		public void onComplete(Bundle values);
		public void onFacebookError(FacebookError e);
		public void onError(DialogError e);
		public void onCancel();
	}

	/**
	 * A null appId is accepted here; the SDK throws IllegalArgumentException.
	 */
	public Facebook(String appId) {
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		listener.onCancel();
	}
}
