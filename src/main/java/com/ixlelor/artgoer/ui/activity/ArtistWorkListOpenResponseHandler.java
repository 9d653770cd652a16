/*
 * Handles the reply to a request made from the work-list activity: success opens the grid view,
 * and either outcome makes the title bar's right button clickable again.
 */
package com.ixlelor.artgoer.ui.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class ArtistWorkListOpenResponseHandler extends AsyncHttpResponseHandler {

    final ArtistWorkListActivity activity;

    ArtistWorkListOpenResponseHandler(ArtistWorkListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.open(activity.gridView);
        activity.titleBar.getRightTitleButton().setClickable(true);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The right button is made clickable on both paths, so a failed request leaves it usable
        // too.
        activity.titleBar.getRightTitleButton().setClickable(true);
    }
}
