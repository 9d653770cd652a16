/*
 * Handles the exhibit detail reply for ExhibitDetailFm. A failure shows the load error, hides
 * loading and finishes the activity. A success reveals the scroll view, parses a Response2 of
 * ExhibitVoModel and passes the result to showExhibit when the body parses and no login failure is
 * reported.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ExhibitDetailResponseHandler extends AsyncHttpResponseHandler {
    final ExhibitDetailFm owner;
    ExhibitDetailResponseHandler(ExhibitDetailFm owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        try {
            owner.showLoadError();
            owner.hideLoading();
            owner.getActivity().finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, final byte[] bResult) {
        owner.hideLoading();
        // The scroll view is revealed before parsing, so a malformed body still leaves the page
        // visible but unbound.
        owner.scrollView.setVisibility(View.VISIBLE);
        final String result = new String(bResult);
        Logger.info("展博详情:" + result);
        Type type = new ExhibitDetailResponseType(this).getType();
        Response2<ExhibitVoModel> model;
        try {
            model = new Gson().fromJson(result, type);
        } catch (JsonParseException ex) {
            ex.printStackTrace();
            // A parse error returns without binding or finishing the activity.
            return;
        }
        // Guards against a null parse result; a null inner result is handled inside showExhibit.
        if (model != null && !model.isLoginFailure(owner.getActivity()))
            owner.showExhibit(model.getResult());

    }

}
