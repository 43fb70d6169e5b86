// Stand-in for the Facebook Android SDK 3 (legacy API) class DialogError: an error a web dialog can end with.
package com.facebook.android;

public class DialogError extends Throwable {
}
