/*
 * A Gson type token for Response2 of CommunityHomeModel, which the topic load handler reads
 * through getType.
 */
package com.ixlelor.artgoer.business.me;

import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.data.CommunityHomeModel;
import com.ixlelor.artgoer.data.Response2;

class MyTopicResponseType extends TypeToken<Response2<CommunityHomeModel>>
{
	final MyTopicLoadHandler	handler;
	
	
	
	MyTopicResponseType(MyTopicLoadHandler handler)
	{
		this.handler = handler;
	}
}
