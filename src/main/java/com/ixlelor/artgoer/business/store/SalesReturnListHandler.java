/*
 * Response handler for the list of goods that can be returned. On failure it shows the network
 * error layout. On success it ends the pull-to-refresh, decodes the body with Gson into a
 * Response3 of GoodsorderModel, and appends the data to the activity's list. When the list is
 * still empty afterwards, it shows an empty message and detaches the title bar's right button.
 */
package com.ixlelor.artgoer.business.store;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class SalesReturnListHandler extends AsyncHttpResponseHandler {

    final SalesReturnActivity activity;

    SalesReturnListHandler(SalesReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {
        this.activity.showNetworkError();
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] body) {

        activity.hideEmptyLayout();
        activity.listContainer.onRefreshComplete();
        String responseString = new String(body);
        Logger.verbose("可退货商品：" + responseString);

        // The TypeToken subclass carries the generic type Response3<GoodsorderModel>, which Gson
        // needs to build typed list elements.
        Type type = new SalesReturnListTypeToken(this).getType();
        Response3<GoodsorderModel> response = new Gson().fromJson(responseString, type);
        List<GoodsorderModel> data = response.getData();

        // Rows are appended, not replaced. A null data field leaves the list unchanged, so only
        // the emptiness check below runs.
        if (data != null) {
            activity.goodsList.addAll(data);
            activity.adapter.notifyDataSetChanged();
        }

        if (activity.goodsList.size() == 0) {
            activity.showEmptyText("没有可退货的商品");
            activity.titleBar.getRightTextButton().setOnClickListener(null);
        }
    }
}
