/*
 * A fastjson TypeReference capturing Response3<UserModel> so parseObject can build the generic
 * page reply; it also holds its handler.
 */
package com.ixlelor.artgoer.ui.activity;

import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class ArtistListLoadTypeToken extends
		com.alibaba.fastjson.TypeReference<Response3<UserModel>> {

	final ArtistListLoadHandler handler;

	ArtistListLoadTypeToken(ArtistListLoadHandler recommendLoadHandler) {
		super();
		handler = recommendLoadHandler;
	}
}
