/*
 * Handles the reply to a pay-back list request for CrowdfundingPayBackListActivity. Both outcomes
 * hide the empty layout and end the pull-to-refresh animation. A failure only shows a network
 * toast. A success parses the body with Gson into Response3 of CrowdfundingSupportVoModel and
 * passes a non-null data list, together with the refresh flag, to updateList.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class PayBackListResponseHandler extends AsyncHttpResponseHandler {
    final CrowdfundingPayBackListActivity activity;
    /**
     * Passed unchanged to updateList, which decides what a refresh means for the list.
     */
    final boolean refresh;
    PayBackListResponseHandler(CrowdfundingPayBackListActivity activity,boolean refresh){
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        activity.hideEmptyLayout();
        activity.pullListView.onRefreshComplete();
        ToastUtil.showToast(activity, "网络不给力哦");
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        activity.hideEmptyLayout();
        try {
            activity.pullListView.onRefreshComplete();
            // Decoded with the platform default charset.
            String json = new String(bytes);
            Logger.verbose("回报列表:" + json);
            // A TypeToken subclass is needed so Gson sees the generic element type despite
            // erasure.
            Type type = new SupportListTypeToken(this).getType();
            Response3<CrowdfundingSupportVoModel> response3 = new Gson().fromJson(json,type);
            List<CrowdfundingSupportVoModel> list = response3.getData();
            // A null data list leaves the displayed list unchanged.
            if (list != null) {
                activity.updateList(list,refresh);
            }
        } catch (Exception e) {
            // Any parse failure, including the null result Gson returns for an empty body, which
            // fails at getData, is only printed, and the list stays as it was.
            e.printStackTrace();
        }
    }
}
