/*
 * Shows article rankings in three swipeable pages, ordered week, month and total by the rankTypes
 * list. The pager adapter gets that list and the ViewPager, and each of the three radio buttons
 * gets a click listener. onPageSelected keeps the buttons in step with the pager: it checks the
 * button for the shown page, makes its text bold and sets the others back to normal. The month and
 * total pages also send an analytics event. initViews must run before bindListeners and
 * setupPager, because both use the views it finds.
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

public class FoundMoreArtcleRankActivity extends BaseArtActivity implements
		OnPageChangeListener {

	ViewPager viewPager;
	private RadioButton weekRadio;
	private RadioButton monthRadio;
	private RadioButton totalRadio;
	private RankPagerAdapter pagerAdapter;
	/**
	 * The index in this list is the page index: 0 week, 1 month, 2 total.
	 */
	private List<RankType> rankTypes;

	private void initViews() {
		// titleBar is not declared in this class, so it comes from a superclass.
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		weekRadio = (RadioButton) findViewById(R.id.week_artcle);
		monthRadio = (RadioButton) findViewById(R.id.mou_artcle);
		totalRadio = (RadioButton) findViewById(R.id.tol_artcle);
		titleBar.setBackgroundColor(Color.WHITE);
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		// A limit of 3 covers every neighbour of any of the three pages, so no page is destroyed
		// while swiping.
		viewPager.setOffscreenPageLimit(3);
		titleBar.setTitle("图文排行");
		titleBar.setLeftButton(R.drawable.btn_back, new RankBackClickListener(this));
	}

	private void bindListeners() {
		totalRadio.setOnClickListener(new RankMostTolClickListener(this));
		monthRadio.setOnClickListener(new RankMostMouClickListener(this));
		weekRadio.setOnClickListener(new RankMostWeekClickListener(this));
	}

	private void setupPager() {
		rankTypes = new ArrayList<RankType>();
		rankTypes.add(RankType.most_week);
		rankTypes.add(RankType.most_mou);
		rankTypes.add(RankType.most_tol);

		pagerAdapter = new RankPagerAdapter(this,
				getSupportFragmentManager(), rankTypes, viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_more_rank);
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
		// Compares the page's type rather than the raw position, so a different order in rankTypes
		// still maps each page to the right button. The weekly page sends no analytics event.
		if (rankTypes.get(position) == RankType.most_week) {
			weekRadio.setChecked(true);
			weekRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			monthRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			totalRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else if (rankTypes.get(position) == RankType.most_mou) {
			monthRadio.setChecked(true);
			AnalyticsUtil.onEventByResId(this,
					R.string.um_baidu_click_24);
			weekRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			monthRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			totalRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else if (rankTypes.get(position) == RankType.most_tol) {
			totalRadio.setChecked(true);
			AnalyticsUtil.onEventByResId(this,
					R.string.um_baidu_click_25);
			weekRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			monthRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			totalRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}

	}
}
