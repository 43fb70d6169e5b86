/*
 * Adapts the Facebook SDK dialog callback. Subclasses supply the remaining DialogListener methods,
 * and onError wraps the DialogError message in a FacebookError passed to their onFacebookError.
 */
package com.garlevel.facebook;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Base of the feed dialog listeners. A dialog error is passed on as a Facebook error, so it ends
 * through the same path (toast and game thread restart) as the other outcomes.
 */
public abstract class BaseDialogListener implements Facebook.DialogListener {

	@Override
	public void onError(DialogError e) {
		onFacebookError(new FacebookError(e.getMessage()));
	}
}
