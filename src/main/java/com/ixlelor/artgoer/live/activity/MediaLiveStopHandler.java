/*
 * Receives the reply to the request sent from MediaNewPreviewActivity when the broadcaster leaves
 * the live room, and only logs the body as text. A failed request is ignored and an error while
 * building the log text is printed, so this handler never changes the activity.
 */
package com.ixlelor.artgoer.live.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class MediaLiveStopHandler extends AsyncHttpResponseHandler {
    final MediaNewPreviewActivity activity;

    MediaLiveStopHandler(MediaNewPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int failureCode, Header[] responseHeaders,
                          byte[] responseBody, Throwable error) {
    }

    @Override
    public void onSuccess(int successCode, Header[] responseHeaders,
                          byte[] responseBody) {

        try {
            String resultString = new String(responseBody);
            Logger.verbose("主播退出直播间:" + resultString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
