/*
 * Stand-in for the Baidu statistics SDK's obfuscated class com.baidu.bottom.r, which can't be had
 * here: only the member that the app's BottomService calls, the SDK's debug log.
 */
package com.baidu.bottom;

import android.util.Log;

public class r {

    public static void a(String msg) {
        Log.d("BottomService", msg);
    }
}
