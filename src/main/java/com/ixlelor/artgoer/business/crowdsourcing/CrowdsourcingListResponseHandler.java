/*
 * Handles the HTTP reply for one page of crowdsourcing projects. Both outcomes hide the empty
 * layout and end the pull-to-refresh animation. On failure it shows a network toast and changes
 * nothing else. On success it parses the body with Gson into a Response3 of project models and
 * passes a non-null data list to appendProjects, together with the refresh flag this handler was
 * built with.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class CrowdsourcingListResponseHandler extends AsyncHttpResponseHandler {

    final CrowdsourcingListActivity activity;
    final boolean refresh;

    CrowdsourcingListResponseHandler(CrowdsourcingListActivity activity, boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        //如果出错了需要考虑把之前的pageIndex--
        ToastUtil.showToast(activity, "网络不给力哦");
        activity.hideEmptyLayout();
        activity.refreshList.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        try {
            activity.refreshList.onRefreshComplete();
            // Decoded with the platform default charset; a null body throws here and is caught
            // below, which leaves the list unchanged.
            String jsonStr = new String(responseBody);
            Logger.verbose("众包数据:" + jsonStr);
            Type typeReference = new CrowdsourcingListTypeToken(this).getType();
            Response3<CrowdsourcingProjectsListVoModel> response = new Gson().fromJson(jsonStr,
                    typeReference);
            List<CrowdsourcingProjectsListVoModel> data = response.getData();
            if (data != null) {
                CrowdsourcingListActivity.appendProjects(activity, data, refresh);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
