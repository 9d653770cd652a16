/*
 * TypeReference subclass that keeps the generic Response3<UserModel> type available at runtime for
 * fastjson parsing.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

class ArtistResponseType extends TypeReference<Response3<UserModel>> {

	final ArtistResponseHandler handler;

	ArtistResponseType(ArtistResponseHandler handler) {
		super();
		this.handler = handler;
	}

}
