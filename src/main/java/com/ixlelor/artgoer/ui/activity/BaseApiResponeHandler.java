/*
 * Turns every reply into a RequestResult and passes it to the subclass's onUpdateUI, so subclasses
 * handle success and failure in one place. A body that parses as Response2 gives its status and
 * message. An unparsable or empty body, and any HTTP failure, give a null status with the fixed
 * network error message.
 */
package com.ixlelor.artgoer.ui.activity;

import android.app.Activity;

import com.google.gson.Gson;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 接口回调基类：把服务器的回复读成 RequestResult，交给 onUpdateUI 更新界面
 */
public abstract class BaseApiResponeHandler extends AsyncHttpResponseHandler {
    /** 网络请求分发器 */
    protected final Activity deliver;

    public BaseApiResponeHandler(Activity deliver) {
        this.deliver = deliver;
    }

    /**
     * view绑定处理函数
     *
     * @param result view绑定网络请求的结果
     */
    protected abstract void onUpdateUI(RequestResult result);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String s = new String(responseBody);
        Logger.verbose(s);
        Response2<?> response = null;
        try {
            // Parsing against the raw Response2 class is enough here because only the status and
            // message are read.
            response = new Gson().fromJson(s, Response2.class);
        } catch (RuntimeException e) {
            // A parse error is logged and then handled like a network failure below.
            Logger.verbose(e.toString());
        }
        // Gson returns null without throwing for an empty body, so this check covers that case as
        // well as a parse error.
        if (response == null) {
            onUpdateUI(new RequestResult(null, "网络异常，请稍后再试"));
            return;
        }
        onUpdateUI(new RequestResult(response.getStatus(), response.getMessage()));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onUpdateUI(new RequestResult(null, "网络异常，请稍后再试"));
    }
}
