/*
 * Finishes the screen that hosts the topic detail when the title bar's back button is pressed;
 * owner.context must be an Activity for the cast to work.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.app.Activity;
import android.view.View;

class TitlebarBackListener implements View.OnClickListener {

    final TopicDetailViewHelper owner;

    TitlebarBackListener(TopicDetailViewHelper helper) { owner = helper; }

    @Override
    public void onClick(View view) {
        ((Activity) owner.context).finish();
    }
}
