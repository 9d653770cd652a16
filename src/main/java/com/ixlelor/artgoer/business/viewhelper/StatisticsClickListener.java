/*
 * Handles a tap on the audio control. It logs an analytics event, then toggles the animation on
 * the helper's audio image, and then toggles playback on the shared AudioPlayer instance, in that
 * order.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.util.AudioPlayer;

class StatisticsClickListener implements View.OnClickListener {
    final WorksViewHelper helper;

    StatisticsClickListener(WorksViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtil.onEventByResId(helper.context, R.string.um3_4_0_baidu_click_23);

        AudioPlayer.getInstance().toggleAnimation(helper.audioImage);
        AudioPlayer.getInstance().togglePlayPause();
    }
}
