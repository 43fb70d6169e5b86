// Stand-in for the Facebook Android SDK 3 (legacy API) class FacebookError: an error reported by the service.
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
