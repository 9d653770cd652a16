/*
 * Handles the reply to a goods request made from NEVideoPlayerActivity. The body is parsed with
 * fastjson into a Response3 of GoodsDetailModel and, when its data holds at least one item, the
 * activity's landscapeOrPortraitHelper is shown against the tapped view and given the list. A
 * failed request does nothing, so no goods are shown.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsDetailModel;
import com.ixlelor.artgoer.data.Response3;

import java.util.List;

import org.apache.http.Header;

class GoodsListResponseHandler extends AsyncHttpResponseHandler {
    final NEVideoPlayerActivity activity;
    final View view;

    GoodsListResponseHandler(NEVideoPlayerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFailure(int failureCode, Header[] responseHeaders,
                          byte[] responseBody, Throwable error) {
    }

    @Override
    public void onSuccess(int successCode, Header[] responseHeaders,
                          byte[] responseBody) {
        try {
            String resultString = new String(responseBody);
            Logger.verbose("商品信息：" + resultString);

            // GoodsListTypeReference carries the full generic type, so fastjson builds
            // GoodsDetailModel items rather than plain maps.
            Response3<GoodsDetailModel> rev = JSON.parseObject(
                    resultString, new GoodsListTypeReference(this));
            List<GoodsDetailModel> jsonList = rev.getData();
            if (jsonList != null && jsonList.size() > 0) {
                // Landscape uses showAtLeft and portrait uses showAtBottom on the same view; a
                // null or empty list leaves the helper untouched.
                if (activity.landscape) {
                    activity.landscapeOrPortraitHelper.showAtLeft(view);
                } else {
                    activity.landscapeOrPortraitHelper.showAtBottom(view);
                }
                activity.landscapeOrPortraitHelper.setGoodsList(jsonList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
