/*
 * Fills DesginSelectTypeActivity's model list. On success it hides the empty layout, stops the
 * refresh indicator and parses a Response3 of StoreGoodsBean. It then replaces goodsList with the
 * parsed items before notifying the adapter. Failure shows a toast.
 */
package com.ixlelor.artgoer.business.design;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.StoreGoodsBean;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class StoreGoodsHandler extends AsyncHttpResponseHandler {
    final DesginSelectTypeActivity activity;

    StoreGoodsHandler(DesginSelectTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showToast(activity, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        try {
            activity.listView.onRefreshComplete();
            String responseText = new String(responseBody);
            Gson gson = new Gson();
            Type listType = new StoreGoodsTypeToken(this).getType();
            Response3<StoreGoodsBean> response = gson.fromJson(responseText, listType);
            List<StoreGoodsBean> dataList = response.getData();
            // Clear followed by addAll replaces rather than appends; if getData returns null,
            // addAll throws after the clear, leaving the list empty and the error printed.
            activity.goodsList.clear();
            activity.goodsList.addAll(dataList);
            activity.adapter.notifyDataSetChanged();
            Logger.verbose("型号:" + responseText);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
