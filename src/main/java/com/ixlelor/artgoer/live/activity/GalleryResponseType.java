/*
 * Subclassing TypeReference lets fastjson recover the generic type Response3<GalleryModel> at
 * runtime; a RoomListHandler reference is kept alongside it.
 */
package com.ixlelor.artgoer.live.activity;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;

class GalleryResponseType extends TypeReference<Response3<GalleryModel>> {
	final RoomListHandler activity;

	GalleryResponseType(RoomListHandler activity) {
		super();
		this.activity = activity;
	}
}
