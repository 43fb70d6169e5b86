// Stand-in for the ad SDK class RewardedVideoAd: a rewarded-video ad service that is not rebuilt here. No video is ever
// loaded, so showRewardedAd() shows nothing and the listener is never called.
package com.garlevel.adssdk.videoads;

import android.app.Activity;

public class RewardedVideoAd {
	private static RewardedVideoAd instance;

	public static RewardedVideoAd getInstance() {
		if (instance == null) {
			instance = new RewardedVideoAd();
		}
		return instance;
	}

	public void init(Activity activity) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void setListener(RewardedVideoAdListener listener) {
	}

	public void showRewardedAd() {
	}
}
