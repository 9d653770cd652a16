/*
 * Handles the reply to a works search for ExhibitWorkListFragment. Failure hides loading and shows
 * both the empty and load-error states without touching the list. After a failed next-page
 * request, hasMore stays false until a refresh. Success shows the list, stops its refresh, hides
 * loading, parses the body with ExhibitWorkTypeToken, and passes the data and the refresh flag to
 * addWorks.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class ExhibitWorkResponseHandler extends AsyncHttpResponseHandler {

	final ExhibitWorkListFragment fragment;

	final boolean refresh;

	ExhibitWorkResponseHandler(ExhibitWorkListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		fragment.hideLoading();
		fragment.showEmptyResult();
		fragment.showLoadError();

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {

			fragment.listView.setVisibility(View.VISIBLE);
			fragment.listView.stopRefresh();
			fragment.hideLoading();

			String response = new String(responseBody);
			Logger.debug("搜索作品:" + response);

			Type type = new ExhibitWorkTypeToken(this)
					.getType();

			Response3<ExhibitWorkVoModel> resp = new Gson()
					.fromJson(response, type);

			List<ExhibitWorkVoModel> works = resp.getData();

			fragment.addWorks(works, refresh);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
