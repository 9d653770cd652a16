/*
 * Response handler for one page of the search fragment's channel list. Both paths hide the loading
 * view and stop the refresh spinner. On success it parses the body with fastjson into a Response3
 * of LiveOnfferLine and passes the data and the refresh flag to showLineList. On failure it shows
 * the load-failed view.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.LiveOnfferLine;

import java.util.List;

import org.apache.http.Header;

class LiveSearchListHandler extends AsyncHttpResponseHandler {

    final LiveSearchListFragment activity;
    final boolean refresh;

    LiveSearchListHandler(LiveSearchListFragment activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    /**
     * page is left as it is here; only an empty page reaching showLineList steps it back.
     */
    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
        activity.hideLoading();
        activity.showLoadFailed();
        activity.refreshListView.onRefreshComplete();
    }

    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        try {
            activity.hideLoading();
            activity.refreshListView.onRefreshComplete();
            String s = new String(responseBody);
            Logger.verbose("直播列表：" + s);
            // The TypeReference subclass keeps the generic type, so getData returns a list of
            // LiveOnfferLine.
            List<LiveOnfferLine> lives = JSON.parseObject(s, new LiveSearchListTypeRef(this)).getData();
            LiveSearchListFragment.showLineList(activity, lives, refresh);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
