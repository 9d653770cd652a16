/*
 * Handles the reply to a works request for ArtHomeWorkActivity. Either outcome first ends the
 * pull-to-refresh and hides the empty layout, and failure also shows a network error. Success
 * decodes the body as Response3<ExhibitWorkVoModel> with Gson. It stops if the response reports a
 * login failure, and otherwise passes the data list and the refresh flag to onWorksLoaded.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class ArtHomeWorkResponseHandler extends AsyncHttpResponseHandler {

	final ArtHomeWorkActivity activity;

	final boolean refresh;

	ArtHomeWorkResponseHandler(ArtHomeWorkActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		try {
			activity.showNetworkError();
			activity.refreshListView.onRefreshComplete();
			activity.hideEmptyLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.refreshListView.onRefreshComplete();
		activity.hideEmptyLayout();

		// The bytes are decoded with the platform default charset.
		String response = new String(responseBody);
		Logger.verbose("机构作品:" + response);

		Type type = new ExhibitWorksTypeToken(this)
				.getType();

		Response3<ExhibitWorkVoModel> resp = new Gson()
				.fromJson(response, type);

		if (resp.isLoginFailure(activity)) {
			return;
		}

		List<ExhibitWorkVoModel> works = resp.getData();

		activity.onWorksLoaded(works, refresh);
	}

}
