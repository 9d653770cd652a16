/*
 * TypeToken subclass whose type argument lets getType() return Response2<CommunityHomeModel> for
 * Gson in TopicListResponseHandler.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.Response2;

class TopicListTypeToken extends TypeToken<Response2<CommunityHomeModel>> {
    final TopicListResponseHandler responseHandler;

    TopicListTypeToken(TopicListResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

}
