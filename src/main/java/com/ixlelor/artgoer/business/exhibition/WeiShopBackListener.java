/*
 * Back button handler for WeiShopActivity. It steps back through the web view's history while it
 * can, and finishes the activity only when there is no earlier page.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class WeiShopBackListener implements View.OnClickListener {
    final WeiShopActivity activity;

    WeiShopBackListener(WeiShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
