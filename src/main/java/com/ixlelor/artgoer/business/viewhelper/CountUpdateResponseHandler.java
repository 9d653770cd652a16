/*
 * Applies a like-count change to the helper's count text once the request returns. On success the
 * delta is added to the number shown; on failure a toast appears. Both outcomes re-enable clicks
 * on the count view.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class CountUpdateResponseHandler extends AsyncHttpResponseHandler {
    final WorksViewHelper helper;
    private int count;

    public CountUpdateResponseHandler(WorksViewHelper helper, View view, int count) {
        this.helper = helper;
        this.count = count;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        ToastUtil.showToast(helper.context, "网络不给力哦");
        helper.likeCountText.setClickable(true);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Empty text counts as no likes: a positive delta is shown as is, otherwise null is set.
        // With text present, "1" plus a delta of -1 gives 0, which is shown as empty text rather
        // than "0".
        if (helper.likeCountText.getText().toString().length() == 0) {
            helper.likeCountText.setText(count > 0 ? count + "" : null);
        } else {
            int total =
                    Integer.valueOf(helper.likeCountText.getText().toString()).intValue()
                            + count;
            helper.likeCountText.setText(total == 0 ? "" : total + "");
        }
        helper.likeCountText.setClickable(true);
    }
}
