/*
 * Stand-in for the WeChat SDK's response base (com.tencent.mm.sdk.modelbase.BaseResp), which can't
 * be had here: the result code the app reads and the kind of request answered.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * Only errCode is kept here; the real BaseResp also carries errStr, transaction and openId.
 */
public abstract class BaseResp {

    /** 0 when the request was carried out; any other value when it failed or was cancelled. */
    public int errCode;

    public abstract int getType();
}
