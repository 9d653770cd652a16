/*
 * TypeReference subclass that carries the Response3<GoodsCustomDiyModel> generic type, so fastjson
 * can parse list elements into that model.
 */
package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GoodsCustomDiyModel;
import com.ixlelor.artgoer.data.Response3;

class DiyResponseType extends TypeReference<Response3<GoodsCustomDiyModel>> {
	final DiyResponseHandler handler;

	DiyResponseType(DiyResponseHandler handler) {
		this.handler = handler;
	}
}
