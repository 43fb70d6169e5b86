/*
 * Holds a lazily created singleton whose dialog listener forwards a successful feed post to
 * FacebookManager, acting as the FacebookAction. A completion with a post_id calls
 * onFbShearComplete, while a missing post_id, an error or a cancel only shows a toast. Building
 * this instance also builds FacebookManager, which sets the activityContext those toasts use.
 */
package com.garlevel.facebook;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.FacebookError;
import com.game.kungfucombat.StringConstants;

public class FbShear {
	private static FbShear intance;

	private FacebookAction facebookAction;

	private FbShear() {
		facebookAction = FacebookManager.getInstance();
	}

	public static FbShear getIntance() {
		if (intance == null)
			intance = new FbShear();
		return intance;
	}

	public class UpdateStatusListener extends BaseDialogListener {
		@Override
		public void onComplete(Bundle values) {

			final String postId = values.getString("post_id");
			// A null post_id is reported as a posting error rather than as a cancel.
			if (postId != null) {
				if (facebookAction != null) {
					facebookAction.onFbShearComplete();
				}
			} else {
				Toast toast = Toast.makeText(FacebookManager.activityContext, StringConstants.ERROR_IN_POSTING,Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		@Override
		public void onFacebookError(FacebookError e) {
			Toast.makeText(FacebookManager.activityContext, "Facebook Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
			Toast toast = Toast.makeText(FacebookManager.activityContext, StringConstants.UPDATE_STATUS_CANCELLED,
					Toast.LENGTH_SHORT);
			toast.show();
		}
	}

}
