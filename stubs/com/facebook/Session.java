// Stand-in for the Facebook Android SDK 3 class Session: a sign-in service that is not rebuilt here; no session ever opens, so there
// is no active session.
package com.facebook;

public class Session {

	public interface StatusCallback {
		public void call(Session session, SessionState state, Exception exception);
	}

	public static Session getActiveSession() {
		return null;
	}

	public String getAccessToken() {
		return null;
	}
}
