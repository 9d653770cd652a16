/*
 * Names the generic type Response3<UserModel> so fastjson's parseObject can build the typed reply;
 * the subclass keeps the type argument available at runtime.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class TalentListResponseType extends TypeReference<Response3<UserModel>> {

	final TalentListResponseHandler handler;

	TalentListResponseType(TalentListResponseHandler handler) {
		super();
		this.handler = handler;
	}

}
