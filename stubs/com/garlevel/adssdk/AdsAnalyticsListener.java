// Stand-in for the ad SDK interface for its analytics callbacks: the SDK reports through these what happened to its
// ads. No ad is shown here, so they are never called.
package com.garlevel.adssdk;

public interface AdsAnalyticsListener {
	public void adShown();
	public void adClicked(int adNumber);
	public void leftAdInventryEmpty();
}
