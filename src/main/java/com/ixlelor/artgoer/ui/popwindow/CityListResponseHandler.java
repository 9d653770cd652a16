/*
 * HTTP callback for the city-list request. A parsed list goes to CityFilterDialog.setCities, and a
 * failure re-issues the request while retryCount stays positive.
 */
package com.ixlelor.artgoer.ui.popwindow;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitCityVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.util.List;

import org.apache.http.Header;

class CityListResponseHandler extends AsyncHttpResponseHandler {
	final CityFilterDialog cityDialog;

	CityListResponseHandler(CityFilterDialog cityDialog) {
		this.cityDialog = cityDialog;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body becomes an empty string. A parse error is printed and leaves response3 null,
		// so the cached list stays shown.
		String raw = responseBody == null ? "" : new String(responseBody);
	    Response3<ExhibitCityVoModel> response3 = null;
	    try {
	    	response3 =  JSON.parseObject(raw, new CityResponseType(this));
	    } catch (RuntimeException e) {
	    	e.printStackTrace();
	    }
	    if(response3 != null && response3.getData()!=null){
	    	List<ExhibitCityVoModel> models = response3.getData();
	    	cityDialog.setCities(models);
	    }
	    // Reset to 3 after any success, even one with unusable data. Each loadCities call takes
	    // one off before sending.
	    cityDialog.retryCount =3;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		// Starting from 1, the first request leaves 0, so its failure ends here. From 3, repeated
		// failures send three requests in all.
		if(cityDialog.retryCount>0){
			cityDialog.loadCities();
		}
	}

}
