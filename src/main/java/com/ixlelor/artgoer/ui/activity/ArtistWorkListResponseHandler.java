/*
 * Handles a page of the artist's works: on success it clears the empty-state layout, ends the
 * grid's refresh, parses the JSON into a Response4 of ArtistHuodongModel and passes its data to
 * displayResponse. On failure it ends the refresh, steps the page index back for pages past the
 * first, and shows a network error with an empty message.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ArtistHuodongModel;
import com.ixlelor.artgoer.data.Response4;

import org.apache.http.Header;

class ArtistWorkListResponseHandler extends AsyncHttpResponseHandler {

    final ArtistWorkListActivity activity;

    ArtistWorkListResponseHandler(ArtistWorkListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        activity.hideEmptyLayout();
        activity.clearEmptyLayout();
        activity.gridContainer.onRefreshComplete();
        Response4<ArtistHuodongModel> response = JSON.parseObject(
                json,
                new ArtistWorkListTypeReference(this)
        );
        activity.displayResponse(response.getData());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        activity.gridContainer.onRefreshComplete();
        // A failed pull-up gives back its page, so the next pull-up asks for it again.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        // Exceptions thrown while showing the error and empty views are caught and dropped, so
        // they do not propagate out of this callback.
        try {
            activity.showNetworkError();
            activity.setEmptyMessage("暂无已发布的作品");
            activity.showDefaultEmptyView();
        } catch (Exception e) {
        }
    }
}
