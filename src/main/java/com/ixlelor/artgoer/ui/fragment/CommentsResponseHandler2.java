/*
 * Receives the comment list for a work. On success it stops the loading indicator and appends the
 * parsed comments. On failure it hides loading, shows a connection toast and switches to the empty
 * view.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.Response;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CommentsResponseHandler2 extends AsyncHttpResponseHandler
{
    final WorkDetailFragment fragment;

    CommentsResponseHandler2(WorkDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // Exceptions are only printed, so a failing UI call does not escape the callback.
        try {
            fragment.dismissLoading();
            fragment.showToast(fragment.activity.getString(R.string.connect_fail));
            fragment.onLoadFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

        // Runs before parsing, so the indicator ends even when the body cannot be parsed.
        fragment.finishLoading(100L);

        try {
            String jsonString = new String(bytes);
            Type type = new CommentsResponseType(this).getType();
            // Parse errors and an empty body are caught here.
            Response<ExhibitWorkCommentModel> response = new Gson().fromJson(jsonString, type);
            // appendComments ignores a null result.
            fragment.appendComments(response.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
