/*
 * Implements ShareActionListener with empty success and failure methods, so a share result changes
 * nothing on the question screen.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.frame.util.ShareActionListener;

/**
 * Share result of the question; like the other screens' share callbacks it ignores both outcomes.
 */
class ShareCallbackListener implements ShareActionListener {

    final QAActivity activity;

    ShareCallbackListener(QAActivity act) {
        activity = act;
    }

    @Override
    public void onShareSuccess() {
    }

    @Override
    public void onShareFailure() {
    }
}
