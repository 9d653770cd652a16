/*
 * Loads the label choices. A successful reply is parsed with Gson into a Response of label models,
 * shown and then cached. When the request fails, a network error is shown and the labels loaded
 * from the cache are shown instead, so the list can still be filled.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.WorksLabelDatabaseVoModel;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class WorksLabelResponseHandler extends AsyncHttpResponseHandler {

    WorksLabelResponseHandler(final WorksLabelActivity activity) {
        super();
        this.activity = activity;
    }

    final WorksLabelActivity activity;

    @Override
    public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
        this.activity.showNetworkError();
        final List<WorksLabelDatabaseVoModel> labels = this.activity.loadCachedLabels();
        this.activity.showLabels(labels);
    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
        final String content = new String(responseBody);
        final Type typeOfT = new WorksLabelResponseTypeToken(this).getType();
        final Response<WorksLabelDatabaseVoModel> response = new Gson().fromJson(content, typeOfT);
        this.activity.showLabels(response.getResult());
        this.activity.cacheLabels(response.getResult());
    }
}
