/*
 * Response handler for a like or unlike request: on success it adds its signed delta to the number
 * shown in the holder's count text, and on failure it shows a fixed toast.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class PraiseResponseHandler4 extends AsyncHttpResponseHandler {
    final RichTextCommentHolder owner;
    private int delta;

    public PraiseResponseHandler4(RichTextCommentHolder owner, View view, int delta) {
        this.owner = owner;
        this.delta = delta;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        ToastUtil.showToast(owner.context, "网络不给力哦");
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Empty text counts as zero, so delta 1 shows "1" and a negative delta leaves the text
        // empty. Otherwise "3" with delta -1 gives "2", and a result of 0 shows empty text rather
        // than "0".
        if (owner.goodTimesText.getText().toString().length() == 0) {
            owner.goodTimesText.setText(delta > 0 ? "" + delta : null);
        } else {
            int praisedCount = Integer.valueOf(owner.goodTimesText.getText()
                    .toString()).intValue() + delta;
            owner.goodTimesText.setText(praisedCount == 0 ? "" : "" + praisedCount);
        }

        // The color follows the direction of the request, not the resulting count.
        owner.goodTimesText.setTextColor(delta > 0 ? owner.praisedColor : owner.normalColor);
    }
}
