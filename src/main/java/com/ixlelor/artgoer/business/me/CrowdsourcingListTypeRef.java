/*
 * TypeReference subclass that captures Response3 of CrowdsourcingProjectsListVoModel as a full
 * generic type for fastjson in CrowdsourcingListHandler.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.CrowdsourcingProjectsListVoModel;
import com.ixlelor.artgoer.data.Response3;

class CrowdsourcingListTypeRef extends TypeReference<Response3<CrowdsourcingProjectsListVoModel>> {
    final CrowdsourcingListHandler outer;

    CrowdsourcingListTypeRef(CrowdsourcingListHandler outer) {
        this.outer = outer;
    }
}
