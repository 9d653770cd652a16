/*
 * fastjson TypeReference subclass that captures Response3<ArtcleVoModel>, so parsing builds the
 * generic data list with the right element type.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.data.Response3;

    class TopicTypeReference extends TypeReference<Response3<ArtcleVoModel>>{
        final TopicResponseHandler2 handler;

        TopicTypeReference(TopicResponseHandler2 handler){
            this.handler = handler;
        }
    }
