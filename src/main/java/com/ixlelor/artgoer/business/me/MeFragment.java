/*
 * Reuses AbstractUserHomeFragment's layout with the signed-in user as target and wires its rows.
 * Five rows open other screens through onClick, and the live and replay rows share
 * LiveButtonClickListener. A tap there runs startLive, which disables the row and requests the
 * user's line. LiveLineHandler then either calls onLiveLine or re-enables the row. onLiveLine
 * opens replays for the replay row, or posts the screen orientation and leaves the rest to
 * LiveStartHandler.
 */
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

	/** 直播入口（或直播回放入口），取频道请求进行中时不可点 */
	View liveButton;

	@Override
	protected int getTargetUserId() {
		return UserInfoModel.getInstance().getId();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// liveButton starts as the live row and is replaced by whichever row is tapped, so every
		// later setEnabled acts on that row.
		liveButton = liveLayout;
		liveButton.setOnClickListener(new LiveButtonClickListener(this));
		livePlayLayout.setOnClickListener(new LiveButtonClickListener(this));
		messageLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		projectLayout.setOnClickListener(this);
		crowdsourcingLayout.setOnClickListener(this);
		userPageLayout.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here do nothing; the live and replay rows have their own listener.
		switch (v.getId()) {
		case R.id.rele_user_message:
			ActivityNavigator.openMyMessage(activity);
			break;
		case R.id.rele_user_setting:
			ActivityNavigator.openSetting(activity);
			break;
		case R.id.rele_user_project:
			ActivityNavigator.openMyProject(activity);
			break;
		case R.id.rele_user_crowdsourcing:
			ActivityNavigator.openMyCrowdsourcingProject(activity);
			break;
		case R.id.rele_user_page:
			ActivityNavigator.openArtsHome(activity, getTargetUserId(), true);
			break;
		}
	}

	/** 开播或看回放：按下的入口不可点，先取自己的直播频道（LiveLineHandler） */
	void startLive(View button) {
		liveButton = button;
		liveButton.setEnabled(false);
		ApiRequestParams params = new ApiRequestParams();
		// a user with no line of their own asks for line 0, which the server refuses with its message
		String line = UserInfoModel.getInstance().getLiveVideoId();
		String url = params.getLiveVideoDetailUrl(line == null ? 0 : Integer.parseInt(line));
		HttpHelper.getClient().get(url, params, new LiveLineHandler(this));
	}

	/** 直播回放入口打开频道的回放列表；直播入口报频道的屏幕方向（screenType "1" 为横屏推流），回复由 LiveStartHandler 打开直播预览 */
	void onLiveLine(LiveOnfferLine line) {
		liveButton.setEnabled(true);
		// Reference comparison: it tells which of the two rows started this request.
		if (liveButton == livePlayLayout) {
			ActivityNavigator.openLiveUser(activity, line);
			return;
		}
		// screenType "1" sends 1 to updateScreen and is handed on as fromLive = true; any other
		// value, null included, sends 0.
		boolean fromLive = "1".equals(line.screenType);
		ApiRequestParams params = new ApiRequestParams();
		String url = params.updateScreen(UserInfoModel.getInstance().getLiveVideoId(), fromLive ? 1 : 0);
		HttpHelper.getClient().post(url, params, new LiveStartHandler(this, line, fromLive));
	}
}
