/*
 * Loads goods detail into AddWatermarkActivity. The body is parsed as a Response2 of
 * GoodsDetailModel and stored in goodsDetail. When a detail is present, it is used to set scale
 * and offset and then to bind the design helper.
 */
package com.ixlelor.artgoer.business.design;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class GoodsDetailHandler extends AsyncHttpResponseHandler {
    final AddWatermarkActivity activity;

    GoodsDetailHandler(AddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showToast(activity, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body becomes an empty string, for which Gson returns null instead of throwing.
        String responseText = responseBody == null ? "" : new String(responseBody);
        Logger.verbose("商品信息:" + responseText);
        Gson gson = new Gson();
        Type listType = new GoodsDetailTypeToken(this).getType();
        Response2<GoodsDetailModel> response;
        try {
            response = gson.fromJson(responseText, listType);
        } catch (JsonParseException e) {
            response = null;
        }
        // Always overwritten, so a failed parse clears any earlier detail to null.
        activity.goodsDetail = response != null ? response.getData() : null;

        if (activity.goodsDetail != null) {
            // Scale and offset are applied before bindGoods, which receives the goodsClass of the
            // activity's goodsBean.
            activity.applyScaleOffset(activity.goodsDetail.goods.xScale, activity.goodsDetail.goods.yScale, activity.goodsDetail.goods.xOffset,
                    activity.goodsDetail.goods.yOffset);
            activity.designHelper.bindGoods(activity.goodsDetail, activity.goodsBean.goodsClass);
        }
    }

}
