/*
 * Receives the goods list response for DesginListActivity. On success it hides the empty layout,
 * ends the refresh indicator and parses the body as a Response2 of DiyGoodsVoModel. It then hands
 * that model's goodsList to appendGoods with the refresh flag given at construction. On failure it
 * only shows a toast.
 */
package com.ixlelor.artgoer.business.design;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.DiyGoodsVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class DiyGoodsHandler extends AsyncHttpResponseHandler {
    final DesginListActivity activity;
    final boolean shouldRefresh;

    DiyGoodsHandler(DesginListActivity activity, boolean shouldRefresh) {
        this.activity = activity;
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showToast(activity, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.hideEmptyLayout();
        // Any exception here, such as a null body or malformed JSON, is printed and dropped,
        // leaving the list as it was; null data is skipped the same way.
        try {
            activity.refreshGrid.onRefreshComplete();
            String responseText = new String(responseBody);
            Logger.verbose("商品列表:" + responseText);
            Gson gson = new Gson();
            Type listType = new DiyGoodsTypeToken(this).getType();
            Response2<DiyGoodsVoModel> response = gson.fromJson(responseText, listType);
            DiyGoodsVoModel vo = response.getData();
            if (vo != null) {
                activity.appendGoods(vo.goodsList, shouldRefresh);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
