/*
 * Fills the live room's host bar from a LiveOnfferLine and keeps a grid of online members. The
 * constructor finds its views in the activity, so the activity's layout must already be set; it
 * wires follow, close and head clicks and then loads the host data. start sends message 0 to
 * RefreshHandler and release removes it. refreshOnlineMembers posts the request to an
 * OnlineMemberResponseHandler holding this holder. The grid adapter draws each member through
 * getItemView.
 */
package com.ixlelor.artgoer.live.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ChatRoomUserList;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间顶部的主播信息：头像、名字、在线人数、关注按钮、关闭按钮和在线成员头像，
 * 在线成员每隔 refreshInterval 毫秒刷新一次
 */
public class LiveInfoHolder implements ItemViewFactory {

	Activity activity;
	LiveOnfferLine liveData;
	LivePlayControl playControl;
	private ImageView headImage;
	private TextView nameText;
	private TextView userNumText;
	private TextView followButton;
	private ImageView closeImage;
	/**
	 * Shared with userAdapter, which draws from this same list object, so it must be changed in
	 * place rather than replaced.
	 */
	List<ChatRoomUserList> chatRoomUsers = new ArrayList<ChatRoomUserList>();
	EmptyViewListAdapter userAdapter;
	RefreshHandler refreshHandler = new RefreshHandler(this);
	/**
	 * Milliseconds: 10000 means a refresh every ten seconds.
	 */
	long refreshInterval = 10000;
	SimpleCallback closeListener;

	public LiveInfoHolder(Activity activity, LiveOnfferLine liveData) {
		this.activity = activity;
		this.liveData = liveData;
		headImage = (ImageView) activity.findViewById(R.id.image_live_head);
		nameText = (TextView) activity.findViewById(R.id.tv_live_name);
		userNumText = (TextView) activity.findViewById(R.id.tv_live_num);
		followButton = (TextView) activity.findViewById(R.id.btn_live_follow);
		closeImage = (ImageView) activity.findViewById(R.id.image_live_close);
		GridView userGrid = (GridView) activity.findViewById(R.id.grid_live_users);
		userAdapter = new EmptyViewListAdapter(activity, chatRoomUsers, this);
		userGrid.setAdapter(userAdapter);
		followButton.setOnClickListener(new FollowClickListener(this));
		closeImage.setOnClickListener(new HolderCloseClickListener(this));
		load();
	}

	/** 把主播信息填进视图 */
	public void load() {
		// With no live data, the views keep whatever they showed before.
		if (liveData == null) {
			return;
		}
		nameText.setText(liveData.userName);
		userNumText.setText(liveData.viewerNum);
		// The host's head is loaded as a 200 by 200 thumbnail; the click listener is set again so
		// it refers to the current liveData.
		ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(liveData.headPic, 200, 200),
				headImage, ArtGoerApplication.getArgbDisplayOptions(), null);
		headImage.setOnClickListener(new UserClickListener(this, liveData));
	}

	/** 开始轮询在线成员 */
	public void start() {
		// Removing any pending message 0 first means repeated start calls don't leave an extra one
		// queued; the first refresh is sent at once.
		refreshHandler.removeMessages(0);
		refreshHandler.sendEmptyMessage(0);
	}

	public void release() {
		refreshHandler.removeMessages(0);
	}

	public void updateLiveData(LiveOnfferLine data) {
		this.liveData = data;
		load();
	}

	public void setOnCloseListener(SimpleCallback listener) {
		this.closeListener = listener;
	}

	/** 显示或收起主播信息栏 */
	public void setExpanded(boolean expanded) {
		View bar = activity.findViewById(R.id.live_info_bar);
		bar.setVisibility(expanded ? View.VISIBLE : View.GONE);
	}

	public void setUserNum(String userNum) {
		userNumText.setText(userNum);
	}

	void refreshOnlineMembers() {
		if (liveData == null) {
			return;
		}
		ApiRequestParams params = new ApiRequestParams();
		// The URL is built from the room's channelId.
		String url = params.updateLiveVideoPeople(liveData.channelId);
		Logger.verbose("直播在线成员:" + url + "?" + params.toString());
		HttpHelper.getClient().post(url, params, new OnlineMemberResponseHandler(this));
	}

	void follow() {
		if (liveData == null) {
			return;
		}
		int userId;
		try {
			// A userId that isn't a number, for example "abc", ends here with no request sent.
			userId = Integer.parseInt(liveData.userId);
		} catch (NumberFormatException e) {
			return;
		}
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getWatchUrl(userId);
		HttpHelper.getClient().post(url, params, new FollowResponseHandler(this));
	}

	void onFollowed() {
		followButton.setVisibility(View.GONE);
	}

	void openUser(String userId) {
		ActivityNavigator.openArtgoerUser(activity, Integer.valueOf(userId));
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
		if (convertView == null) {
			// Inflated with no parent, and reused when the grid recycles a cell.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_live_user, null, false);
		}
		ImageView head = (ImageView) convertView.findViewById(R.id.image_user_head);
		// The grid position indexes chatRoomUsers directly, so the adapter's count must match this
		// list; member heads load as 100 by 100 thumbnails.
		ImageLoader.getInstance().displayImage(ArtGoerApplication.buildThumbnailUrl(chatRoomUsers.get(position).headPic, 100, 100),
				head, ArtGoerApplication.getArgbDisplayOptions(), null);
		return convertView;
	}
}
