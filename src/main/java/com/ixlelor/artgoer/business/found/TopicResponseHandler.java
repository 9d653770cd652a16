/*
 * Handles the special-topics list reply for TopicListFragment3. On success it ends the loading and
 * refresh states, parses the body with Gson into a Response2 of TopicTotalVoModel, and passes its
 * result to showTopics; any exception in these steps is only printed. On failure it shows the
 * load-failed state and, for pages after the first, steps page back so the next scroll retries
 * that page.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TopicTotalVoModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class TopicResponseHandler extends AsyncHttpResponseHandler {
    final TopicListFragment3 owner;

    TopicResponseHandler(TopicListFragment3 owner) {
        this.owner = owner;
    }

    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        try {
            owner.hideLoading();
            owner.refreshList.onRefreshComplete();
            String json = new String(bytes);
            Logger.verbose("全部专题：=" + json);
            Type type = new TopicResultType(this).getType();
            Response2<TopicTotalVoModel> response = new Gson().fromJson(json, type);
            TopicTotalVoModel result = response.getResult();
            owner.showTopics(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        owner.hideLoading();
        owner.showLoadFailed();
        owner.refreshList.onRefreshComplete();
        if (owner.page > 1) {
            owner.page--;
        }
    }
}
