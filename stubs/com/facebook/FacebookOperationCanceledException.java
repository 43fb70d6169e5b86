// Stand-in for the Facebook Android SDK 3 class FacebookOperationCanceledException: the error a dialog ends with when the user cancels it.
package com.facebook;

/**
 * No constructors taking a message, unlike the SDK class.
 */
public class FacebookOperationCanceledException extends FacebookException {
}
