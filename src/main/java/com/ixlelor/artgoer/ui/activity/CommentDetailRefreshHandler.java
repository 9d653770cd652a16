/*
 * Handles the reply to a comment-detail reload. The JSON body is decoded with Gson into a
 * Response2 wrapping one RichTextCommentModel, and its result goes to the activity together with
 * the refresh flag fixed at construction. Each path stops the pull-to-refresh spinner.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CommentDetailRefreshHandler extends AsyncHttpResponseHandler {
    final RichTextCommentDetailActivity activity;
    final boolean refresh;

    CommentDetailRefreshHandler(RichTextCommentDetailActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // Stopped before the guarded block, so the spinner ends even if the empty-view calls
        // throw.
        activity.pullListView.onRefreshComplete();
        try {
            activity.hideEmptyLayout();
            activity.setEmptyMessage(activity.getString(R.string.connect_fail));
            activity.showDefaultEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        activity.fadeOutEmptyLayout(100L);
        String results = new String(responseBody);
        // The token keeps the full generic type, which Gson cannot get from a plain class literal
        // because of type erasure.
        Type type = (new CommentDetailTypeToken(this)).getType();
        Gson gson = new Gson();
        Response2<RichTextCommentModel> responseObject = (Response2<RichTextCommentModel>) gson.fromJson(results, type);
        // The flag passes through unchanged; the activity decides how a reload differs from a
        // later load.
        activity.updateComments(responseObject.getResult(), refresh);
        activity.pullListView.onRefreshComplete();
    }
}
