/*
 * Gson TypeToken subclass that captures the generic type Response2<CommunityHomeModel>, so the
 * response handler can parse the reply.
 */
package com.ixlelor.artgoer.business.found;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.Response2;

class CommunityResultType extends TypeToken<Response2<CommunityHomeModel>> {
    final CommunityResponseHandler owner;

    CommunityResultType(CommunityResponseHandler owner) {
        this.owner = owner;
    }
}
