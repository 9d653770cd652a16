/*
 * DetailCallback creates one per response to obtain Response2<CrowdsourcingProjectsListVoModel>
 * for Gson.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.data.Response2;

/**
 * Subclassing keeps the generic argument available at runtime for Gson.
 */
class DetailTypeToken extends TypeToken<Response2<CrowdsourcingProjectsListVoModel>> {
    /**
     * Not read anywhere, since getType needs only the type argument.
     */
    final DetailCallback handler;

    DetailTypeToken(DetailCallback handler) {
        this.handler = handler;
    }
}
