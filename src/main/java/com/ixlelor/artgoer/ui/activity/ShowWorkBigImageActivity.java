/*
 * Pages through exhibit works, given as ExhibitWorkVoModel objects and passed in through the
 * application's shared extras under "workslist", starting at the intent's "position". The
 * indicator's total is the intent's "workcount" value, not the number of works loaded, so it can
 * count works not yet fetched. A receiver for the "com.ixlelor.load.next.works.back" action is
 * registered first thing in onCreate and unregistered in onDestroy. canSave comes from "isCanSave"
 * and defaults to true.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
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
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看作品大图
 */
public class ShowWorkBigImageActivity extends BaseArtActivity {
	MutipleTouchViewPager viewPager;
	List<ExhibitWorkVoModel> works;
	List<ExhibitWorkVoModel> worksList;
	private int workCount = 0;
	BigImageBean bigImageBean;
	ShowWorkBigImagePagerAdapter pagerAdapter;
	boolean canSave = true;
	private TextView pageIndicator;
	private LayoutParams centerLayoutParams;
	private LayoutParams rightLayoutParams;

	void updatePageIndicator(int index) {
		// The total comes from workCount, not from works: position 0 with workcount 40 and 20
		// works loaded reads "1/40", and a missing "workcount" reads "1/0".
		pageIndicator.setText((index + 1) + "/" + workCount);
	}

	private void initViews() {
		viewPager = (MutipleTouchViewPager) findViewById(R.id.myviewpager);
		pageIndicator = (TextView) findViewById(R.id.pageid);
		// Visibility depends on the works actually loaded, not on workCount.
		if (works.size() > 1)
			pageIndicator.setVisibility(View.VISIBLE);
		else
			pageIndicator.setVisibility(View.GONE);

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

	private void setupViewPager() {
		pagerAdapter = new ShowWorkBigImagePagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(getPosition());
		// The listener is attached after the start page is selected, so onCreate writes the first
		// indicator text itself.
		viewPager.setOnPageChangeListener(new ShowWorkBigImagePageListener(this));
	}

	private int getPosition() {
		return this.getIntent().getIntExtra("position", 0);
	}

	/**
	 * Created by the field initializer, before onCreate runs, and the same instance is
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver nextWorksReceiver = new ShowWorkBigImageBroadcastReceiver(this);

	protected void registerNextWorksReceiver() {
		IntentFilter filter = new IntentFilter();
		// The comment on this line marks this action as the "next page of data loaded" notice.
		filter.addAction("com.ixlelor.load.next.works.back");// 获取下一页数据完成
		this.registerLocalReceiver(nextWorksReceiver, filter);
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

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.registerNextWorksReceiver();
		workCount = this.getIntent().getIntExtra("workcount", 0);
		// Saving stays allowed unless the caller passes false.
		canSave = this.getIntent().getBooleanExtra("isCanSave", true);
		Serializable s = this.getIntent().getSerializableExtra("basebean");

		if (s != null) {
			bigImageBean = (BigImageBean) s;
		}

		// Copied into a private list; with no shared list, works stays empty and the indicator is
		// hidden.
		worksList = (List<ExhibitWorkVoModel>) ArtGoerApplication
				.getInstance().getExtra("workslist");
		works = new ArrayList<ExhibitWorkVoModel>();
		if (worksList != null) {
			works.addAll(worksList);
		}
		// The layout must be set before initViews looks up its views.
		this.setContentView(R.layout.act_show_big_image_viewpager);
		initViews();
		this.updatePageIndicator(getPosition());
		this.setupViewPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; without it the receiver would outlive the
		// activity.
		this.unregisterLocalReceiver(nextWorksReceiver);
	}

	@Override
	protected void onStart() {
		// Runs on every start, so returning to this screen resets the pager to the starting page.
		this.viewPager.setCurrentItem(getPosition());
		super.onStart();
	}
}
