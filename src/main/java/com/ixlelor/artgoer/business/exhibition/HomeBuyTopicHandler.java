/*
 * Handles the topic list reply for HomeBuyActivity: it hides the empty layout, ends the grid's
 * refresh state, maps the JSON with Gson into a Response3 of TopicVoModel, and passes its data
 * list to onTopicsLoaded with the refresh flag given at construction.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class HomeBuyTopicHandler extends AsyncHttpResponseHandler {

    final HomeBuyActivity activity;
    /**
     * Passed unchanged to onTopicsLoaded alongside the new list.
     */
    final boolean refresh;

    HomeBuyTopicHandler(HomeBuyActivity homeBuyActivity, boolean b) {
        this.activity = homeBuyActivity;
        this.refresh = b;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        try {
            activity.pullRefreshGrid.onRefreshComplete();
            String json = new String(responseBody);
            Type type = new HomeBuyTopicResponseType(this).getType();
            Response3<TopicVoModel> response = new Gson().fromJson(json, type);
            List<TopicVoModel> list = response.getData();
            // A reply without a data list ends the refresh but changes nothing else; any parse or
            // callback exception is printed and swallowed.
            if (list != null) {
                activity.onTopicsLoaded(list, refresh);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // The refresh is completed on failure and a toast is shown.
        activity.pullRefreshGrid.onRefreshComplete();
        ToastUtil.show(activity, "网络不给力哦");
    }
}
