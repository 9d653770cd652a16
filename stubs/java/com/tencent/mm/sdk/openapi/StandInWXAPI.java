/*
 * Part of the stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the IWXAPI that
 * WXAPIFactory hands out. As WeChat would, it answers a pay request by starting the calling app's
 * <package>.wxapi.WXPayEntryActivity with the result in the intent; handleIntent reads it back and
 * hands it to the app's IWXAPIEventHandler. No payment is made: the answer is "cancelled" unless a
 * test has called WXAPIFactory.setPaid(true).
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

class StandInWXAPI implements IWXAPI {

    static final String EXTRA_TYPE = "wxapi_stand_in.type";
    static final String EXTRA_ERR_CODE = "wxapi_stand_in.err_code";
    static final String EXTRA_PREPAY_ID = "wxapi_stand_in.prepay_id";

    static final int ERR_OK = 0;
    static final int ERR_USER_CANCEL = -2;

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        this.appId = appId;
        return true;
    }

    /** Only pay requests are understood; one that lacks an order field is refused. */
    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || TextUtils.isEmpty(appId)) {
            return false;
        }
        PayReq pay = (PayReq) req;
        if (!appId.equals(pay.appId) || TextUtils.isEmpty(pay.partnerId) || TextUtils.isEmpty(pay.prepayId)
                || TextUtils.isEmpty(pay.packageValue) || TextUtils.isEmpty(pay.nonceStr)
                || TextUtils.isEmpty(pay.timeStamp) || TextUtils.isEmpty(pay.sign)) {
            return false;
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
        intent.putExtra(EXTRA_TYPE, PayResp.TYPE);
        // The flag is read when the request is sent, so WXAPIFactory.setPaid must be called before
        // sendReq to change this answer.
        intent.putExtra(EXTRA_ERR_CODE, WXAPIFactory.paid ? ERR_OK : ERR_USER_CANCEL);
        intent.putExtra(EXTRA_PREPAY_ID, pay.prepayId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /** Returns false for an intent that carries no answer. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Only the extras that this class's sendReq puts in are read, so an intent from the real
        // WeChat app is not recognized here.
        if (intent == null || handler == null || intent.getIntExtra(EXTRA_TYPE, 0) != PayResp.TYPE) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        handler.onResp(resp);
        return true;
    }
}
