/*
 * Shows topics in two swipeable pages, hot and new, in the order of topicTypes. The pager adapter
 * receives that list and the ViewPager, the two radio buttons get tab click listeners, and the
 * title bar gets back and publish buttons. onPageSelected checks the button for the shown page and
 * makes its text bold. Only the new page sends an analytics event.
 */
package com.ixlelor.artgoer.business.found;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

public class FoundMoreSpeakActivity extends BaseArtActivity implements
		OnPageChangeListener {
	
	ViewPager viewPager;
	private RadioButton hotRadio;
	private RadioButton newRadio;
	private SpeakPagerAdapter pagerAdapter;

	/**
	 * The index here is the page index: 0 hot, 1 new.
	 */
	private List<SpeakSortType> topicTypes;

	private void initViews() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		hotRadio = (RadioButton) findViewById(R.id.hot_topic);
		newRadio = (RadioButton) findViewById(R.id.new_topic);
		titleBar.setBackgroundColor(Color.WHITE);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		// With only two pages, a limit of 3 keeps both pages alive at all times.
		viewPager.setOffscreenPageLimit(3);
		titleBar.setTitle("话题");
		
		titleBar.setLeftButton(R.drawable.btn_back, new SpeakBackClickListener(this));
		titleBar.setRightButton(R.drawable.edit_btn, new SpeakPublishClickListener(this));
	}

	private void bindListeners() {
		hotRadio.setOnClickListener(new SpeakHotTabClickListener(this));
		newRadio.setOnClickListener(new SpeakNewTabClickListener(this));
	}

	private void setupPager() {
		topicTypes = new ArrayList<SpeakSortType>();
		topicTypes.add(SpeakSortType.most_hot);
		topicTypes.add(SpeakSortType.most_new);

		pagerAdapter = new SpeakPagerAdapter(this, getSupportFragmentManager(), topicTypes, viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_more_speak);
		initViews();
		bindListeners();
		setupPager();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Compares each page's type rather than its index, so the buttons follow whatever order
		// topicTypes is built in.
		if (topicTypes.get(position) == SpeakSortType.most_hot) {
			hotRadio.setChecked(true);
			hotRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			newRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}else if (topicTypes.get(position) == SpeakSortType.most_new) {
			newRadio.setChecked(true);
			AnalyticsUtil.onEventByResId(this,
					R.string.um_baidu_click_28);
			newRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			hotRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
	}
}
