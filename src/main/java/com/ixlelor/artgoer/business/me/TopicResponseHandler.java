/*
 * Receives the topics reply for ArtistTopicFragment. Both outcomes stop the pull-to-refresh
 * indicator. Failure shows the loading error; success hides it, parses the body and hands the
 * topic list to addTopics.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicSecondModel;

import java.util.List;

import org.apache.http.Header;

class TopicResponseHandler extends AsyncHttpResponseHandler {
    final ArtistTopicFragment owner;

    TopicResponseHandler(final ArtistTopicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        owner.showLoadingError();
        owner.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        try {
            owner.hideLoadingError();
            owner.listView.onRefreshComplete();
            // The body is decoded with the platform's default charset.
            String jsonStr = new String(binaryData);
            Logger.verbose("动态数据：" + jsonStr);
            // A parse error, or a null result, throws into the catch below, so the list stays as
            // it was.
            Response3<TopicSecondModel> result = JSON.parseObject(jsonStr, new TopicResponseType(this));

            List<TopicSecondModel> model = result.getData();

            owner.addTopics(model);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
 }
