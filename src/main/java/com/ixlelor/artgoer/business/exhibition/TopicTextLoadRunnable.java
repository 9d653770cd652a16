/*
 * Loads a topic page in TopicTextActivity. run builds the page address for the activity's topicId
 * into a new buffer kept on the activity. It then loads that address in the web view and requests
 * the topic details. TopicTextRefreshListener later reloads from the same buffer.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.ixlelor.artgoer.core.util.Logger;

class TopicTextLoadRunnable implements Runnable {
    final TopicTextActivity activity;

    TopicTextLoadRunnable(TopicTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.buffer = new StringBuffer();
        // An empty source table is passed. For example, topicId 42 yields
        // topicId=42&scourceTable=&clientType=1 followed by the token parameter.
        appendPage(activity.buffer, activity.topicId, "");
        Logger.verbose("加载的url:" + activity.buffer.toString());
        activity.webView.loadUrl(activity.buffer.toString());
        activity.requestDetail();
    }

    /** The topic page's address for that id and source table; an article's page (UrlLoadTask) is built alike. */
    static void appendPage(StringBuffer buffer, int topicId, String sourceTable) {
        // Appends to the caller's buffer without clearing it, so callers pass an empty one.
        buffer.append
                ("http://api.gallery.example:8084/gallery/discover/huati.html?")
                .append("topicId=")
                .append(topicId)
                .append("&scourceTable=")
                .append(sourceTable)
                .append("&clientType=1")
                .append("&token=YOUR_API_TOKEN");
    }
}
