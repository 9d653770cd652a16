/*
 * Routes a tap on one category tile to its screen by comparing the tile's label with a fixed set
 * of label strings. Most matches log an analytics event first and then navigate. A label that
 * matches none does nothing. The holder supplies the context for both the event and the
 * navigation, while position and list are passed on only to the topic-tab screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

import java.util.List;

class CategoryClickListener implements View.OnClickListener {
    /**
     * Supplies the context used for analytics and navigation; it is read at each tap.
     */
    final CategoryListHolder holder;
    final String label;
    /**
     * Index of the tapped tile within list, as set by the CategoryListHolder loop; only the
     * topic-tab branches use it, together with list.
     */
    final int position;
    final List list;

    CategoryClickListener(CategoryListHolder holder, String label, int position, List list) {
        this.holder = holder;
        this.label = label;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // Labels are matched with exact equals in a fixed order, so label must be non-null, and
        // any spelling difference falls through every branch with no event and no navigation.
        if (label.equals("展览")) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_4);
            // The exhibition branch ignores position and list and always opens with 0.
            ActivityNavigator.openExibtionFound(holder.context, 0);
        } else if (label.equals("艺术")) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_2_0_baidu_click_3);
            ActivityNavigator.openFoundTopicTab(holder.context, position, list);
        } else if (label.equals("设计")) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_2_0_baidu_click_4);
            ActivityNavigator.openFoundTopicTab(holder.context, position, list);
        } else if (label.equals("摄影")) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_2_0_baidu_click_5);
            ActivityNavigator.openFoundTopicTab(holder.context, position, list);
        } else if (label.equals("生活")) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_2_0_baidu_click_7);
            ActivityNavigator.openFoundTopicTab(holder.context, position, list);
        } else if (label.equals("动漫")) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_2_0_baidu_click_21);
            ActivityNavigator.openFoundTopicTab(holder.context, position, list);
        } else if (label.equals("收藏")) {
            // This topic-tab branch is the only one that navigates without logging an event.
            ActivityNavigator.openFoundTopicTab(holder.context, position, list);
        } else if (label.equals("阅读")) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_6);
            ActivityNavigator.openFoundTopicTab(holder.context, position, list);
        } else if (label.equals("作品")) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_3);
            ActivityNavigator.openHotArtHomeWork(holder.context);
        } else if (label.equals("艺术家")) {
            // These last four branches log through onEventByResIds with two string resources each
            // and open dedicated screens that take only the context.
            AnalyticsUtil.onEventByResIds(holder.context, R.string.um4_2_0_baidu_click_2,
                    R.string.um4_2_0_baidu_click_2_str);
            ActivityNavigator.openArtsList(holder.context);
        } else if (label.equals("直播")) {
            AnalyticsUtil.onEventByResIds(holder.context, R.string.um4_2_0_baidu_click_4,
                    R.string.um4_2_0_baidu_click_4_str);
            ActivityNavigator.openArtsLivePlay(holder.context);
        } else if (label.equals("定制")) {
            AnalyticsUtil.onEventByResIds(holder.context, R.string.um4_2_0_baidu_click_3,
                    R.string.um4_2_0_baidu_click_3_str);
            ActivityNavigator.openDesginList(holder.context);
        } else if (label.equals("艺术购")) {
            AnalyticsUtil.onEventByResIds(holder.context, R.string.um4_2_0_baidu_click_7,
                    R.string.um4_2_0_baidu_click_7_str);
            ActivityNavigator.openHomeBuy(holder.context);
        }
    }
}
