/*
 * Handles the server's answer to a like or unlike by adding the stored delta, +1 or -1, to the
 * number in the owner's counter text and setting its liked or unliked colour. A failure shows only
 * a toast and leaves the text and colour as they were.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class PraiseResponseHandler7 extends AsyncHttpResponseHandler {
    final RichTextCommentViewHelper owner;

    private int delta;

    public PraiseResponseHandler7(RichTextCommentViewHelper owner, View v, int delta) {
        this.owner = owner;
        this.delta = delta;
    }

    @Override
    public void onFailure(int statusCode,
                          Header[] headers,
                          byte[] responseBody,
                          Throwable throwable) {
        ToastUtil.showToast(owner.context, "网络不给力哦");
    }

    @Override
    public void onSuccess(int statusCode,
                          Header[] headers,
                          byte[] responseBody) {
        Logger.verbose("点赞数据：" + new String(responseBody));
        // An empty counter stands for zero: a delta of +1 shows "1", and -1 sets null text.
        if (owner.goodTimesText.getText().toString().length() == 0) {
            owner.goodTimesText.setText(this.delta > 0 ? "" + this.delta : null);
        } else {
            // Parses the shown text, so it must hold only digits. For example "5" with -1 gives 4,
            // and "1" with -1 gives 0, which is shown as empty.
            int newTimes = Integer.valueOf(owner.goodTimesText.getText().toString()) + this.delta;
            owner.goodTimesText.setText(newTimes == 0 ? "" : newTimes + "");
        }
        owner.goodTimesText.setTextColor(this.delta > 0 ? owner.likedColor : owner.unlikedColor);
    }
}
