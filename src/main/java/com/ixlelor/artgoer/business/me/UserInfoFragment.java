/*
 * Builds the home page of the user whose id is in the activity intent, or of the signed-in user,
 * on top of AbstractUserHomeFragment's views and loaded user. onClick handles taps on the follow
 * text, the private-message icon and the works area. A follow or unfollow request reports through
 * FollowResponseHandler to FollowHandler, which updates user, the counts and the gallery bundle
 * taken from the intent.
 */
package com.ixlelor.artgoer.business.me;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.request.SocialRequests;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 用户主页,可能来源于别的用户
 * 
 */
public class UserInfoFragment extends AbstractUserHomeFragment implements View.OnClickListener {
	/**
	 * Read from the intent extra named by galleryInfoKey. It may be null, and FollowHandler checks
	 * for that before writing to it.
	 */
	public Bundle galleryInfo;
	public String galleryInfoKey = "GalleryInfoBundle";

	private void initViews() {
		galleryInfo = activity.getIntent().getBundleExtra(galleryInfoKey);
	}

	@Override
	protected void onShow() {
		super.onShow();

	}
	
	/**
	 * Handler() binds to the looper of the thread that creates this fragment, and follow responses
	 * post their results to it.
	 */
	private Handler followHandler = new FollowHandler(this);


	@Override
	protected int getTargetUserId() {
		return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
	}

	@Override
	protected void onLoadFailed() {
		showEmptyState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_attent_user:
			// The delta is -1 when already following and 1 otherwise. FollowHandler flips the flag
			// and applies the delta only after the request succeeds, so the button does not change
			// while the request is in flight.
			if (user.isWatch()) {
				// 取消关注
				SocialRequests.loadStore(activity, user.getId(), new FollowResponseHandler(-1, followHandler, activity));
			} else {
				SocialRequests.loadDetail(activity, user.getId(), new FollowResponseHandler(1, followHandler, activity));
			}
			break;
		case R.id.imgae_letter_user:
			// Chat needs a signed-in user; without one, the login screen opens instead.
			if (UserInfoModel.getInstance().isLogin()) {
				// 私聊
				ActivityNavigator.openChat(activity, user.getId(), user.getUserName(), user.getHeadPic());
			} else {
				ActivityNavigator.openLogin((Context) activity);
			}
			break;
		case R.id.rele_user_page:
			ActivityNavigator.openArtsHome(activity, getTargetUserId(), true);
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// super must run first because letterImage, attentionText, userPageLayout, titleBar and
		// pageView are used right after it.
		super.onCreateView(inflater, container, savedInstanceState);
		initViews();
		letterImage.setOnClickListener(this);
		attentionText.setOnClickListener(this);
		userPageLayout.setOnClickListener(this);
		titleBar.setLeftButton(R.drawable.btn_back, new BackClickListener2(this));
		return pageView;
	}

}
