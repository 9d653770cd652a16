/*
 * Receives the reply to the request made when MediaNewPreviewActivity goes live and only logs its
 * body as text; a failed request is ignored, so neither outcome changes the activity's state.
 */
package com.ixlelor.artgoer.live.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class MediaLiveStartHandler extends AsyncHttpResponseHandler {
    final MediaNewPreviewActivity activity;

    MediaLiveStartHandler(MediaNewPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int failureCode, Header[] responseHeaders,
                          byte[] responseBody, Throwable error) {
    }

    @Override
    public void onSuccess(int successCode, Header[] responseHeaders,
                          byte[] responseBody) {

        Logger.verbose("开始直播：" + new String(responseBody));
    }
}
