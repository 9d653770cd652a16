/*
 * Shows a list of image URLs in a swipeable full-screen pager, starting at the page given by the
 * intent's "position" extra. The list comes from the application's shared extras under "workslist"
 * and is copied into workImages before any view is built. onCreate then builds the page indicator
 * and its two placements, writes the starting "n/total" text and attaches the adapter and page
 * listener, both constructed around this activity. onStart jumps back to the starting page each
 * time, and finish clears the shared "maximage" entry before fading out.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.MutipleTouchViewPager;
import com.ixlelor.artgoer.data.BigImageBean;
import com.ixlelor.artgoer.ui.fragment.GoodsCollectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看多个作品原图
 */
public class ShowGoodsBigImageActivity extends BaseArtActivity implements
		GoodsCollectListener {
	private MutipleTouchViewPager viewPager;
	private TextView pageIndicator;
	private List<String> worksList;
	private int workCount = 0;
	BigImageBean bigImageBean;
	boolean isSelfCollect = false;
	List<String> workImages;
	private ShowGoodsBigImagePagerAdapter pagerAdapter;
	private LayoutParams centerLayoutParams;
	private LayoutParams rightLayoutParams;

	void updatePageIndicator(int index) {
		// Turns the zero-based index into a one-based label against the list size, e.g. index 2 of
		// 5 images gives "3/5"; nothing is clamped here, so a position past the end would read
		// like "7/5".
		pageIndicator.setText((index + 1) + "/" + workImages.size());
	}

	private void initViews() {
		viewPager = (MutipleTouchViewPager) findViewById(R.id.myviewpager);
		pageIndicator = (TextView) findViewById(R.id.pageid);
		// The indicator is shown only when there is more than one image to page through.
		if (workImages.size() > 1)
			pageIndicator.setVisibility(View.VISIBLE);
		else
			pageIndicator.setVisibility(View.GONE);

		// Portrait placement: bottom-centre.
		centerLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		centerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		centerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		// Bottom-right placement, applied in landscape by onConfigurationChanged.
		rightLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	}

	private void setupViewPager() {
		this.pagerAdapter = new ShowGoodsBigImagePagerAdapter(this,
				this.getSupportFragmentManager());
		this.viewPager.setAdapter(this.pagerAdapter);
		this.pagerAdapter.notifyDataSetChanged();
		// The start page is selected before the page listener is attached, so this first jump is
		// not reported to it; that is why onCreate sets the indicator text itself.
		this.viewPager.setCurrentItem(getPosition());
		this.viewPager.setOnPageChangeListener(new ShowGoodsBigImagePageListener(this));
	}

	private int getPosition() {
		// Defaults to the first page when the caller passed no position.
		return this.getIntent().getIntExtra("position", 0);
	}

	@Override
	public void finish() {
		super.finish();
		ArtGoerApplication.getInstance().putExtra("maximage", null);
		// The fade-out runs as the transition of the finish just requested; back press and onClose
		// both come through here.
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	public void onClose(View v) {
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		// The indicator keeps its layout-file placement until the first orientation change;
		// orientations other than these two leave it as it is.
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_LANDSCAPE: {
				pageIndicator.setLayoutParams(rightLayoutParams);
				break;
			}

			case Configuration.ORIENTATION_PORTRAIT: {
				pageIndicator.setLayoutParams(centerLayoutParams);
				break;
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// bigImageBean stays null when no "basebean" extra was sent.
		workCount = this.getIntent().getIntExtra("workcount", 0);
		isSelfCollect = this.getIntent().getBooleanExtra("isSelfCollect",false);
		Serializable s = this.getIntent().getSerializableExtra("basebean");

		if (s != null) {
			bigImageBean = (BigImageBean) s;
		}
		worksList = (List<String>) ArtGoerApplication.getInstance().getExtra(
				"workslist");

		// A private copy of the shared list; with no shared list it stays empty, the indicator is
		// hidden and its text reads "1/0".
		workImages = new ArrayList<String>();

		if (worksList != null) {
			workImages.addAll(worksList);
		}
		// The layout must be set before initViews looks up its views, and the indicator must exist
		// before its text is set.
		this.setContentView(R.layout.act_show_big_image_viewpager);
		this.initViews();
		this.updatePageIndicator(getPosition());
		this.setupViewPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		// Runs on every start, so coming back to this screen resets the pager to the intent's
		// starting page.
		this.viewPager.setCurrentItem(getPosition());
		super.onStart();
	}
}
