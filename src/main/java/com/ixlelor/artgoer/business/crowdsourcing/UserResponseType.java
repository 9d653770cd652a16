/*
 * Captures the generic type Response3<UserModel> so fastjson can parse the users-list reply; the
 * handler reference is only stored.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class UserResponseType extends TypeReference<Response3<UserModel>>
{

	UserResponseType(OrderUsersResponseHandler handler)
	{
		super();
		this.handler = handler;
	}

	final OrderUsersResponseHandler handler;
}
