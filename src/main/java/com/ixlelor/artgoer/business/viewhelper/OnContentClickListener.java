/*
 * Callback for a tap on the body span of a reply line.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

public interface OnContentClickListener {
	public void onSpanClick(View widget, String content);
}
