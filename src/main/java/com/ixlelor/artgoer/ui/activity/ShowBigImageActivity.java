/*
 * Full-screen image pager. onCreate registers a local receiver for
 * "com.ixlelor.load.next.works.back", reads the work count and own-collection flag, copies the
 * works list from the application extra "workslist" into its own pictures list, then builds the
 * indicator and the pager at the intent's start position. onCollectChanged removes a picture,
 * closes the screen when none are left and fixes the indicator. The indicator moves between
 * bottom-center and bottom-right with orientation, and finish clears the "maximage" extra and
 * plays a fade-out.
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
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.ui.fragment.OnCollectChangedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 *
 */
public class ShowBigImageActivity extends BaseArtActivity implements OnCollectChangedListener {
	
	private MutipleTouchViewPager viewPager;
	private TextView pageIndicator;
	/**
	 * Shared through the application extra store; pictures is a separate copy.
	 */
	List<PictureVoModel> worksList; // 传入的作品数据
	ShowBigImagePagerAdapter pagerAdapter;
	/**
	 * Its own ArrayList, so removing pictures leaves worksList unchanged.
	 */
	List<PictureVoModel> pictures; // 图片列表
	int loadedSize; // worksList items already taken into pictures, removed ones included
	BigImageBean bigImage;
	
	private LayoutParams portraitParams;
	private LayoutParams landscapeParams;
	
	private int workCount = 0; // 作品总数
	boolean selfCollect = false; // 是否是自己的收藏
	
	@SuppressWarnings("unchecked")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The receiver field is set by its initializer before onCreate, so it can be registered
		// first; onDestroy unregisters it.
		registerNextWorksReceiver();
		
		workCount = getIntent().getIntExtra("workcount", 0);
		selfCollect = getIntent().getBooleanExtra("isSelfCollect", false);
		
		Serializable ser = getIntent().getSerializableExtra("basebean");		
		// bigImage stays null when the intent carries no "basebean".
		if(ser != null) bigImage = (BigImageBean) ser;
		
		worksList = (List<PictureVoModel>) ArtGoerApplication.getInstance().getExtra("workslist");
		pictures = new ArrayList<PictureVoModel>();
		// A missing works list leaves pictures empty, which also hides the indicator.
		if (worksList != null)
			pictures.addAll(worksList);
		loadedSize = pictures.size();
		// The layout must be set before initViews looks up its views.
		setContentView(R.layout.act_show_big_image_viewpager);
		initViews();
		// Example: start position 2 with 5 pictures shows "3/5".
		updatePageIndicator(getStartPosition());
		initPager();
		
	}
	
	void updatePageIndicator(int start){
		// Positions are 0-based, so one is added for display.
		pageIndicator.setText((start + 1) + "/" + pictures.size());
	}

	/**
	 * 查找绑定控件
	 */
	private void initViews() {
		viewPager = (MutipleTouchViewPager) findViewById(R.id.myviewpager);
		pageIndicator = (TextView) findViewById(R.id.pageid);
		// Decided once at creation; removals later do not hide the indicator.
		if (pictures.size() > 1)
			pageIndicator.setVisibility(View.VISIBLE);
		else
			pageIndicator.setVisibility(View.GONE);

		// Portrait places the indicator at bottom center, landscape at bottom right.
		portraitParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		portraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		portraitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		
		landscapeParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	}
	

	/**
	 * 初始化PAGER
	 */
	private void initPager() {
		pagerAdapter = new ShowBigImagePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		// Opens the pager at the intent's "position", default 0.
		viewPager.setCurrentItem(getStartPosition());
		viewPager.setOnPageChangeListener(new ShowBigImagePageListener(this));
	}

	private int getStartPosition() {
		return getIntent().getIntExtra("position", 0);
	}

	/**
	 * Example with 5 pictures: removing position 4 leaves 4, and 4 >= 4 gives "4/4"; removing 3
	 * gives 3 + 1 == 4, also "4/4"; removing 1 gives "2/4".
	 */
	@Override
	public void onCollectChanged(int position) {
		pictures.remove(position);
		pagerAdapter.notifyDataSetChanged();
		if(pictures.size() == 0){
			// An empty list closes the screen.
			finish();
		}else{
			if(position + 1 == pictures.size()){
				pageIndicator.setText(pictures.size() + "/" + pictures.size());
			}else if(position >= pictures.size()){
				pageIndicator.setText(pictures.size() + "/" + pictures.size());
			}else {
				pageIndicator.setText((position + 1) + "/" + pictures.size());
			}
		}
	}
	
	private BroadcastReceiver nextWorksReceiver = new ShowBigImageBroadcastReceiver(this);


	protected void registerNextWorksReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ixlelor.load.next.works.back");
		registerLocalReceiver(nextWorksReceiver, filter);
	}
	
	@Override
	public void finish() {
		super.finish();
		// Only "maximage" is cleared; the transition is set after super.finish so it applies to
		// this exit.
		ArtGoerApplication.getInstance().putExtra("maximage", null);
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}
	
	@Override
	public void onBackPressed() {
		// Back goes through finish so the same cleanup and animation apply.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterLocalReceiver(nextWorksReceiver);
	}
	
	
	/**
	 * Closes through finish, with the same cleanup.
	 */
	public void onClose(View v) {
		finish();
	}
	
	/**
	 * Runs only when the activity handles the orientation change itself instead of being
	 * recreated; other orientations leave the indicator as it is.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			pageIndicator.setLayoutParams(landscapeParams);
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			pageIndicator.setLayoutParams(portraitParams);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onStart() {
		// Each start, including a return from the background, moves the pager back to the intent's
		// start position.
		viewPager.setCurrentItem(getStartPosition());
		super.onStart();
	}
	
}
