/*
 * Plays a recorded video described by the LiveUserPlayLine passed in the intent under
 * "liveUserPlayLine". onCreate wires the video view to its media controller, registers this
 * activity as the view's callback, defers layout setup to PlayVideoSetupTask and reports a view of
 * the record. seekPosition carries the playback position across pause and instance-state restore,
 * and b(MediaPlayer) seeks to it. The requested orientation is chosen from the record on every
 * resume.
 */
package com.ixlelor.artgoer.live.activity;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.universalvideoview.t;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveUserPlayLine;
import com.ixlelor.artgoer.common.ArtCustomDialog;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.StringUtils;

public class LivePlayActivity extends BaseArtActivity implements t{

    UniversalVideoView videoView;
    private TextView startButton;
    UniversalMediaController mediaController;

    View videoLayout;

    int seekPosition;

    LiveUserPlayLine liveInfo;

    private void loadPlayRecord() {

		// Records flagged isDetele show the controller's delete view, whose clicks go to
		// DeleteVideoClickListener.
		if (liveInfo.isDetele) {
			mediaController.getTv_detele().setVisibility(View.VISIBLE);

		}
    	// No view-count request is sent when the id is empty or is the literal "video".
    	if (!StringUtils.isEmpty(liveInfo.id)&&!liveInfo.id.equals("video")) {
            ApiRequestParams params = new ApiRequestParams();
            String url = params.getLookRecordUrl();
            params.put("recordId", liveInfo.id);
            Logger.verbose("点播查看:"+url+"?"+params.toString());
            PlayViewCountHandler handler = new PlayViewCountHandler(this);
            HttpHelper.getClient().get(url, params, handler);
    	}
    }

    ArtCustomDialog deleteDialog;
    /**
     * Posting defers PlayVideoSetupTask until the UI thread handles the queued message, which is
     * after onCreate has returned.
     */
    private void postLayoutUpdate() {
        videoLayout.post(new PlayVideoSetupTask(this));
    }

    /**
     * Calls onBackPressed, which only finishes the activity.
     */
    @Override
    public void a() {
        onBackPressed();
    }

    @Override
    public void a(boolean isFullscreen) {

    }

    /**
     * Sharing is offered only when the record has a shareUrl; fileName serves as both the title
     * and the content.
     */
    @Override
    public void b() {
        if (!StringUtils.isEmpty(liveInfo.shareUrl)) {
			showSharePopup(liveInfo.snapshotUrl, liveInfo.fileName, liveInfo.shareUrl, liveInfo.fileName);
        }
    }


    @Override
    public void onBackPressed() {

        finish();
    }

    private ShareDialog sharePopup;

    /**
     * The popup is anchored to the controller's delete view, and focus goes back to the video view
     * once it opens.
     */
    public void showSharePopup(String image, String title,String url,String content) {
        sharePopup = ShareDialog.create(LivePlayActivity.this);
        sharePopup.setAlphaLocked(true);
        sharePopup.setImageUrl(image);
        sharePopup.setTitle(title);
        sharePopup.setUrl(url);
        sharePopup.setContent(content);
        sharePopup.setShareCallback(new PlayerCallback(this));
        sharePopup.showAtBottom(mediaController.getTv_detele());
        videoView.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_play);
        // liveInfo is read without null checks here, in onResume and in loadPlayRecord, so the
        // extra must be present.
        liveInfo = (LiveUserPlayLine) this.getIntent().getSerializableExtra("liveUserPlayLine");

        videoLayout = findViewById(R.id.video_layout);
        bottomLayout = findViewById(R.id.bottom_layout);

        videoView = (UniversalVideoView) findViewById(R.id.videoView);
        videoView.setFitXY(false);
        mediaController = (UniversalMediaController) findViewById(R.id.media_controller);
        videoView.setMediaController(mediaController);

        postLayoutUpdate();

        videoView.setVideoViewCallback(this);
        startButton = (TextView) findViewById(R.id.start);
        startButton.setOnClickListener(new PlayControlClickListener(this));
        videoView.setOnCompletionListener(new PlayCompletionListener(this));
        mediaController.getTv_detele().setOnClickListener(new DeleteVideoClickListener(this));

        // mediaController.a() is called only for records that have a shareUrl.
        if (!StringUtils.isEmpty(liveInfo.shareUrl)) {
            mediaController.a();
        }
        loadPlayRecord();

    }

    private View bottomLayout;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("MainActivity", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
        videoView.requestFocus();
        Log.d("MainActivity", "onRestoreInstanceState Position=" + seekPosition);
    }

    @Override
    protected void onResume() {
		// Orientation is set before super.onResume: portrait when id is empty or screenType is 0,
		// landscape for any other screenType.
		if (StringUtils.isEmpty(liveInfo.id)) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			if (liveInfo.screenType == 0) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MainActivity", "onPause ");
        // The position is captured only when videoView.c() returns true, and only then is
        // videoView.b() called; otherwise seekPosition keeps its earlier value.
        if (videoView != null && videoView.c()) {
            seekPosition = videoView.getCurrentPosition();
            Log.d("MainActivity", "onPause mSeekPosition=" + seekPosition);
            videoView.b();
        }
    }

    @Override
    public void a(MediaPlayer mediaPlayer) {
        Log.d("MainActivity", "onPause UniversalVideoView callback");
    }


    @Override
    public void b(MediaPlayer mediaPlayer) {
        Log.d("MainActivity", "onStart UniversalVideoView callback");
        // A saved position above 0 is passed to videoView.a(int); after that, videoView.a() is
        // called only if videoView.c() returns false.
        if (seekPosition > 0) {
            videoView.a(seekPosition);
        }
        if (!videoView.c()) {
                videoView.a();
        }
    }

    @Override
    public void c(MediaPlayer mediaPlayer) {
        Log.d("MainActivity", "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void d(MediaPlayer mediaPlayer) {
        Log.d("MainActivity", "onBufferingEnd UniversalVideoView callback");
    }
}
