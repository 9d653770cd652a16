/*
 * Click handler for a topic card: it first logs an analytics event chosen by the holder's
 * clickType, then opens rich-text content for the bound topic or, when there is none, for the
 * bound article's topic.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener6 implements View.OnClickListener {
    final TopicCardHolder holder;

    TopicClickListener6(TopicCardHolder topicCardHolder) {
        holder = topicCardHolder;
    }

    @Override
    public void onClick(View v) {
        // Each of clickType 1 to 4 maps to its own event string resource; any other value,
        // including an unset 0, logs nothing.
        switch (holder.clickType) {
            case 1:
                AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_8);
                break;
            case 2:
                AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_13);
                break;
            case 3:
                AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_16);
                break;
            case 4:
                AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_28);
                break;
            default:
                break;
        }
        // A bound topic always wins and opens with its own id, whatever article is also set.
        if (holder.topic != null) {
            ActivityNavigator.openRichText(holder.context,
                    holder.topic.id, holder.topic.scourceTable, holder.topic.scourceType, holder.topic.marketingDesc);
        } else  if (holder.article != null && holder.topicId > 0) {
            ActivityNavigator.openRichText(holder.context,
                    holder.topicId, holder.article.scourceTable, holder.article.scourceType, holder.article.marketingDesc);
        }
    }
}
