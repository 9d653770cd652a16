/*
 * Handles the published-works page reply. On success it hides the empty layout, stops the refresh
 * spinner and parses the body with fastjson into a Response3 of ExhibitWorkVoModel. It then hands
 * the data to updateWorks. Any exception in these steps is printed and swallowed.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

class UserPublishWorksResponseHandler extends AsyncHttpResponseHandler {

    UserPublishWorksResponseHandler(final UserPublishWorksActivity activity) {
        super();
        this.activity = activity;
    }

    final UserPublishWorksActivity activity;

    /**
     * Ends the refresh spinner on failure, so the pull gesture can be used again, and gives a
     * failed pull-up's page back, so the next pull-up asks for it again.
     */
    @Override
    public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
        this.activity.showNetworkError();
        this.activity.refreshListView.onRefreshComplete();
        // Page one is never decremented, so a failed first load keeps pageIndex at 1. A failed
        // pull-up from 2 to 3 returns it to 2.
        if (this.activity.pageIndex > 1)
            this.activity.pageIndex--;
    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        try {
            this.activity.hideEmptyLayout();
            // The spinner is stopped before parsing, so a parse error caught below still leaves
            // the pull gesture usable.
            this.activity.refreshListView.onRefreshComplete();
            final String responseString = new String(responseBody);
            Logger.verbose("获取艺术家作品" + responseString);
            final Response3<ExhibitWorkVoModel> response = JSON.parseObject(responseString, new UserPublishWorksTypeReference(this));
            this.activity.updateWorks(response.getData());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
