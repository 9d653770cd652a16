/*
 * Logs the body of a successful reply at verbose level. Failures are ignored, and nothing is shown
 * to the user.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import com.ixlelor.artgoer.core.util.Logger;

class LogResponseHandler extends AsyncHttpResponseHandler
{
    final HomeBannerFm handler;

    LogResponseHandler(HomeBannerFm handler) {
        this.handler = handler;
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {}

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        try {
            Logger.verbose("数据：" + new String(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
