package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

/**
 * Callback receiving the tapped view and the commenter's name.
 */
public interface UserClickListener2 {
	public void onItemClick(View view, String name);
}
