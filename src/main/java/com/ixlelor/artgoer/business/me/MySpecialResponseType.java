/*
 * Captures the generic type Response3 of ExhibitWorkVoModel so fastjson can parse works responses
 * into it.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

class MySpecialResponseType extends TypeReference<Response3<ExhibitWorkVoModel>>
{
	final MySpecialLoadHandler	handler;
	
	
	
	MySpecialResponseType(MySpecialLoadHandler handler)
	{
		this.handler = handler;
	}
}
