/*
 * Two-tab works screen: a ViewPager of WorksPagerAdapter pages for most_hot and most_new, kept in
 * step with the hot and new radio buttons. initTitleBar also finds the radios and the pager, so it
 * must run before bindTabClicks and initPager, which use them. Radio clicks go to their own
 * listeners, and swiping calls onPageSelected, which checks the matching radio.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

public class WorksListActivity extends BaseArtActivity implements
		ViewPager.OnPageChangeListener {
	private WorksPagerAdapter pagerAdapter;
	ViewPager viewPager;
	private List<SortType> tabs;
	private RadioButton hotRadio;// 最热。
	private RadioButton newRadio;// 最新。
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_work_rank);
		initTitleBar();
		bindTabClicks();
		initPager();
	}
	
	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		
		hotRadio = (RadioButton) findViewById(R.id.work_hot);
		newRadio = (RadioButton) findViewById(R.id.work_new);
		
		titleBar.setBackgroundColor(Color.WHITE);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		// A limit of 3 is more than the two pages, so both pages stay built while switching.
		viewPager.setOffscreenPageLimit(3);
		titleBar.setTitle("作品");
		titleBar.setLeftButton(R.drawable.btn_back, new BackClickListener(this));
	}
	
	private void bindTabClicks() {
		hotRadio.setOnClickListener(new TabFirstClickListener(this));
		newRadio.setOnClickListener(new TabSecondClickListener(this));
	}
	
	/**
	 * 初始展示页卡
	 */
	private void initPager() {
		tabs = new ArrayList<SortType>();
		tabs.add(SortType.most_hot);
		tabs.add(SortType.most_new);
		pagerAdapter = new WorksPagerAdapter(this,
				getSupportFragmentManager(), tabs, viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		// Starts on index 0, which is the most_hot tab.
		viewPager.setCurrentItem(0);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		// tabs holds the page order, so position 0 is hot and position 1 is new.
		if (tabs.get(position) == SortType.most_hot) {
			hotRadio.setChecked(true);
		}
		else if (tabs.get(position) == SortType.most_new) {
			// Only selecting the most_new tab logs an analytics event.
			AnalyticsUtil.onEventByResId(this, R.string.um3_4_0_baidu_click_21);
			newRadio.setChecked(true);
		}
	}
}
