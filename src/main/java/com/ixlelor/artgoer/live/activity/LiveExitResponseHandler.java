/*
 * Handles the server's reply when leaving a live room: any successful reply closes the
 * RoomImListActivity and logs the body without reading its content, while a failed request leaves
 * the screen open.
 */
package com.ixlelor.artgoer.live.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class LiveExitResponseHandler extends AsyncHttpResponseHandler {
    final RoomImListActivity activity;

    LiveExitResponseHandler(RoomImListActivity activity) {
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
            // finish runs before the log call, so an error while logging cannot keep the screen
            // open.
            activity.finish();
            Logger.verbose("退出主播间" + resultString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
