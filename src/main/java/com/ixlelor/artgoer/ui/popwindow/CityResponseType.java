/*
 * Fastjson type reference carrying Response3<ExhibitCityVoModel>, so CityListResponseHandler
 * parses the server reply with its element type intact.
 */
package com.ixlelor.artgoer.ui.popwindow;

import com.alibaba.fastjson.TypeReference;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;
import com.ixlelor.artgoer.data.Response3;

class CityResponseType extends
		TypeReference<Response3<ExhibitCityVoModel>> {
	final CityListResponseHandler handler;

	CityResponseType(CityListResponseHandler handler) {
		this.handler = handler;
	}

}
