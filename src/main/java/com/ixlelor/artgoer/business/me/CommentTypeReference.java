/*
 * fastjson TypeReference subclass that captures Response3<UserCommentVoModel>, so parsing builds
 * the generic data list with the right element type.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserCommentVoModel;

    class CommentTypeReference extends TypeReference<Response3<UserCommentVoModel>>{
        final CommentResponseHandler handler;

        CommentTypeReference(CommentResponseHandler handler){
            this.handler  =handler;
        }
    }
