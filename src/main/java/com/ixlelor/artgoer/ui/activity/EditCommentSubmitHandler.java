/*
 * Ends a comment submission for EditCommentActivity. Both outcomes re-enable the right title
 * button. Success shows a toast, returns the params with RESULT_OK and closes the screen. Failure
 * shows a network error and keeps the editor open.
 */
package com.ixlelor.artgoer.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class EditCommentSubmitHandler extends AsyncHttpResponseHandler {
    final EditCommentActivity activity;

    EditCommentSubmitHandler(EditCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        activity.titleBar.getRightTitleButton().setEnabled(true);
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                               byte[] responseBody) {
        activity.titleBar.getRightTitleButton().setEnabled(true);
        ToastUtil.show(activity, "");
        Intent intent = new Intent();
        // The params object goes back under the key "ActivityParams", and whoever reads the result
        // must use that same key.
        intent.putExtra("ActivityParams", activity.params);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
