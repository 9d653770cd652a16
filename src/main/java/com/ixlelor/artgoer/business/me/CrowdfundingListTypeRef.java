/*
 * TypeReference subclass that captures Response3 of CrowdfundingVoModel as a full generic type for
 * parsing in CrowdfundingListHandler.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.data.Response3;

class CrowdfundingListTypeRef extends TypeReference<Response3<CrowdfundingVoModel>> {
    final CrowdfundingListHandler outer;

    CrowdfundingListTypeRef(CrowdfundingListHandler outer) {
        this.outer = outer;
    }
}
