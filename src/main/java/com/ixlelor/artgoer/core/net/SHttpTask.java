/*
 * HttpTask subclass that adds nothing beyond passing its context upward.
 */
package com.ixlelor.artgoer.core.net;

import android.content.Context;

public class SHttpTask extends HttpTask {

	public SHttpTask(Context context) {
		super(context);
	}
}
