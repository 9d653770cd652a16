/*
 * Supplies the tab strip of FoundTopcTabActivity: one title for each entry in the activity's
 * labels list, plus a black line indicator under the selected tab. Each title changes from gray to
 * black as it becomes selected. Clicking a title moves the activity's pager to that index through
 * TabTitleClickListener.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Context;
import android.graphics.Color;

import com.ixlelor.artgoer.data.LableVoModel;
import com.ixlelor.artgoer.common.DisplayUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class TopicTabNavigatorAdapter extends CommonNavigatorAdapter {
    final FoundTopcTabActivity activity;

    TopicTabNavigatorAdapter(FoundTopcTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null labels list counts as zero tabs, so no titles are requested until labels exist.
        return activity.labels == null ? 0 : activity.labels.size();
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
        // Adds 25 dp of horizontal padding on each side, converted to pixels for this activity's
        // display.
        titleView.setPadding(DisplayUtil.dp2px(activity, 25.0F), 0, DisplayUtil.dp2px(activity, 25.0F), 0);
        titleView.setText(activity.labels.get(index).label);
        titleView.setNormalColor(Color.GRAY);
        titleView.setSelectedColor(Color.BLACK);
        titleView.setOnClickListener(new TabTitleClickListener(this, index));
        return titleView;
    }
}
