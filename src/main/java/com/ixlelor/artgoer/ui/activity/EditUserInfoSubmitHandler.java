/*
 * Completes a profile submission. On success it logs the body, shows a toast, stores the profile
 * with saveUserInfo and closes the activity. On failure it shows a fixed failure toast and leaves
 * the form open for another try.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;

import org.apache.http.Header;

class EditUserInfoSubmitHandler extends AsyncHttpResponseHandler {

    final EditUserInfoActivity activity;

    EditUserInfoSubmitHandler(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String str = new String(responseBody);
        Logger.verbose(str + "");
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        // The profile is stored only after the server reports success.
        activity.saveUserInfo();
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Toast.makeText(activity, "发布失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }

}
