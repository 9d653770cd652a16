/*
 * Builds one page per entry of GUIDE_IMAGES and hands the list to a ViewPager through
 * ListPagerAdapter. Every page but the last uses the plain layout; the last uses its own layout
 * with a start button. The "isSetting" extra is kept in a package field, which
 * GuideStartClickListener reads when that button is tapped.
 */
package com.ixlelor.artgoer.business.start;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能引导页: the guide pages shown on first start (and from settings); the last page's button
 * goes on to the main screen, or back to settings when opened from there ("isSetting").
 */
public class AndyViewPagerActivity extends BaseArtActivity {

	/**
	 * Array order is page order. Adding an entry adds a page, and the final entry always gets the
	 * start button.
	 */
	private static final int[] GUIDE_IMAGES = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3 };

	/**
	 * Defaults to false when the extra is absent, as on a normal first start.
	 */
	boolean isSetting;
	private ViewPager viewPager;
	private List<View> views;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		isSetting = getIntent().getBooleanExtra("isSetting", false);
		LayoutInflater inflater = LayoutInflater.from(this);
		views = new ArrayList<View>();
		for (int i = 0; i < GUIDE_IMAGES.length; i++) {
			// With three images, only i == 2 is last.
			boolean last = i == GUIDE_IMAGES.length - 1;
			View page = inflater.inflate(last ? R.layout.guide_page_last : R.layout.guide_page, null);
			page.findViewById(R.id.guide_image).setBackgroundResource(GUIDE_IMAGES[i]);
			if (last) {
				// Only the last page has a guide_start view, so the listener is attached only
				// there.
				page.findViewById(R.id.guide_start).setOnClickListener(new GuideStartClickListener(this));
			}
			views.add(page);
		}
		viewPager = (ViewPager) findViewById(R.id.guide_pager);
		viewPager.setAdapter(new ListPagerAdapter(views));
	}
}
