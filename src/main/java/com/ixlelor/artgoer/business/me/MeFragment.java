package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.data.UserInfoModel;

/**
 * 我的主页：登录用户自己的主页
 */
public class MeFragment extends AbstractUserHomeFragment {

	/** 直播入口，开播请求进行中时不可点 */
	View liveButton;

	@Override
	protected int getTargetUserId() {
		return UserInfoModel.getInstance().getId();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		liveButton = liveLayout;
		return view;
	}
}
