package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

/**
 * Callback receiving the tapped view and the comment body text.
 */
public interface ContentClickListener {
	public void onItemClick(View view, String word);
}
