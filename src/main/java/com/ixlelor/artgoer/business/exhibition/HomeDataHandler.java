/*
 * Handles the home feed response for HomeFragment, and a failed request only shows the load error.
 * On success it hides the loading and error views and ends the pull-to-refresh. It parses the body
 * as Response2<HomeRecemendVoModel> and stores the result on the fragment. A non-null result is
 * then bound with the refresh flag given at request time.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HomeRecemendVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class HomeDataHandler extends AsyncHttpResponseHandler {

    HomeDataHandler(HomeFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    final HomeFragment fragment;
    final boolean refresh;

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        fragment.showLoadError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] binaryData) {
        fragment.hideLoading();
        fragment.hideLoadingError();
        fragment.pullListView.onRefreshComplete();
        String content = new String(binaryData);
        Logger.verbose("最新推荐1：" + content);
        Type listType = new HomeDataTypeToken(this).getType();
        Response2<HomeRecemendVoModel> response = new Gson()
                .fromJson(content, listType);
        // Assigned even when null, replacing whatever page result the fragment held before.
        fragment.recommendData = response.getResult();
        if (fragment.recommendData != null) {
            fragment.bindData(fragment.recommendData, refresh);
        }
    }
}
