/*
 * Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), which can't be had here:
 * only the members that the app calls. Nothing is counted or sent.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
