package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 我的主页：登录用户自己的主页
 */
public class MeFragment extends AbstractUserHomeFragment implements View.OnClickListener {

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
		liveButton.setOnClickListener(new LiveButtonClickListener(this));
		crowdsourcingLayout.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rele_user_crowdsourcing:
			ActivityNavigator.openMyCrowdsourcingProject(activity);
			break;
		}
	}

	/** 开播：按钮不可点，先取自己的直播频道（LiveLineHandler） */
	void startLive() {
		liveButton.setEnabled(false);
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getLiveVideoDetailUrl(Integer.parseInt(UserInfoModel.getInstance().getLiveVideoId()));
		HttpHelper.getClient().get(url, params, new LiveLineHandler(this));
	}

	/** 报频道的屏幕方向（screenType "1" 为横屏推流），回复由 LiveStartHandler 打开直播预览 */
	void onLiveLine(LiveOnfferLine line) {
		boolean fromLive = "1".equals(line.screenType);
		ApiRequestParams params = new ApiRequestParams();
		String url = params.updateScreen(UserInfoModel.getInstance().getLiveVideoId(), fromLive ? 1 : 0);
		HttpHelper.getClient().post(url, params, new LiveStartHandler(this, line, fromLive));
	}
}
