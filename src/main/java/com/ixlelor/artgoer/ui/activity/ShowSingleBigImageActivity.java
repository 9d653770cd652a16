/*
 * Shows one image, given by the intent's "picUrl" extra, in a zoomable PhotoView loaded through
 * Universal Image Loader with the application's RGB display options. The download and collect
 * buttons are hidden and the progress bar stays hidden until loading starts. The loading, progress
 * and tap listeners are each built around this activity, and finishing plays a fade-out.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.image.big.widget.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;

/**
 * 查看单张作品原图
 */
public class ShowSingleBigImageActivity extends BaseArtActivity {

	ProgressBar loadingProgress;
	TextView progressText;
	private PhotoView photoView;
	private ImageView downloadButton;
	private ImageView collectButton;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		downloadButton = (ImageView) findViewById(R.id.imgae_down);
		collectButton = (ImageView) findViewById(R.id.image_collect);
		photoView = (PhotoView) findViewById(R.id.image);
		loadingProgress = (ProgressBar) findViewById(R.id.pb_load_local);
		// Hidden until loadImage starts; loadingProgress and progressText are package-visible
		// fields.
		loadingProgress.setVisibility(View.GONE);
		downloadButton.setVisibility(View.GONE);
		collectButton.setVisibility(View.GONE);
		progressText = (TextView) findViewById(R.id.tv_progress);
		photoView.setOnViewTapListener(new ShowSingleBigImageTapListener(this));
	}

	/**
	 * 返回作品的地址
	 */
	private String getPicUrl() {
		// Null when the caller sent no "picUrl" extra.
		return this.getIntent().getStringExtra("picUrl");
	}

	/**
	 * 加载大图
	 */
	private void loadImage() {
		// The spinner is shown before the request; this method does not hide it again.
		loadingProgress.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(getPicUrl(), photoView,
				ArtGoerApplication.getRgbDisplayOptions(),
				new ShowSingleBigImageLoadingListener(this),
				new ShowSingleBigImageProgressListener(this));
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	public void onClose(View v) {
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle b) {
		// The content view is set before super.onCreate, so the base class already sees the
		// inflated layout.
		this.setContentView(R.layout.activity_show_big_image);
		super.onCreate(b);
		initViews();
		this.loadImage();
	}
}
