/*
 * Handles the server reply to PayManager.requestWxCrowdfunding. It parses the body as
 * Response2<WXBean>, then either sends a WeChat payment request built from that bean or shows the
 * server message and reports failure to the static WeChat callback.
 */
package com.ixlelor.artgoer.core.util;

import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.WXBean;

import java.lang.reflect.Type;

import org.apache.http.Header;

class WechatCrowdfundingHandler extends AsyncHttpResponseHandler {

    final PayManager payManager;

    WechatCrowdfundingHandler(PayManager payManager) {
        super();
        this.payManager = payManager;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        payManager.dismissLoading(payManager.activity.getApplicationContext());
        Logger.verbose("失败 " + statusCode);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Gson gson = new Gson();
        String response = new String(responseBody);
        Logger.verbose("支付信息：" + response);
        Type listType = new WechatCrowdfundingTypeToken(this).getType();
        Response2<WXBean> data = gson.fromJson(response, listType);

        payManager.dismissLoading(payManager.activity.getApplicationContext());

        // On "200" the WXBean's fields go unchanged into the PayReq built by startWxPay.
        if ("200".equals(data.getStatus())) {
            payManager.startWxPay(data.getData());
        } else {
            Toast.makeText(payManager.activity.getApplicationContext(),
            "支付失败," + data.getMessage(), Toast.LENGTH_SHORT).show();

            // Failure is reported as errCode -1 with a null BaseResp; the callback is static, so
            // whichever listener was set last receives it.
            if (PayManager.wxPayCallback != null) {
                PayManager.wxPayCallback.onPayResult(false, -1, null);
            }
        }
    }
}
