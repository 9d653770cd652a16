package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

/**
 * Callback receiving the tapped view and the reply target's name.
 */
public interface ReplyClickListener2 {
	public void onItemClick(View view, String name);
}
