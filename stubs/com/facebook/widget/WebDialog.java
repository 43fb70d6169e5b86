// Stand-in for the Facebook Android SDK 3 class WebDialog: a sign-in service that is not rebuilt here. No one can sign in, so show()
// opens nothing and ends the dialog at once as a user's cancel would: onComplete(null,
// FacebookOperationCanceledException).
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog {

	public interface OnCompleteListener {
		public void onComplete(Bundle values, FacebookException error);
	}

	private OnCompleteListener listener;

	public void show() {
		listener.onComplete(null, new FacebookOperationCanceledException());
	}

	public static class FeedDialogBuilder {
		private OnCompleteListener listener;

		/**
		 * Context, session and parameters are ignored; the SDK keeps them to build the feed
		 * dialog.
		 */
		public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			WebDialog dialog = new WebDialog();
			dialog.listener = listener;
			return dialog;
		}
	}
}
