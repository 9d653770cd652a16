/*
 * Names the generic type Response3<TopicVoModel> for fastjson. The TypeReference base reads the
 * type argument from this class's declared superclass, so the type survives erasure.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

class ArticleCategoryTypeReference extends TypeReference<Response3<TopicVoModel>> {

    final ArticleCategoryResponseHandler handler;

    ArticleCategoryTypeReference(ArticleCategoryResponseHandler articleCategoryResponseHandler) {
        this.handler = articleCategoryResponseHandler;
    }
}
