package com.ixlelor.artgoer.business.design;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Reply to submitting the watermarked custom goods: on success the screen closes.
 */
class AddWatermarkSubmitHandler extends AsyncHttpResponseHandler {
    final AddWatermarkActivity activity;

    AddWatermarkSubmitHandler(AddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String responseText = new String(responseBody);
        Logger.verbose("定制商品:" + responseText);
        Response2 response = new Gson().fromJson(responseText, Response2.class);
        if ("200".equals(response.getStatus())) {
            ToastUtil.showToast(activity, "定制成功");
            activity.finish();
        } else {
            ToastUtil.showToast(activity, response.getMessage() != null ? response.getMessage() : "提交失败");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showToast(activity, "网络不给力哦");
    }
}
