/*
 * TypeReference subclass that keeps the Response3<GoodsOrdersModel> generic type, so fastjson can
 * parse the order list with typed elements.
 */
package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.data.Response3;

class OrderListResponseType extends TypeReference<Response3<GoodsOrdersModel>> {

	final OrderListResponseHandler handler;

	OrderListResponseType(OrderListResponseHandler handler) {
		this.handler = handler;
	}
}
