/*
 * On a pull-to-refresh, waits one second and then runs LoadMoreMessagesRunnable to page older
 * messages into the ChatActivity.
 */
package com.ixlelor.artgoer.im.chathx;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    ChatRefreshListener(ChatActivity activity){
        this.activity = activity;
    }

    final ChatActivity activity;

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new LoadMoreMessagesRunnable(this), 1000);
    }
}
