/*
 * Receives the HTTP reply for one page of collected topics and passes the parsed list to
 * TopicListFragment.showTopics. The loading and refresh indicators are stopped on success and on
 * failure.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.data.Response3;

class TopicResponseHandler2 extends AsyncHttpResponseHandler {
    final TopicListFragment fragment;

    TopicResponseHandler2(TopicListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        fragment.hideLoading();
        fragment.showErrorView();
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            fragment.hideLoading();
            fragment.refreshListView.onRefreshComplete();
            // Decodes the body with the platform default charset before fastjson parses it.
            String data = new String(responseBody);
            Logger.verbose("话题"+data);
            // The type reference keeps the Response3 generic argument, so getData yields
            // ArtcleVoModel items.
            Response3<ArtcleVoModel> response = JSON.parseObject(data,new TopicTypeReference(this));
            List<ArtcleVoModel> list = response.getData();
            fragment.showTopics(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
