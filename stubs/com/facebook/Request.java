// Stand-in for the Facebook Android SDK 3 class Request: a sign-in service that is not rebuilt here. Requests need an open session, and
// none ever opens, so a request is never sent and its callback never called.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {

	public interface GraphUserCallback {
		public void onCompleted(GraphUser user, Response response);
	}

	/**
	 * Both arguments are ignored here, unlike the SDK's version.
	 */
	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request();
	}

	public void executeAsync() {
	}
}
