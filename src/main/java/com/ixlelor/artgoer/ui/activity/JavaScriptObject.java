/*
 * Plain holder for an Activity reference. It defines no methods of its own, only the final
 * activity field set once in the constructor.
 */
package com.ixlelor.artgoer.ui.activity;

import android.app.Activity;

/**
 * The object a web page shown in the app reaches as "myobj" (WebView.addJavascriptInterface):
 * it holds the screen that shows the page. The app's code calls nothing on it beyond building it.
 */
public class JavaScriptObject {
	final Activity activity;

	public JavaScriptObject(Activity activity) {
		this.activity = activity;
	}
}
