/*
 * Receives the work list response for ArtWorkListFragment: on either outcome it ends the refresh
 * indicator and hides loading, and on success parses the JSON with Gson and passes the works to
 * setWorks with the refresh flag given at creation.
 */
package com.ixlelor.artgoer.business.design;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class WorkListResponseHandler
		extends AsyncHttpResponseHandler {
	WorkListResponseHandler(ArtWorkListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Failure also cancels any still pending delayed first load; errors from this cleanup are
		// printed, not thrown.
		try {
			fragment.stopLoading();
			fragment.pullRefreshView.onRefreshComplete();
			fragment.hideLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] header, byte[] data) {
		// Indicators are cleared before parsing, so unparsable JSON leaves the list as it was with
		// loading hidden.
		fragment.pullRefreshView.onRefreshComplete();
		fragment.hideLoading();
		String str = new String(data);
		Logger.verbose("机构作品:" + str);
		Type type = new WorkListTypeToken(this).getType();
		Response3 response;
		try {
			response = new Gson().fromJson(str, type);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// The data is used only when the response is present and not a login failure.
		if (response != null && !response.isLoginFailure(fragment.getActivity())) {
			List<ExhibitWorkVoModel> list = response.getData();
			fragment.setWorks(list, refresh);
		}
	}

	final ArtWorkListFragment	fragment;
	final boolean				refresh;
}
