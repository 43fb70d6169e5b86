// Stand-in for the ad SDK interface RewardedVideoAdListener: told when a rewarded video is ready and when its reward is
// earned. No video is ever loaded here, so it is never called.
package com.garlevel.adssdk.videoads;

public interface RewardedVideoAdListener {
	public void adAvailable();
	public void rewardCoins();
}
