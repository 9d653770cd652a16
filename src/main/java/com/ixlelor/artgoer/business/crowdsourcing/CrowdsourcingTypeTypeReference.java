/*
 * Fastjson type reference whose generic superclass supplies the
 * Response3<WorksLabelDatabaseVoModel> type for JSON.parseObject; it keeps the handler that
 * creates it.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

class CrowdsourcingTypeTypeReference extends TypeReference<Response3<WorksLabelDatabaseVoModel>> {
    final CrowdsourcingTypeResponseHandler handler;

    CrowdsourcingTypeTypeReference(CrowdsourcingTypeResponseHandler handler) {
        this.handler = handler;
    }
}
