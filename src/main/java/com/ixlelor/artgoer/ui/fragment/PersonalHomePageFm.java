/*
 * Personal home page built on BaseNewUserFm, which inflates the view and loads the user.
 * onCreateView sets up the title bar and like/comment views, shows loading, and when the push type
 * is 1 (private message) marks that user's messages read before loading their info. onPause writes
 * the viewed user's follow state into the bundle passed in the launching intent. On another user's
 * page the title bar gets a menu whose single entry opens a report screen after checking login.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.me.BaseNewUserFm;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.im.db.InviteMessgeDao;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.popwindow.PopMenu;

public class PersonalHomePageFm extends BaseNewUserFm {

	/** 用于标识传递关注参数 */
	private Bundle mInfoBundle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = super.onCreateView(inflater, container, savedInstanceState);

		// May be null when the launching intent has no such extra; onPause checks for that.
		mInfoBundle = getActivity().getIntent().getBundleExtra("GalleryInfoBundle");
		initTitleBar();

		findLikeComentView();
		showLoading();

		/*
		 * PushType:1 私信
		 */
		if (getPushType() == 1) {
			InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
			// Marks messages from the viewed user as read, with the id passed as a string.
			inviteMessgeDao.setMessageRead(getOtherUserId() + "", "1");
		}
		loadUserInfo(getOtherUserId(), true);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		/*
		 * 用户界面关闭的时候，将当前的"已关注"的标志赋值
		 */
		if (mInfoBundle != null && mUserModel != null) {
			// Key is the user id with a prefix, e.g. user 42 gives "UserId_42" set to true when
			// followed.
			mInfoBundle.putBoolean("UserId_" + mUserModel.getId(), mUserModel.isWatch());
		}
		super.onPause();
	}

	public void initTitleBar() {
		mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
		mTitleBar.setTitle(getString(R.string.personal_home_page));
		mTitleBar.setBackButton(R.drawable.btn_back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		/** 如果是自己的主页，则不显示设置的按钮 ***/
		if (UserInfoModel.getInstance().getId() == getOtherUserId()) {
			mTitleBar.getRightTitleButton().setVisibility(View.GONE);
		} else {
			mTitleBar.setRightButton(R.drawable.more_menu, new View.OnClickListener() {

				PopMenu mPopMenu;

				@Override
				public void onClick(View v) {
					// The popup is built once and kept in the listener, so repeated taps do not
					// add the item again.
					if (mPopMenu == null) {
						mPopMenu = new PopMenu(getActivity());
						mPopMenu.addItem("举报");
					}
					mPopMenu.showAtLocation(view);

					mPopMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							mPopMenu.dismiss();
							// Reporting needs a signed-in user; otherwise the login screen opens
							// instead.
							if (!UserInfoModel.getInstance().isLogin()) {
								ArtActivitesManager.toLogin(getActivity());
								return;
							}
							ArtActivitesManager.toReport(getActivity(), mUserModel.getId());
						}
					});
				}
			});
			mTitleBar.getRightTitleButton().setVisibility(View.GONE);
		}
	}
}
