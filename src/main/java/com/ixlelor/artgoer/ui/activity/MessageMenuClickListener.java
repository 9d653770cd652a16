package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Menu row whose id is the message type of the list it opens (20 follows, 21 likes, 22 replies);
 * other ids do nothing.
 */
class MessageMenuClickListener implements View.OnClickListener {
	
	MessageMenuClickListener(MyMeassageActivity activity, int menuId) {
		this.activity = activity;
		this.menuId = menuId;
	}
	
	final MyMeassageActivity activity;
	final int menuId;

	@Override
	public void onClick(View v) {
		switch (menuId) {
		case 20:
			ActivityNavigator.openUmengAttentList(activity);
			break;
		case 21:
			ActivityNavigator.openUmengPraiseList(activity);
			break;
		case 22:
			ActivityNavigator.openUmengReplyList(activity);
			break;
		}
	}
}
