/*
 * Handles the reply that loads user details for the second registration form. It parses the body
 * into a status envelope holding a user, stores the result on the activity and asks the activity
 * to fill its form. A failed request shows the network error.
 */
package com.ixlelor.artgoer.business.accout;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class RegisterNextResponseHandler extends AsyncHttpResponseHandler {

    final RegisterNextActivity activity;

    RegisterNextResponseHandler(RegisterNextActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A missing or malformed body, or a null result, is reported as a network error.
        Response2<UserModel> model;
        try {
            String receiveString=new String( responseBody );

            Type listType = new RegisterNextUserTypeToken(this).getType();
            model = new Gson().fromJson(receiveString, listType);
        } catch (RuntimeException e) {
            model = null;
        }
        if (model == null || model.getResult() == null) {
            activity.showNetworkError();
            return;
        }
        activity.user=model.getResult();
        activity.fillForm();

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.showNetworkError();
    }
}
