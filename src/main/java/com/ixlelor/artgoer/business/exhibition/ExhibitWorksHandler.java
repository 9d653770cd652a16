/*
 * Receives the HTTP result of a works page request and hands the parsed works back to
 * ExhibitWorksFragment. Both outcomes end the grid's refresh animation and hide the loading view.
 * A failed request or an unparsable body shows the load error instead. On success the body is
 * decoded as Response3<ExhibitWorkVoModel>, and a login-failure response stops there. Otherwise
 * the data list goes to setWorks with the refresh flag chosen when the request was made.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class ExhibitWorksHandler extends AsyncHttpResponseHandler{
    ExhibitWorksHandler(ExhibitWorksFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    final ExhibitWorksFragment fragment;
    /**
     * Not used here beyond being passed unchanged to setWorks on success.
     */
    final boolean refresh;

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // The failure path sits in a try, so any exception thrown while updating the fragment is
        // printed rather than propagated.
        try {
            fragment.showLoadError();
            fragment.pullGrid.onRefreshComplete();
            fragment.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
        fragment.pullGrid.onRefreshComplete();
        fragment.hideLoading();
        // Decoded with the platform default charset.
        String content = new String(binaryData);
        Logger.verbose("机构作品:" + content);
        Type listType = new ExhibitWorkTypeToken2(this).getType();
        Response3<ExhibitWorkVoModel> response;
        try {
            response = new Gson()
                    .fromJson(content, listType);
        } catch (JsonParseException e) {
            e.printStackTrace();
            // A malformed body falls into the same load-error branch as a null result, which Gson
            // also yields for an empty body.
            response = null;
        }
        if (response == null) {
            fragment.showLoadError();
            return;
        }
        if (response.isLoginFailure(fragment.getActivity()))
            return;
        List<ExhibitWorkVoModel> data = response.getData();
        fragment.setWorks(data, refresh);
    }
}
