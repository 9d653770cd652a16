/*
 * Handles the reply that carries the order totals and one page of orders for the pay list. On
 * failure it shows a network toast, ends the refresh animation and steps pageIndex back. On
 * success it parses a Response2 holding a single CrowdsourOrderTotalList and stores it on the
 * activity. It then writes the reward summary into the bottom message and appends the page's
 * orders using this handler's refresh flag.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdsourOrderTotalList;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CrowdsourcingPayTotalResponseHandler extends AsyncHttpResponseHandler {
    final CrowdsourcingPayListActivity activity;
    final boolean refresh;

    CrowdsourcingPayTotalResponseHandler(CrowdsourcingPayListActivity activity, boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showToast(activity, "网络不给力哦");
        activity.hideEmptyLayout();
        activity.refreshList.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.pageIndex > 1)
            activity.pageIndex--;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Runs before the try, so the empty layout is hidden even when parsing fails.
        activity.hideEmptyLayout();
        try {
            activity.refreshList.onRefreshComplete();
            String jsonStr = new String(responseBody);
            Logger.verbose("众包接单数据:" + jsonStr);

            Type typeReference = new CrowdsourcingPayTotalTypeToken(this).getType();
            Response2<CrowdsourOrderTotalList> response = new Gson().fromJson(jsonStr,
                    typeReference);
            CrowdsourOrderTotalList orderTotal = response.getData();
            if (orderTotal != null) {
                activity.orderTotal = orderTotal;
                // Both amounts become strings by the same concatenation used in the sentence
                // below, so they appear there verbatim; for totalReward 500 and surplusReward 120
                // the pieces are "500" and "120".
                String[] prices = new String[]{orderTotal.totalReward+"", orderTotal.surplusReward+""};
                DisplayUtil.highlightText(activity.bottomMsg,
                        "当前项目筹金总额" + orderTotal.totalReward + "/可分配金额" + orderTotal.surplusReward, prices,
                        activity.getResources().getColor(R.color.price_color_ea5520));
                CrowdsourcingPayListActivity.appendOrders(activity, orderTotal.orderList, refresh);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
