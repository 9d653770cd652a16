/*
 * fastjson type reference capturing Response4<ExhibitWorkCommentModel> so WorkCommentDetailHandler
 * can parse the detail response into a typed object; the owner field is only stored.
 */
package com.ixlelor.artgoer.business.comment;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.Response4;

class WorkCommentDetailTypeReference extends TypeReference<Response4<ExhibitWorkCommentModel>> {
	final WorkCommentDetailHandler	owner;

	WorkCommentDetailTypeReference(WorkCommentDetailHandler handler){
		owner = handler;
	}
}
