/*
 * Callback for a tap on the leading name of a reply line.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

public interface OnUserNameClickListener {
	public void onSpanClick(View widget, String name);
}
