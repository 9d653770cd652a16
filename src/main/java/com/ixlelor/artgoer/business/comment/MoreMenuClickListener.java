/*
 * Handles the title bar's more-menu button. Logged-out users are sent to the login screen.
 * Otherwise it builds a pop menu offering edit and delete when the current user wrote the comment,
 * or report when not, and shows it anchored to the fragment's root view.
 */
package com.ixlelor.artgoer.business.comment;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.popwindow.PopMenu;

class MoreMenuClickListener implements View.OnClickListener {
	/**
	 * Created lazily on the first click and then reused. Its items are fixed by whichever branch
	 * runs first, while the item listener is replaced on every click.
	 */
	PopMenu							popMenu;
	final WorkCommentFragment	owner;

	MoreMenuClickListener(WorkCommentFragment workCommentFragment){
		owner=workCommentFragment;
	}

	@Override
	public void onClick(View v) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin((Context) owner.activity);
		} else {
			/* 若是本人的点评 */
			if (UserInfoModel.getInstance().getId() == owner.workComment.userId) {
				if (popMenu == null) {
					popMenu = new PopMenu(owner.activity);
					popMenu.addItem("编辑");
					popMenu.addItem("删除");
				}
				popMenu.setOnItemClickListener(new EditDeleteItemClickListener(this));
			} else {
				if (popMenu == null) {
					popMenu = new PopMenu(owner.activity);
					popMenu.addItem("举报");
				}
				popMenu.setOnItemClickListener(new ReportItemClickListener(this));
			}

			popMenu.onViewClick(owner.rootView);
		}
	}
}
