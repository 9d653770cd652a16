/*
 * Gson type token whose generic superclass fixes the Response2<CrowdsourOrderTotalList> type
 * returned by getType(); it keeps the handler that creates it.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CrowdsourOrderTotalList;
import com.ixlelor.artgoer.data.Response2;

class CrowdsourcingPayTotalTypeToken extends TypeToken<Response2<CrowdsourOrderTotalList>> {
    final CrowdsourcingPayTotalResponseHandler handler;

    CrowdsourcingPayTotalTypeToken(CrowdsourcingPayTotalResponseHandler handler) {
        this.handler = handler;
    }
}
