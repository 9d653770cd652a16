/*
 * Response handler for the video view request. Success hides the empty layout and logs the body;
 * failure shows the network error. The response content is not used further.
 */
package com.ixlelor.artgoer.live.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class PlayViewCountHandler extends AsyncHttpResponseHandler{

    final LivePlayActivity activity;

    PlayViewCountHandler(LivePlayActivity activity){
        this.activity = activity;
    }

    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
        activity.showNetworkError();
    }

    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        try {
            activity.hideEmptyLayout();
            String s = new String(responseBody);
            // Exceptions on the success path are only printed.
            Logger.verbose("点播查看数据：" + s);} catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
