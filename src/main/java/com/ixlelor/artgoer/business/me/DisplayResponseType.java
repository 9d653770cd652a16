/*
 * Captures Response3<DisplayModel> as a fastjson TypeReference, so exhibition replies parse with
 * DisplayModel elements.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.Response3;

class DisplayResponseType extends TypeReference<Response3<DisplayModel>>{

    final ArtsShowResponseHandler owner;

    DisplayResponseType(ArtsShowResponseHandler owner) {
        super();
        this.owner = owner;
    }

}
