/*
 * Pages through local images, held as PublishIamgeBean objects and passed in through the
 * application's shared extras under "LocalImageList", with a title bar offering back and delete
 * buttons. onCreate clears the static selectedImageIds, loads the list, then builds the title bar,
 * the indicator placements and the pager in that order. updatePageIndicator keeps currentIndex in
 * step with the shown page, clamping it to the list size. onDestroy removes the shared list entry,
 * so a caller must store the list again before each launch.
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
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.MutipleTouchViewPager;
import com.ixlelor.artgoer.data.PublishIamgeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看本地图片
 * 
 */
@SuppressLint("ValidFragment")
public class ShowLocalImageActivity extends BaseArtActivity {

	// 图片的张数
	private int imageCount;
	// 当前的图片索引
	int currentIndex;
	MutipleTouchViewPager viewPager;
	List<PublishIamgeBean> localImages;
	/**
	 * Static, so it outlives any one activity and is reachable from any class; onCreate empties it
	 * each time a new instance starts.
	 */
	public static List<Long> selectedImageIds = new ArrayList<Long>();
	private ShowLocalImagePagerAdapter pagerAdapter;
	private TextView pageIndicator;
	private LayoutParams centerLayoutParams;
	private LayoutParams rightLayoutParams;

	/**
	 * Clamps the page number to the list size and derives currentIndex from it: index 4 with 3
	 * images shows "3/3" and sets currentIndex to 2, while an empty list gives "0/0" and
	 * currentIndex -1.
	 */
	void updatePageIndicator(int index) {
		int size = localImages.size();
		int pageNumber = index + 1;
		if (pageNumber > size)
			pageNumber = size;
		currentIndex = pageNumber - 1;
		pageIndicator.setText((pageNumber) + "/" + size);
	}

	@SuppressWarnings("unchecked")
	private void loadImageList() {
		// Falls back to an empty list, so later size() calls never meet null.
		Object extra = ArtGoerApplication.getInstance().getExtra(
				"LocalImageList");
		if (extra != null) {
			localImages = (List<PublishIamgeBean>) extra;
		} else
			localImages = new ArrayList<PublishIamgeBean>();

	}

	private void initTitlebar() {
		// titleBar is not declared in this class and is assigned on the inherited field; the title
		// is left blank.
		titleBar = (BaseTitlebar) this.findViewById(R.id.title_bar);
		titleBar.setVisibility(View.VISIBLE);
		titleBar.setTitle("");

		titleBar.setLeftButton(R.drawable.btn_back, new ShowLocalImageBackListener(this));
		titleBar.setRightButton("删除", new ShowLocalImageDeleteListener(this));
	}

	private void initViews() {
		viewPager = (MutipleTouchViewPager) findViewById(R.id.myviewpager);
		pageIndicator = (TextView) findViewById(R.id.pageid);
		centerLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		centerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		centerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		rightLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	}

	final void setupViewPager() {
		pagerAdapter = new ShowLocalImagePagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(getPosition());
		// Unlike the other pager screens, the indicator text is set here, after the adapter is
		// attached and before the listener is.
		updatePageIndicator(getPosition());
		viewPager.setOnPageChangeListener(new ShowLocalImagePageListener(this));

	}

	private int getPosition() {
		return this.getIntent().getIntExtra("position", 0);
	}

	@Override
	public void finish() {
		super.finish();
		ArtGoerApplication.getInstance().putExtra("maximage", null);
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared before the list loads, so ids selected in an earlier visit do not carry over.
		selectedImageIds.clear();
		loadImageList();
		// Snapshot of the size at creation; currentIndex starts as the raw position and is clamped
		// once setupViewPager refreshes the indicator.
		imageCount = localImages.size();
		currentIndex = getPosition();
		this.setContentView(R.layout.act_show_big_image_viewpager);
		initTitlebar();
		initViews();
		setupViewPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the shared list so the next launch cannot pick up this one's stale data.
		ArtGoerApplication.getInstance().putExtra("LocalImageList", null);
	}

	@Override
	protected void onStart() {
		// Returns to the intent's starting page on every start, not to the last page viewed.
		viewPager.setCurrentItem(getPosition());
		super.onStart();
	}
}
