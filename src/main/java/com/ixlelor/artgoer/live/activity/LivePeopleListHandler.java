/*
 * HTTP response handler for one page of the live people list. On success it parses the body with
 * fastjson into a Response3 of LiveOnfferLine and hands the data and the refresh flag to
 * onPeopleLoaded. On failure it swaps the empty layout for the network-error view and rolls back
 * pageNo. Both paths stop the pull-to-refresh spinner.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;

import java.util.List;

import org.apache.http.Header;

class LivePeopleListHandler extends AsyncHttpResponseHandler {

    final LivePeopleListActivity activity;
    /**
     * Passed through to onPeopleLoaded so it can tell a reload from an appended page.
     */
    final boolean refresh;

    LivePeopleListHandler(LivePeopleListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
        activity.hideEmptyLayout();
        activity.showNetworkError();
        activity.pullList.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.pageNo > 1)
            activity.pageNo--;
    }

    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        try {
            activity.hideEmptyLayout();
            activity.pullList.onRefreshComplete();
            String s = new String(responseBody);
            Logger.verbose("直播列表：" + s);
            // Malformed JSON throws here and is only printed below; the spinner has already been
            // stopped, and the list keeps its rows.
            List<LiveOnfferLine> lives = JSON.parseObject(s, new LivePeopleListTypeRef(this)).getData();
            activity.onPeopleLoaded(lives, refresh);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
