/*
 * Subclassing fastjson's TypeReference fixes Response3<ArtcleVoModel> as this class's generic
 * supertype, so the full element type can be read at run time.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.data.Response3;

/**
 * Keeps the generic Response3<ArtcleVoModel> type for fastjson.
 */
class FavoriteTypeReference extends TypeReference<Response3<ArtcleVoModel>> {
	/**
	 * Stored by the constructor; no method of this class reads it.
	 */
	final FavoriteResponseHandler handler;

	FavoriteTypeReference(FavoriteResponseHandler handler) {
		this.handler = handler;
	}
}
