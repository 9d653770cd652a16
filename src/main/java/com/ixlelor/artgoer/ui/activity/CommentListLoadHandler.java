/*
 * Handles the reply for one page of the comment list. On success the body is logged and decoded
 * with Gson into a Response of RichTextCommentModel. The result then goes to the activity with the
 * refresh flag fixed at construction. On failure the page counter is stepped back and the empty
 * view shows a connect-fail message.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.RichTextCommentModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CommentListLoadHandler extends AsyncHttpResponseHandler {
    final RichTextCommentListActivity activity;
    final boolean refresh;

    CommentListLoadHandler(RichTextCommentListActivity activity, boolean refresh)
    {
    	this.activity = activity;
        this.refresh = refresh;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        // A failed pull-up gives its page back, so the next pull-up asks for it again.
        if (activity.page > 1) {
            // Example: a failed load of page 3 leaves page at 2, while page 1 stays 1 as the
            // floor.
            activity.page--;
        }
        try {
            activity.pullListView.onRefreshComplete();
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
        // Logs the raw body at verbose level behind a fixed prefix.
        Logger.verbose((new StringBuilder()).append("\u6570\u636E\u8BC4\u8BBA\uFF1A").append(results).toString());
        // Response here, unlike the Response2 used by the detail and post handlers, has its own
        // type token.
        Type type = (new CommentListTypeToken(this)).getType();
        Gson gson = new Gson();
        Response<RichTextCommentModel> responseObject = (Response<RichTextCommentModel>) gson.fromJson(results, type);
        // The spinner is stopped before the update, so it ends even if updateComments throws.
        activity.pullListView.onRefreshComplete();
        activity.updateComments(responseObject.getResult(), refresh);
    }
}
