package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserLikeModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Loads the works list (published or liked) for the owner fragment; a network failure shows the load error.
 */
class WorksResponseHandler extends AsyncHttpResponseHandler {

    final HumanPageFragment owner;
    /** The reply is the liked works (new_likes: result.works), not the published ones (data). */
    final boolean liked;

	WorksResponseHandler(HumanPageFragment owner, boolean liked) {
        this.owner = owner;
        this.liked = liked;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		owner.showLoadError();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, final byte[] bResult) {
		// Parse or update errors are swallowed, so a malformed reply leaves the works unchanged
		// with no error shown.
		try {
			final String result = new String(bResult);
			if (liked) {
				Response2<UserLikeModel> likes = new Gson().fromJson(result, new TypeToken<Response2<UserLikeModel>>() {
				}.getType());
				owner.updateWorks(likes.getResult().getWorks());
				return;
			}

			Type type = new WorksResponseType(this).getType();
			Response3<ExhibitWorkVoModel> models = new Gson().fromJson(result, type);
			owner.updateWorks(models.getData());
		} catch (Exception e) {
		}
	}
}
