package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Loads the works list for the owner fragment; a network failure shows the load error.
 */
class WorksResponseHandler extends AsyncHttpResponseHandler {

    final HumanPageFragment owner;

	WorksResponseHandler(HumanPageFragment owner) {
        this.owner = owner;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		owner.showLoadError();
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, final byte[] bResult) {
		// Parse or update errors are swallowed, so a malformed reply leaves the works unchanged
		// with no error shown.
		try {
			final String result = new String(bResult);

			Type type = new WorksResponseType(this).getType();
			Response3<ExhibitWorkVoModel> models = new Gson().fromJson(result, type);
			owner.updateWorks(models.getData());
		} catch (Exception e) {
		}
	}
}
