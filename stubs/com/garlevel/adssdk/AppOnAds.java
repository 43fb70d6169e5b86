// Stand-in for the ad SDK class AppOnAds: an ad service that is not rebuilt here. It loads and shows no ad;
// isOnline() reads the device's real connectivity.
package com.garlevel.adssdk;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppOnAds {

	public void setup(AppOnAdActivity activity) {
	}

	public void attachActivity(AppOnAdActivity activity) {
	}

	public void dettachActivity() {
	}

	public void excecuteDismissEntry() {
	}

	public void destroy() {
	}

	public void loadAd(int adType) {
	}

	/** No house ad is ever loaded, so there is no dialog to show. */
	public Dialog getHouseAdDialog() {
		return null;
	}

	/** True when the device has an active network that is connected. */
	public boolean isOnline() {
		ConnectivityManager manager = (ConnectivityManager) AppOnAdActivity.getAdsActivity().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
