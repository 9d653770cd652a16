/*
 * Captures Response3 of CrowdfundingSupportVoModel as a Gson TypeToken subclass, so the generic
 * type survives erasure when PayBackListResponseHandler parses a reply.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.data.Response3;

class SupportListTypeToken extends TypeToken<Response3<CrowdfundingSupportVoModel>> {
    final PayBackListResponseHandler handler;

    SupportListTypeToken(PayBackListResponseHandler handler){
        this.handler = handler;

    }
}
