/*
 * Handles a reply carrying a label's page of topics for TopicGroupHomeActivity. On success it
 * clears the empty layout, ends the refresh and parses the body with Gson into
 * Response2<HuatiHomeListModel>. It then stores the result on the activity and passes its topic
 * list to appendTopics, filling in the title and header only for the first page. On failure it
 * only shows the network error view.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HuatiHomeListModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class TopicLabelResponseHandler extends AsyncHttpResponseHandler {

    final TopicGroupHomeActivity activity;
    /**
     * When true, this reply also sets the title and binds the header.
     */
    final boolean firstPage;
    final boolean append;

    TopicLabelResponseHandler(TopicGroupHomeActivity activity, boolean firstPage, boolean append) {
        this.activity = activity;
        this.firstPage = firstPage;
        this.append = append;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        activity.hideEmptyLayout();
        activity.clearEmptyLayout();
        activity.listView.onRefreshComplete();

        String responseStr = new String(bytes);
        Logger.verbose("标签信息：" + responseStr);
        Type type = new TopicLabelTypeToken(this).getType();

        Response2<HuatiHomeListModel> response = new Gson().fromJson(responseStr, type);
        // Every reply overwrites the activity's model, including replies for later pages.
        this.activity.listModel = response.getResult();

        // A null result leaves the list, title and header untouched.
        if (this.activity.listModel != null) {
            if (firstPage) {
                this.activity.titleBar.setTitle(this.activity.listModel.labelName);
                this.activity.headerHelper.bindData(this.activity.listModel);
            }
            this.activity.appendTopics(this.activity.listModel.topicList, firstPage, append);
        }
    }
}
