/*
 * Handles the reply to a rich-text answer request for AnswerActivity. On success it fades out the
 * empty layout, parses the body with Gson into a Response2 of RichTextCommentModel, and passes
 * getResult() to saveRichTextAndFinish. On failure it shows a network error and the connect-fail
 * message in the default empty view.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AnswerResponseHandler extends AsyncHttpResponseHandler {
    final AnswerActivity activity;

    AnswerResponseHandler(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A parse or UI exception in this block is only printed, so a malformed body leaves the
        // activity open without saving anything.
        try {
            activity.fadeOutEmptyLayout(100L);
            String jsonStr = new String(responseBody);
            Logger.verbose(jsonStr + "");
            // The type token keeps the generic argument at runtime, so Gson builds a
            // RichTextCommentModel rather than a plain map.
            Type type = new RichTextCommentResponseType(this).getType();
            Response2<RichTextCommentModel> response = new Gson().fromJson(jsonStr, type);
            RichTextCommentModel richTextCommentModel = response.getResult();
            activity.saveRichTextAndFinish(richTextCommentModel);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on both success and failure, so the right title button can always be
            // tapped again once the request ends.
            activity.titleBar.getRightTitleButton().setClickable(true);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.showNetworkError();
        try {
            activity.hideEmptyLayout();
            activity.setEmptyMessage(activity.getString(
                    R.string.connect_fail));
            activity.showDefaultEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.titleBar.getRightTitleButton().setClickable(true);
        }
    }
}
