/*
 * Pull-down reloads the address that TopicTextLoadRunnable stored in the activity's buffer and
 * requests the topic details again. Pull-up does nothing.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicTextRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    final TopicTextActivity activity;

    TopicTextRefreshListener(TopicTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        if (activity.buffer.toString() != null) {
            activity.webView.loadUrl(activity.buffer.toString());
        }

        activity.requestDetail();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }
}
