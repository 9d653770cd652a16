/*
 * Handles an HTTP reply for the phone login screen by parsing the body as a JSON object. A body
 * that isn't valid JSON only prints a stack trace, and a failed request does nothing.
 */
package com.ixlelor.artgoer.business.accout;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class JsonCheckResponseHandler extends AsyncHttpResponseHandler {

    final LoginPhoneActivity activity;

    JsonCheckResponseHandler(LoginPhoneActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try{
            // new String decodes the bytes with the platform default charset.
            String response = new String(responseBody);
            JSONObject jsonObject=new JSONObject(response);

        }catch(JSONException jsonException){
            jsonException.printStackTrace();

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }


}
