// Stand-in for the Facebook Android SDK 3 class Response: a sign-in service that is not rebuilt here; no request is ever answered.
package com.facebook;

public class Response {
}
