/*
 * Stand-in for the WeChat SDK's request base (com.tencent.mm.sdk.modelbase.BaseReq), which can't be
 * had here. The app uses it as a type only.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here, while the real BaseReq carries transaction and openId fields and declares getType
 * and checkArgs.
 */
public abstract class BaseReq {
}
