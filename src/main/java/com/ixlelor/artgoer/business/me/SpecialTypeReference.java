/*
 * fastjson TypeReference subclass that captures Response3<SpecialVoModel>, so parsing builds the
 * generic data list with the right element type.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.SpecialVoModel;

    class SpecialTypeReference extends TypeReference<Response3<SpecialVoModel>>{
        final SpecialResponseHandler handler;

        SpecialTypeReference(SpecialResponseHandler handler){
            this.handler  =handler;
        }
    }
