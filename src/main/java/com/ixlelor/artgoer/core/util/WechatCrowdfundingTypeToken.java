/*
 * Captures Response2<WXBean> as a Gson type so the crowdfunding WeChat reply's data field
 * deserializes into WXBean.
 */
package com.ixlelor.artgoer.core.util;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.WXBean;

class WechatCrowdfundingTypeToken extends TypeToken<Response2<WXBean>> {

    final WechatCrowdfundingHandler handler;

    WechatCrowdfundingTypeToken(WechatCrowdfundingHandler handler) {
        super();
        this.handler = handler;
    }
}
