/*
 * Handles the reply to the exhibit detail request for ExhibitionDetailActivity. A success hides
 * the empty layout, maps the JSON body with Gson into a Response2 of ExhibitVoModel and hands the
 * result to the activity. A failure retries through the activity's loadExhibitDetail until
 * pageIndex reaches 3, then shows the connection-failure error view.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ExhibitionDetailInfoHandler extends AsyncHttpResponseHandler {

    final ExhibitionDetailActivity activity;

    ExhibitionDetailInfoHandler(ExhibitionDetailActivity exhibitionDetailActivity) {
        this.activity = exhibitionDetailActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String info = new String(responseBody);
        activity.hideEmptyLayout();
        Logger.warn("展览：" + info);
        // The TypeToken subclass carries the generic Response2<ExhibitVoModel> type that Gson
        // needs to fill the nested result.
        Type type = new ExhibitionDetailResponseType(this).getType();
        Gson gson = new Gson();
        Response2<ExhibitVoModel> response = gson.fromJson(info, type);
        if (statusCode == 404) {
            activity.showErrorView(404);
        } else {
            // A reply that the response reports as a login failure is not passed on to
            // onExhibitLoaded.
            if (!response.isLoginFailure(activity)) {
                activity.onExhibitLoaded(response.getResult());
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        try {
            // pageIndex counts attempts: starting from 0, failures at 0, 1 and 2 each bump it and
            // reload, and the fourth failure shows the error.
            if (activity.pageIndex < 3) {
                activity.pageIndex++;
                activity.loadExhibitDetail();
            } else {
                activity.hideEmptyLayout();
                activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
                activity.showErrorView(statusCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
