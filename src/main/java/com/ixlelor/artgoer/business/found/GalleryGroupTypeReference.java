/*
 * Subclassing TypeReference captures Response4<GalleryGroupModel> as a runtime type so fastjson
 * can parse the gallery response wrapper.
 */
package com.ixlelor.artgoer.business.found;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GalleryGroupModel;
import com.ixlelor.artgoer.data.Response4;

class GalleryGroupTypeReference extends TypeReference<Response4<GalleryGroupModel>> {

	final GalleryGroupResponseHandler owner;
	
	GalleryGroupTypeReference(GalleryGroupResponseHandler owner) {
		this.owner = owner;
	}
	
}
