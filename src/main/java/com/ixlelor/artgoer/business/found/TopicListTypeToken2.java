package com.ixlelor.artgoer.business.found;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.Response2;

/**
 * Gson TypeToken subclass whose getType returns Response2 of CommunityHomeModel; it also keeps the
 * handler that created it.
 */
class TopicListTypeToken2 extends TypeToken<Response2<CommunityHomeModel>> {
    final TopicListResponseHandler3 responseHandler;

    TopicListTypeToken2(TopicListResponseHandler3 responseHandler) {
        this.responseHandler = responseHandler;
    }
}
