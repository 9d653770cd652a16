/*
 * Logs an analytics event and opens the author's profile when the avatar is tapped, using the user
 * id captured when TopicViewHolder4.loadAvatar bound the row.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AvatarClickListener2 implements android.view.View.OnClickListener {
    final TopicViewHolder4 outer;
    final Integer userId;

    AvatarClickListener2(TopicViewHolder4 outer, Integer userId) {
        this.outer = outer;
        this.userId = userId;
    }

    public void onClick(View v) {
        AnalyticsUtil.onEventByResId(outer.context, R.string.um3_4_0_baidu_click_46);
        ActivityNavigator.openArtgoerUser(outer.context,userId);
    }
}
