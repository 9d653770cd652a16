/*
 * Stand-in for the Baidu statistics SDK's obfuscated class com.baidu.bottom.j, which can't be had
 * here: the periodic job that the app's BottomService runs for a product. There is no statistics
 * server, so a run sends nothing.
 */
package com.baidu.bottom;

import android.content.Context;

public class j implements Runnable {

    final Context context;
    final String product;

    public j(Context context, String product) {
        this.context = context;
        this.product = product;
    }

    @Override
    public void run() {
    }
}
