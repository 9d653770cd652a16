package com.ixlelor.artgoer.business.accout;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Loads the user for the next registration step and fills the form from it.
 */
class RegisterNextResponseHandler extends AsyncHttpResponseHandler {

    final RegisterNextActivity activity;

    RegisterNextResponseHandler(RegisterNextActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // No try block here: a malformed body or null result throws on the callback thread.
        String receiveString=new String( responseBody );

        Type listType = new RegisterNextUserTypeToken(this).getType();
        Response2<UserModel> model = new Gson().fromJson(receiveString, listType);
        activity.user=model.getResult();
        activity.fillForm();

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.showNetworkError();
    }
}
