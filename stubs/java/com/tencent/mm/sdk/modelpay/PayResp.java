/*
 * Stand-in for the WeChat SDK's pay response (com.tencent.mm.sdk.modelpay.PayResp), which can't be
 * had here. The app reads it as a BaseResp: getType() is 5 for a payment (the app's
 * PayResultRunnable checks for 5).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * The real PayResp also carries extData and returnKey, which are left out here.
 */
public class PayResp extends BaseResp {

    public static final int TYPE = 5;

    /** The prepay id of the order that this answers. */
    public String prepayId;

    @Override
    public int getType() {
        return TYPE;
    }
}
