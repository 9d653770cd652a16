/*
 * Opens the system message screen with an explicit intent that carries no extras, started from the
 * message activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.view.View;

import com.ixlelor.artgoer.im.chathx.ArtgoerSysMsgActivity;

class SysMsgClickListener implements View.OnClickListener {
	
	SysMsgClickListener(MyMeassageActivity activity) {
		this.activity = activity;
	}
	
	final MyMeassageActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ArtgoerSysMsgActivity.class);
		activity.startActivity(intent);
	}
}
