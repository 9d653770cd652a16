/*
 * Handles the response to sending a comment. On success it parses the JSON body with Gson into a
 * Response2 of RichTextCommentModel and adds the result to the activity's comments. In both
 * outcomes the finally block makes the send button clickable again, undoing
 * RichTextLoginClickListener's disable even when parsing or a UI call throws.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class RichTextDetailHandler extends AsyncHttpResponseHandler {

    final RichTextCommentActivity activity;

    RichTextDetailHandler(RichTextCommentActivity act) {

        activity = act;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        try {
            activity.hideEmptyLayout();
            activity.showNetworkError();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.sendButton.setClickable(true);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        try {
            activity.fadeOutEmptyLayout(100);
            // new String(byte[]) decodes with the platform default charset; any exception from
            // parsing onward is swallowed, so no comment is added.
            String json = new String(responseBody);
            Gson gson = new Gson();
            // The type token keeps the generic Response2<RichTextCommentModel> type, which a plain
            // class literal would lose to erasure.
            Type type = new RichTextDetailTypeToken(this).getType();
            Response2<RichTextCommentModel> res = gson.fromJson(json, type);
            activity.addComment(res.getResult());
        } catch (Exception e) {
            // 解析失败时忽略
        } finally {
            activity.sendButton.setClickable(true);
        }
    }
}
