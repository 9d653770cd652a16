/*
 * Opens a topic's rich-text page on tap, passing the topic's id, source table, source type and
 * marketing description.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener implements View.OnClickListener {
    /**
     * Any holder type works here, since only its context is used.
     */
    final BaseViewHelper holder;
    final TopicVoModel topic;

    TopicClickListener(BaseViewHelper holder, TopicVoModel topic) {
        this.holder = holder;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {

        ActivityNavigator.openRichText(holder.context, topic.id, topic.scourceTable, topic.scourceType, topic.marketingDesc);
    }
}
