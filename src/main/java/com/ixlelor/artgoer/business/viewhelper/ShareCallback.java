/*
 * Share result callback that TopicBottomBar gives to the share dialog. Neither success nor failure
 * takes any action.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.ixlelor.frame.util.ShareActionListener;

class ShareCallback implements ShareActionListener {
    final TopicBottomBar bottomBar;

    ShareCallback(TopicBottomBar instance) {
        bottomBar = instance;
    }

    @Override
    public void onShareSuccess() {

    }

    @Override
    public void onShareFailure() {

    }
}
