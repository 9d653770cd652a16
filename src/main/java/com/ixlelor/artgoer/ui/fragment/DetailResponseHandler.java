/*
 * Receives a work's detail. On success it reveals the title bar, parses the body and, unless the
 * response reports a login failure, shows the work and then requests its comments.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;

import org.apache.http.Header;

class DetailResponseHandler extends AsyncHttpResponseHandler
{
    final WorkDetailFragment fragment;
    
    DetailResponseHandler(WorkDetailFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        try {
            // A failed request shows the error view and hides the loading indicator.
            fragment.showErrorView();
            fragment.dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        try {
        	this.fragment.showTitleBar();
            String jsonString = new String(bytes);
            Type type = new DetailResponseType(this).getType();
            Response2<ExhibitWorkVoModel> response = new Gson().fromJson(jsonString, type);

            if (!response.isLoginFailure(this.fragment.activity)) {
                fragment.showWork(response.getResult());
                // Comments are requested only after showWork, whose copy fills the
                // workModel.exhibitId that loadComments puts in its URL. The loading indicator
                // stays up until the comments reply ends it.
                fragment.loadComments();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A parse or display error ends loading and reports the status code of this reply.
            fragment.dismissLoading();
            fragment.showHttpError(statusCode);
        }
    }
}
