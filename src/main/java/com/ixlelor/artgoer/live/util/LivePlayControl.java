/*
 * Binds the live play controls already present in an activity's layout, and sends their clicks
 * through listener classes to a LiveControlListener. Those listener classes read and flip the
 * package-visible fields expanded, whiteClosed and playing, and they also reach playImage and
 * whiteImage directly. The activity's content view must already hold all the looked-up ids.
 */
package com.ixlelor.artgoer.live.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixlelor.artgoer.R;

/**
 * 播放控制面板
 */
public class LivePlayControl {

	private ImageView shareImage;
	private LinearLayout controlLayout;
	private RelativeLayout playLineLayout;
	ImageView playImage;
	private ImageView switchImage;
	ImageView whiteImage;
	private ListView itemList;
	private boolean enabled;
	private Activity activity;
	LiveControlListener listener;
	/**
	 * Starts true; PlayLineClickListener flips it on each tap of the play line, so the first tap
	 * reports false.
	 */
	boolean expanded = true;
	boolean whiteClosed = false;
	/**
	 * Once true, PlayClickListener ignores further taps, so the play callback fires at most once.
	 */
	boolean playing = false;

	public LivePlayControl(Activity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
		initViews();
	}

	/**
	 * The activity's views are read directly with findViewById, so this runs inside the
	 * constructor and needs the layout set beforehand. A View holds only one click listener, so if
	 * LiveReplyPanel binds the same activity later, it replaces these handlers on the shared ids.
	 */
	private void initViews() {
		controlLayout = (LinearLayout) activity.findViewById(R.id.item_play_line);
		switchImage = (ImageView) activity.findViewById(R.id.image_show_switch);
		playImage = (ImageView) activity.findViewById(R.id.image_show_paly);
		shareImage = (ImageView) activity.findViewById(R.id.image_show_share);
		whiteImage = (ImageView) activity.findViewById(R.id.image_white);
		playLineLayout = (RelativeLayout) activity.findViewById(R.id.show_play_line);
		itemList = (ListView) activity.findViewById(R.id.itemlist);

		playLineLayout.setOnClickListener(new PlayLineClickListener(this));
		switchImage.setOnClickListener(new ShareHideClickListener(this));
		playImage.setOnClickListener(new PlayClickListener(this));
		whiteImage.setOnClickListener(new WhiteToggleClickListener(this));
		shareImage.setOnClickListener(new ShareButtonClickListener(this));
	}

	public void hideShare() {
		shareImage.setVisibility(View.GONE);
	}

	public void setListener(LiveControlListener listener) {
		this.listener = listener;
	}

	public void setPanelVisible(boolean visible) {
		if (visible) {
			controlLayout.setVisibility(View.VISIBLE);
			itemList.setVisibility(View.VISIBLE);
		} else {
			controlLayout.setVisibility(View.GONE);
			itemList.setVisibility(View.GONE);
		}
	}

	/** 推流已开始：播放按钮换成暂停，之后的点击不再开播 */
	public void onLiveStarted() {
		playImage.setImageResource(R.drawable.pause);
		playing = true;
	}

	public ImageView getPlayImage() {
		return playImage;
	}

	public ListView getItemList() {
		return itemList;
	}
}
