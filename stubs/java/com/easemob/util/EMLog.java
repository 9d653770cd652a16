/*
 * Stand-in for the Easemob chat SDK 2.x (com.easemob), a chat service that can't be had here:
 * only the members that the app calls. The chat SDK's log, written to the Android log.
 */
package com.easemob.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
