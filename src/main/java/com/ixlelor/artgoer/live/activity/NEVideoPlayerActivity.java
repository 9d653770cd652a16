/*
 * Full-screen live stream player on top of RoomImListActivity: it plays the stream named by the
 * intent in an NEVideoView and surrounds it with chat, info, share and goods panels. onCreate must
 * build every panel before setupPanels wires them, and only then starts playback and joins the
 * chat room. The back key and the end of playback both leave the room, release the panels, stop
 * the video and finish, while onDestroy tells the server the user exited.
 */
package com.ixlelor.artgoer.live.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.netease.neliveplayer.NEMediaPlayer;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;
import com.ixlelor.artgoer.live.util.GoodsBuyPopup;
import com.ixlelor.artgoer.live.util.LiveInfoHolder;
import com.ixlelor.artgoer.live.util.LiveReplyPanel;
import com.ixlelor.artgoer.live.util.NEVideoView;
import com.ixlelor.artgoer.live.util.PopLiveWindow;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil2;
import com.ixlelor.frame.util.StringUtils;

public class NEVideoPlayerActivity extends RoomImListActivity {
	private String mediaPath;
	private Uri mediaUri;
	private String decoderType = "software";
	private String mediaType = "livestream";
	private boolean hardwareDecoder = false;
	
	/**
	 * Starts true and is not changed here, so onPause always pauses and onResume restarts
	 * playback.
	 */
	private boolean pauseInBackground = true;
	public NEVideoView videoView;
	private View bufferingPrompt;
	/**
	 * Read from the landscape intent extra; it sizes the goods popup and picks the orientation
	 * requested on every resume.
	 */
	boolean landscape = false;
	private NEMediaPlayer mediaPlayer = new NEMediaPlayer();
	PopLiveWindow liveWindow;
	GoodsBuyPopup landscapeOrPortraitHelper;
	ShareDialog sharePopup;
	LiveInfoHolder liveInfoView;
	LiveReplyPanel messageSender;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run first: it reads roomId, liveId and liveData from the intent,
		// which the panels below and joinChatRoom2 use.
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE;
		window.setAttributes(lp);
		setContentView(R.layout.activity_player);
		mediaPath = getIntent().getStringExtra("mediaPath");
		readOrientationExtra();
		Intent intent = getIntent();
		String action = intent.getAction();
		
		// A VIEW intent's data string replaces the mediaPath extra, so the player can also be
		// opened on a stream link.
		if (!TextUtils.isEmpty(action) && action.equals(Intent.ACTION_VIEW)) {
			mediaPath = intent.getDataString();
		}
	
		mediaUri = Uri.parse(mediaPath);
		
		
		bufferingPrompt = findViewById(R.id.buffering_prompt);
		
		videoView = ((NEVideoView) findViewById(R.id.video_view));
		
		// mediaType is fixed to livestream in this class, so buffer strategy 0 is the one used
		// here.
		if (mediaType.equals("livestream")) {
			videoView.setBufferStrategy(0);
		} else {
			videoView.setBufferStrategy(1);
		}
		liveInfoView = new LiveInfoHolder(this, liveData);
		liveInfoView.start();
		messageSender = new LiveReplyPanel(this);
		sharePopup = ShareDialog.create(this);
		sharePopup.setDismissOnTouch(true);
		// The buy button shows unless isShowGoods is exactly "0"; an empty value hides it, while
		// "1" shows it.
		if (!StringUtils.isEmpty(liveData.isShowGoods)) {
			messageSender.setBuyShopVisible(!liveData.isShowGoods.equals("0"));
		} else {
			messageSender.setBuyShopVisible(false);
		}
		sharePopup.setShareCallback(new VideoPlayerListener(this));
		liveWindow = new PopLiveWindow(this);
		// In landscape the screen width is passed first and 350 dp second; portrait passes the
		// same two values in reverse order.
		if (landscape) {
			landscapeOrPortraitHelper = new GoodsBuyPopup(this, DensityUtil2.getScreenWidth(this), DisplayUtil.dp2px(this, 350.0F));
		} else {
			landscapeOrPortraitHelper = new GoodsBuyPopup(this, DisplayUtil.dp2px(this, 350.0F), DensityUtil2.getScreenWidth(this));
		}
		// setupPanels needs sharePopup, liveWindow, liveInfoView and messageSender, all created
		// above.
		setupPanels();
		videoView.setBufferPrompt(bufferingPrompt);
		videoView.setLiveSendMessage(messageSender);
		videoView.setMediaType(mediaType);
		videoView.setHardwareDecoder(hardwareDecoder);
		videoView.setPauseInBackground(pauseInBackground);
		// Every setting is applied before setVideoPath and start, so it is in place when playback
		// begins.
		videoView.setVideoPath(mediaPath);
		videoView.requestFocus();
		
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		
		
		videoView.start();
		joinChatRoom2();
	}
	
	/** 播放结束：与返回键一样离开房间并关闭播放页 */
	void onPlaybackCompleted() {
		onBackPressed();
	}
	
	private void readOrientationExtra() {
		landscape = getIntent().getBooleanExtra("landscape", false);
	}
	
	
	/**
	 * Requests the goods relation list for liveData.id with 0 as the second argument and hands the
	 * reply and the given view to GoodsListResponseHandler.
	 */
	void loadRoomMembers(View view) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getGoodsRelationUrl(liveData.id, 0);
		Logger.verbose("" + url + "?" + params.toString());
		GoodsListResponseHandler responseHandler = new GoodsListResponseHandler(this, view);
		HttpHelper.getClient().get(url, params, responseHandler);
	}
	private void setupPanels() {
		if (liveData != null) {
			sharePopup.setImageUrl(ArtGoerApplication.buildThumbnailUrl(liveData.headPic, 200, 200));
			sharePopup.setUrl(liveData.shareUrl);
			sharePopup.setContent(liveData.userName + "");
			sharePopup.setTitle(liveData.channelDesc);
			liveWindow.setTitle(liveData.channelDesc);
		}
		// The base class's listView becomes the panel's list, which setAdapterAndRefresh later
		// binds to the chat adapter.
		listView = messageSender.getItemList();
		liveInfoView.setOnCloseListener(new VideoCloseListener(this));
		messageSender.setListener(new VideoPlayerActionListener(this));
	}
	

	
	@Override
	protected void setLiveData(LiveOnfferLine data) {
		if (data != null) {
			sharePopup.setImageUrl(ArtGoerApplication.buildThumbnailUrl(data.headPic, 200, 200));
			sharePopup.setUrl(data.shareUrl);
			sharePopup.setContent(data.userName + "");
			sharePopup.setTitle(data.channelDesc);
			liveInfoView.updateLiveData(data); 
			liveWindow.setTitle(data.channelDesc);
		}
	}
	@Override
	public void onBackPressed() {
		// The room is left and panels released before the video stops and the screen finishes; an
		// exception at any step skips the rest, including finish.
		try {
			leaveRoom();
			liveInfoView.release();
			messageSender.cancelCountdown();
			videoView.stopPlayback();
			finish();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// The exit notice is posted before the base class unregisters the chat listeners.
		notifyExitRoom();
		super.onDestroy();
	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (pauseInBackground) {
			videoView.pause();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
	}
	
	@Override
	protected void onResume() {
		// Orientation is requested again on each resume, restoring the one the intent asked for
		// after returning from another screen.
		if (landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		if (pauseInBackground) {
			// Playback restarts only when the view reports it is not playing, pairing with the
			// pause in onPause.
			if (!videoView.isPlaying()) {
				videoView.start();
			}
		}
		super.onResume();
		
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
