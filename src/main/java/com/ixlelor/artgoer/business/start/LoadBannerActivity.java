/*
 * Shows the advertisement from the "advListModel" extra with its name and image, posts one view
 * count, and starts a BannerCountDownTimer of SHOW_SECONDS. Three exits compete: the timer's
 * onFinish and the skip label both call openMain, and a tap on the image calls openBanner. The
 * left flag lets only the first of them navigate, and each exit cancels the timer before
 * finishing.
 */
package com.ixlelor.artgoer.business.start;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 启动广告页: shows the start-up advertisement ("advListModel") for a few seconds and counts the
 * view; a tap on it opens its page (BannerH5Activity), "跳过" or the end of the count goes on to
 * the main screen.
 */
public class LoadBannerActivity extends BaseArtActivity {

	/**
	 * Example: 3 gives the timer 3 * 1000L = 3000 ms, shown as 3, 2, 1; the L keeps the product a
	 * long.
	 */
	static final int SHOW_SECONDS = 3;

	AdvListModel advListModel;
	TextView skipView;
	CountDownTimer timer;
	/** Set once the screen has moved on, so the timer and a tap do not both leave. */
	boolean left;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_banner);
		advListModel = (AdvListModel) getIntent().getSerializableExtra("advListModel");
		ImageView bannerView = (ImageView) findViewById(R.id.banner_image);
		TextView nameView = (TextView) findViewById(R.id.banner_name);
		skipView = (TextView) findViewById(R.id.banner_skip);
		nameView.setText(advListModel.advName);
		ImageLoader.getInstance().displayImage(advListModel.advPic, bannerView,
				ArtGoerApplication.getDisplayImageOptions());
		bannerView.setOnClickListener(new BannerClickListener(this));
		skipView.setOnClickListener(new BannerSkipClickListener(this));
		addViewerNum();
		// start() returns the timer itself, so the field holds the running timer that openBanner
		// and openMain cancel.
		timer = new BannerCountDownTimer(this, SHOW_SECONDS * 1000L).start();
	}

	/** 统计广告浏览次数 */
	private void addViewerNum() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.addAdvertisementViewer();
		params.put("id", advListModel.id);
		HttpHelper.getClient().post(url, params, new BannerViewerHandler());
	}

	void showSeconds(int seconds) {
		skipView.setText("跳过 " + seconds);
	}

	/** Leaves for the advertisement's page when it has one. */
	void openBanner() {
		// With no URL the tap is ignored and the countdown keeps running, so the screen still
		// leaves through openMain.
		if (left || advListModel.advUrl == null || advListModel.advUrl.length() == 0) {
			return;
		}
		left = true;
		// Cancelling stops further ticks, so onFinish cannot call openMain after this screen has
		// gone to the web page.
		timer.cancel();
		ActivityNavigator.openBannerH5(this, advListModel);
		finish();
	}

	void openMain() {
		if (left) {
			return;
		}
		left = true;
		// The timer is cancelled here too, since a skip tap can arrive while it is still counting.
		timer.cancel();
		ActivityNavigator.openMainActivity(this);
		finish();
	}
}
