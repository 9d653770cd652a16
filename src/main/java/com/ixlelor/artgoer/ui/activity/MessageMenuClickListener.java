package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Menu row whose fixed id picks the list to open; ids other than 20, 21 and 22 do nothing.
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
			ActivityNavigator.openUmengPraiseList(activity);
			break;
		case 21:
			ActivityNavigator.openUmengReplyList(activity);
			break;
		case 22:
			ActivityNavigator.openUmengAttentList(activity);
			break;
		}
	}
}
