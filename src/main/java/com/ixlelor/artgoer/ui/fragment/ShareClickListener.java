/*
 * Click handler that opens the share popup with the loaded user's head picture, share URL and
 * titles; it does nothing until the artist info reply has set the user.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final HumanPageFragment owner;

	ShareClickListener(HumanPageFragment owner) {
        this.owner = owner;
	}

	public void onClick(View v) {
		if (owner.user != null) {
			owner.showPopup(owner.user.getHeadPic(), owner.user.getUserName() + "的艺术狗主页", owner.user.getArtistShareUrl(), owner.user.getUserName() + "的线上展厅");
		}
	}

}
