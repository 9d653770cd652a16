/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics), which can't be had here: only the
 * members that the app calls. Nothing is counted or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
