/*
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory), which can't be
 * had here. There is no WeChat app and no payment service: a pay request is answered as not paid
 * (errCode -2, cancelled) unless a test has called setPaid(true). The app never calls setPaid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    static volatile boolean paid;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context, appId);
    }

    /** For tests only: whether the pay requests that follow are answered as paid. */
    public static void setPaid(boolean paid) {
        // The real WXAPIFactory has no such switch; only StandInWXAPI.sendReq reads it.
        WXAPIFactory.paid = paid;
    }
}
