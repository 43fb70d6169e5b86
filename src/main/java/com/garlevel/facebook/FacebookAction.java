/*
 * Callback for the completion of a Facebook like or feed share.
 */
package com.garlevel.facebook;

/**
 * Told when a Facebook like or a feed share has been completed.
 */
public interface FacebookAction {
	public void onFbLikeComplete();
	public void onFbShearComplete();
}
