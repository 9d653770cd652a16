/*
 * Handles one page request of answers for QAActivity. On either outcome it first ends the
 * pull-to-refresh spinner. On failure it then shows a network error; on success it parses the body
 * with Gson and hands the result to updateAnswers with the clearOld flag given at construction.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.RichTextCommentModel;

import org.apache.http.Header;

/**
 * One page of the question's answers; clearOld replaces the shown answers (page 1 on a pull down).
 */
class AnswersRequestCallback extends AsyncHttpResponseHandler {

    final QAActivity activity;

    final boolean clearOld;

    AnswersRequestCallback(QAActivity act, boolean clearOld) {
        activity = act;
        this.clearOld = clearOld;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.pullToRefreshGrid.onRefreshComplete();
        activity.showNetworkError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The token subclass keeps the type argument of Response<RichTextCommentModel>, which a
        // plain class literal would lose, so Gson can build the typed result.
        Response<RichTextCommentModel> res = new Gson().fromJson(new String(responseBody),
                new AnswersTypeToken(this).getType());
        activity.pullToRefreshGrid.onRefreshComplete();
        activity.updateAnswers(res.getResult(), clearOld);
    }
}
