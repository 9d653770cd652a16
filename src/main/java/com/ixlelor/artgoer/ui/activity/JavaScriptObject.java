package com.ixlelor.artgoer.ui.activity;

import android.app.Activity;

/**
 * The object the app's web pages (goods detail, rich text, topic text) reach as "myobj" from
 * their scripts. It keeps the screen that shows the page.
 */
public class JavaScriptObject {

    final Activity activity;

    public JavaScriptObject(Activity activity) {
        this.activity = activity;
    }
}
