// Stand-in for the ad SDK class AppOnInstallReceiver: the install-referrer receiver, not rebuilt here. No store delivers
// a referrer, so only what is stored in its preferences (nothing, unless the host writes some) is
// returned: an empty map when none.
package com.garlevel.adssdk;

import android.content.Context;

import java.util.Map;

public class AppOnInstallReceiver {

	public static Map<String, ?> retrieveCSIReferrer(Context context) {
		return context.getSharedPreferences("AppOnInstallReceiver", Context.MODE_PRIVATE).getAll();
	}
}
