/*
 * Click handler tied to one line item. It asks the info holder to open the user whose id was
 * stored with that line at construction.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

import com.ixlelor.artgoer.data.LiveOnfferLine;

class UserClickListener implements View.OnClickListener {

	final LiveInfoHolder owner;
	final LiveOnfferLine line;

	UserClickListener(LiveInfoHolder owner, LiveOnfferLine line) {
		this.owner = owner;
		this.line = line;
	}

	@Override
	public void onClick(View view) {
		owner.openUser(line.userId);
	}
}
