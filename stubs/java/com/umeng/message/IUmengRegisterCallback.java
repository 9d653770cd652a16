/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which can't be had here: only the members
 * that the app calls. The app's callback for a device token from push registration.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
