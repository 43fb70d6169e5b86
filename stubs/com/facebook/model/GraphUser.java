// Stand-in for the Facebook Android SDK 3 interface GraphUser: the signed-in user, which never exists here.
package com.facebook.model;

public interface GraphUser {
}
