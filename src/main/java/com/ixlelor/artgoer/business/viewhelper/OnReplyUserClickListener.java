/*
 * Callback for a tap on the replied-to name in a reply line.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

public interface OnReplyUserClickListener {
	public void onSpanClick(View widget, String name);
}
