/*
 * Click handler that passes a tap to the back-press handling of the owning fragment's activity.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final HumanPageFragment owner;

	BackClickListener(HumanPageFragment owner) {
        this.owner = owner;
	}

	public void onClick(View v) {
		owner.activity.onBackPressed();
	}

}
