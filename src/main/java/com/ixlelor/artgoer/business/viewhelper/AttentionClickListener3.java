/*
 * Handles taps on a topic row's attention button. It sends one of two SocialRequests calls for the
 * topic's author, chosen by the model's isWatch flag.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.request.SocialRequests;

class AttentionClickListener3 implements android.view.View.OnClickListener {
    final TopicViewHolder4 outer;
    final TopicSecondModel model;

    AttentionClickListener3(TopicViewHolder4 outer, TopicSecondModel model) {
        this.outer = outer;
        this.model = model;
    }

    public void onClick(View v) {
        // When isWatch is 1 the handler resets it to 0 on success; any other value leads to a
        // handler that sets it to 1.
        if (model.isWatch == 1) {
            SocialRequests.loadStore(outer.context, model.userId,
                    new UnwatchResponseHandler(this));
        } else {
            SocialRequests.loadDetail(outer.context, model.userId,
                    new WatchResponseHandler(this));
        }
    }
}
