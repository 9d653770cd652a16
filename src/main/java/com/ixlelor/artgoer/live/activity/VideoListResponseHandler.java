/*
 * Handles replies to video list requests made by VideoListFragment. Both outcomes end the
 * pull-to-refresh state; a failure also shows the error view, and a success parses the body with
 * fastjson into a Response3 of VideoPlayVoModel and passes its data to onVideosLoaded with the
 * refresh flag given at creation.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.VideoPlayVoModel;

import java.util.List;

import org.apache.http.Header;

class VideoListResponseHandler extends AsyncHttpResponseHandler {
    /**
     * True for a first page or pull-down request, so the reply replaces the list; false appends
     * it.
     */
    final boolean refresh;
    final VideoListFragment fragment;

    VideoListResponseHandler(VideoListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int failureCode,
                          Header[] responseHeaders, byte[] responseBody, Throwable error) {
        fragment.hideLoading();
        fragment.showErrorView();
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int successCode, Header[] responseHeaders,
                          byte[] responseBody) {

        try {
            fragment.hideLoading();
            fragment.refreshListView.onRefreshComplete();
            String resultString = new String(responseBody);
            Logger.verbose("视频列表：" + resultString);

            Response3<VideoPlayVoModel> rev = JSON.parseObject(
                    resultString, new VideoListTypeReference(this));
            List<VideoPlayVoModel> jsonList = rev.getData();
            // A parse failure lands in the catch after the loading state has already been cleared,
            // so the list keeps its old rows.
            fragment.onVideosLoaded(jsonList, refresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
