// Stand-in for the Facebook Android SDK 3 enum SessionState: a sign-in service that is not rebuilt here; no session reaches OPENED.
package com.facebook;

public enum SessionState {
	CREATED, OPENED, CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}
}
