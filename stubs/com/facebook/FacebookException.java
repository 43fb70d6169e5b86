// Stand-in for the Facebook Android SDK 3 class FacebookException: a sign-in service that is not rebuilt here.
package com.facebook;

/**
 * Only the no-argument constructor exists here, unlike the SDK's message and cause constructors.
 */
public class FacebookException extends RuntimeException {
}
