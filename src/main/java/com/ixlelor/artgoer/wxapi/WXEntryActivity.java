package com.ixlelor.artgoer.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

// WeChat callback entry; all handling is done by the Umeng WeChat callback activity.
public class WXEntryActivity extends WXCallbackActivity {
}
