/*
 * Stand-in for the Baidu statistics SDK's obfuscated class com.baidu.bottom.bl, which can't be had
 * here: only the member that the app's BottomService calls when it is destroyed. There is no
 * statistics state to keep, so it does nothing.
 */
package com.baidu.bottom;

import android.content.Context;

public class bl {

    public static void c(Context context) {
    }
}
