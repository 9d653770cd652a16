/*
 * onTouch looks at neither the view nor the event, so every action, whether down, move or up,
 * passes on unchanged.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns false so touches on the article's WebView keep their own handling.
 */
class TopicTouchListener implements View.OnTouchListener {
	final RichTextActivity activity;

	TopicTouchListener(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return false;
	}
}
