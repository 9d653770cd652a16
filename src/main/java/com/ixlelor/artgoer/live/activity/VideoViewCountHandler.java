/*
 * Receives the reply to the play-count request that VideoListFragment.loadVideoDetail sends when a
 * video is tapped, and only logs the body as text. Request failures are ignored and errors while
 * logging are printed, so the reply never changes the list or opens anything.
 */
package com.ixlelor.artgoer.live.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class VideoViewCountHandler extends AsyncHttpResponseHandler {
    final VideoListFragment fragment;

    VideoViewCountHandler(VideoListFragment fragment) {
        this.fragment = fragment;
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
            Logger.verbose("视频浏览量：" + resultString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
