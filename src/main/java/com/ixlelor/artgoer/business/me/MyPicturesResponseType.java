/*
 * Captures the generic type Response3 of PictureVoModel so fastjson can parse the pictures
 * response into it.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.PictureVoModel;
import com.ixlelor.artgoer.data.Response3;

class MyPicturesResponseType extends TypeReference<Response3<PictureVoModel>>
{
	final MyPicturesLoadHandler	handler;
	
	
	
	MyPicturesResponseType(MyPicturesLoadHandler handler)
	{
		this.handler = handler;
	}
}
