/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which can't be had here: only the members
 * that the app calls. The device token is the one this device's PushAgent was registered with.
 */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).registrationId;
    }
}
