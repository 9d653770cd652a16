/*
 * Captures the generic type Response3<TopicVoModel> for fastjson and keeps the
 * HomeBannerResponseHandler that created it.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

/**
 * 专题信息
 *
 */
class TopicResponseType extends TypeReference<Response3<TopicVoModel>> {
    TopicResponseType(final HomeBannerResponseHandler homeBannerResponseHandler) {
        owner = homeBannerResponseHandler;
    }
    final HomeBannerResponseHandler owner;
}
