/*
 * Opens a topic's rich-text screen when its row is tapped, first logging an analytics event chosen
 * by the row position.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener3 implements View.OnClickListener {
    final TopicViewHolder2 holder;
    final int position;
    final TopicVoModel model;

    TopicClickListener3(final TopicViewHolder2 holder, final int position,
                        final TopicVoModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        //此处注意 分类别点击下统计
        if (position == 1) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um_baidu_click_11);
        } else if (position == 2) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_2_0_baidu_click_11);
        } else if (position == 3 || position == 4 || position == 5) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um_baidu_click_26);
        }

        ActivityNavigator.openRichText(holder.context, model.id,
                model.scourceTable, model.scourceType, model.marketingDesc);
    }
}
