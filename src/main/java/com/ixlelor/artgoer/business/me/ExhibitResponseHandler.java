/*
 * Receives the reply to an exhibit page request and ends the list's loading and refresh states on
 * both outcomes. On success it passes the body text and the refresh flag to
 * CollectExhibitFragment.handleResponse.
 */
package com.ixlelor.artgoer.business.me;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class ExhibitResponseHandler extends AsyncHttpResponseHandler {
    final boolean isRefresh;
    final CollectExhibitFragment fragment;

    ExhibitResponseHandler(CollectExhibitFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        fragment.showNetworkError();
        fragment.hideLoading();
        fragment.refreshList.onRefreshComplete();
        // The body may be null on a failure, so it is logged only when present.
        Logger.warn("展览失败" + (responseBody == null ? "" : new String(responseBody)));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        fragment.hideLoading();
        fragment.refreshList.onRefreshComplete();

        // Decoded with the platform default charset.
        final String result = new String(responseBody);
        Logger.warn("展览" + result);
        fragment.handleResponse(result, isRefresh);
    }
}
