/*
 * Holds the Response3 of UserCommentVoModel type at runtime so fastjson can parse comment
 * responses together with their nested items.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserCommentVoModel;

class CommentsTypeReference extends TypeReference<Response3<UserCommentVoModel>> {
    final CommentsResponseHandler owner;
	CommentsTypeReference(CommentsResponseHandler owner) {
		this.owner = owner;
	}
}
