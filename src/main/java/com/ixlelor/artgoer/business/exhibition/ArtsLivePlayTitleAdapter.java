/*
 * Supplies the tab strip for ArtsLivePlayActivity: one gray-to-black title per entry in
 * activity.titles, with a black line indicator under the selected tab. Each title gets an
 * ArtsLivePlayTitleClickListener for its index, which switches that activity's ViewPager to the
 * matching page.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Context;
import android.graphics.Color;

import com.ixlelor.artgoer.common.DisplayUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class ArtsLivePlayTitleAdapter extends CommonNavigatorAdapter {
	final ArtsLivePlayActivity activity;

	ArtsLivePlayTitleAdapter(ArtsLivePlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The tab count follows activity.titles, so it should match the pager's page count.
		return activity.titles == null ? 0 : activity.titles.size();
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		indicator.setColors(Color.BLACK);
		return indicator;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, int index) {
		SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
		titleView.setPadding(DisplayUtil.dp2px(activity,25), 0,
				DisplayUtil.dp2px(activity,25), 0);
		// Each entry in titles must be a CharSequence, or this cast throws.
		titleView.setText((CharSequence) activity.titles.get(index));
		titleView.setNormalColor(Color.GRAY);
		titleView.setSelectedColor(Color.BLACK);
		titleView.setOnClickListener(new ArtsLivePlayTitleClickListener(
				this, index));
		return titleView;
	}

}
