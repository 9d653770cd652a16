/*
 * Gson type token whose generic superclass carries the full
 * Response3<CrowdsourcingProjectsListVoModel> type, which getType() returns for parsing; it keeps
 * the handler that creates it.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.data.Response3;

class CrowdsourcingListTypeToken extends TypeToken<Response3<CrowdsourcingProjectsListVoModel>> {
    final CrowdsourcingListResponseHandler handler;

    CrowdsourcingListTypeToken(CrowdsourcingListResponseHandler handler) {
        this.handler = handler;
    }
}
