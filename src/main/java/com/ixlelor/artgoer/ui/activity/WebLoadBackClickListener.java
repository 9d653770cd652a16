/*
 * Makes the back view first step back through the web view's history, and finishes the activity
 * only when there is no earlier page to return to.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WebLoadBackClickListener implements View.OnClickListener {

    WebLoadBackClickListener(final WebLoadActivity activity) {
        this.activity = activity;
    }

    final WebLoadActivity activity;

    @Override
    public void onClick(final View v) {
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
        } else {
            this.activity.finish();
        }
    }
}
